package com.prironor.main.moduleprint.jlp351.printer.jpl;

import com.prironor.main.moduleprint.jlp351.printer.Port;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * The JPL label commands of a JQ printer, written to its port. A command is 0x1A, a command byte
 * and a sub byte, then its fields, numbers as 16-bit little-endian, text in GBK ending with 0x00;
 * the command bytes and field orders are those of JQ_PRINTER_JLP351's label_* functions (create,
 * text, line, barcode_1d, barcode_2d, print, feed).
 */
public class JPL {

    public enum ROTATE {
        ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
    }

    static final Charset GBK = Charset.forName("GBK");

    public final Page page;
    public final Text text;
    public final Barcode barcode;
    public final Graphic graphic;
    private final Port mPort;

    public JPL(Port port) {
        mPort = port;
        page = new Page(port);
        text = new Text(port, page);
        barcode = new Barcode(port);
        graphic = new Graphic(port);
    }

    /**
     * Feeds the paper to the start of the next label.
     */
    public boolean feedNextLabelBegin() {
        return mPort.write(new byte[]{0x1A, 0x0C, 0x00});
    }

    static ByteArrayOutputStream command(int command, int sub) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1A);
        out.write(command);
        out.write(sub);
        return out;
    }

    static void putShort(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
    }

    static void putText(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(GBK);
        out.write(bytes, 0, bytes.length);
        out.write(0x00);
    }
}
