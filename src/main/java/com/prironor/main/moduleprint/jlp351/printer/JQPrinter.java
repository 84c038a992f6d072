package com.prironor.main.moduleprint.jlp351.printer;

import com.prironor.main.moduleprint.jlp351.printer.jpl.JPL;

/**
 * A JQ label printer (JLP351) on a Bluetooth port: open and close it, ask its state, and draw pages
 * with its JPL commands (jpl.page, jpl.text, jpl.barcode, jpl.graphic).
 */
public class JQPrinter {

    public enum PRINTER_TYPE {
        JLP351
    }

    /**
     * Where jpl.text puts a line across the page.
     */
    public enum ALIGN {
        CENTER, RIGHT
    }

    public static class PrinterInfo {
        public boolean isCoverOpen;
        public boolean isNoPaper;
        /**
         * No battery question is known for this printer, so it is never reported low.
         */
        public boolean isBatteryLow;
    }

    public final PrinterInfo printerInfo = new PrinterInfo();
    public final JPL jpl;
    private final Port mPort = new Port();

    public JQPrinter() {
        jpl = new JPL(mPort);
    }

    /**
     * Opens the Bluetooth port to the printer at address; type names its model.
     */
    public boolean open(String address, PRINTER_TYPE type) {
        return mPort.open(address);
    }

    public void close() {
        mPort.close();
    }

    public Port.PORT_STATE getPortState() {
        return mPort.getState();
    }

    /**
     * Asks the printer for its state with the real-time status requests of its ESC/POS command set
     * (DLE EOT 2: bit 2 set when the cover is open; DLE EOT 4: bits 5 and 6 set when the paper has
     * run out) and fills printerInfo. False when it does not answer within timeout ms.
     */
    public boolean getPrinterState(int timeout) {
        byte[] answer = new byte[1];
        if (!mPort.write(new byte[]{0x10, 0x04, 0x02}) || mPort.read(answer, 1, timeout) != 1) {
            return false;
        }
        printerInfo.isCoverOpen = (answer[0] & 0x04) != 0;
        if (!mPort.write(new byte[]{0x10, 0x04, 0x04}) || mPort.read(answer, 1, timeout) != 1) {
            return false;
        }
        printerInfo.isNoPaper = (answer[0] & 0x60) != 0;
        return true;
    }
}
