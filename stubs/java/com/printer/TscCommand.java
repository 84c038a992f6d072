package com.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Stand-in for TscCommand of the Gprinter SDK (com.printer), which no registry here serves. It
 * does what the app uses it for: collects one label's commands in the TSC printers' text command
 * language (TSPL), one command a line ("\r\n"), text in GBK, and hands them out as bytes. A bitmap
 * goes out as BITMAP with its rows packed 8 pixels a byte, a dark pixel as a 0 bit. The barcode
 * call takes no bar widths, so barcodes go out with narrow and wide bars of 2 dots.
 */
public class TscCommand {

    public enum SPEED {
        SPEED1DIV5("1.5");

        private final String value;

        SPEED(String value) {
            this.value = value;
        }
    }

    public enum DENSITY {
        DNESITY8(8);

        private final int value;

        DENSITY(int value) {
            this.value = value;
        }
    }

    public enum DIRECTION {
        FORWARD(0);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum BARCODETYPE {
        CODE128("128");

        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum READABEL {
        DISABLE(0), EANBEL(1);

        private final int value;

        READABEL(int value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTTYPE {
        FONT_1("1"), FONT_CHINESE("TSS24.BF2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4), MUL_5(5);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    public enum BITMAP_MODE {
        OVERWRITE(0);

        private final int value;

        BITMAP_MODE(int value) {
            this.value = value;
        }
    }

    private static final Charset GBK = Charset.forName("GBK");

    private final Vector<Byte> mCommand = new Vector<>();

    /**
     * A label of width x height mm with a gap of gap mm between labels.
     */
    public TscCommand(int width, int height, int gap) {
        addLine("SIZE " + width + " mm," + height + " mm");
        addLine("GAP " + gap + " mm,0 mm");
    }

    public void addReference(int x, int y) {
        addLine("REFERENCE " + x + "," + y);
    }

    public void addSpeed(SPEED speed) {
        addLine("SPEED " + speed.value);
    }

    public void addDensity(DENSITY density) {
        addLine("DENSITY " + density.value);
    }

    public void addDirection(DIRECTION direction) {
        addLine("DIRECTION " + direction.value);
    }

    public void addCls() {
        addLine("CLS");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        addLine("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + ","
                + rotation.value + ",2,2,\"" + content + "\"");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        addLine("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xMul.value + ","
                + yMul.value + ",\"" + text + "\"");
    }

    public void addBitmap(int x, int y, BITMAP_MODE mode, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        add(("BITMAP " + x + "," + y + "," + rowBytes + "," + height + "," + mode.value + ",").getBytes(GBK));
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < rowBytes; b++) {
                int bits = 0;
                for (int i = 0; i < 8; i++) {
                    int col = b * 8 + i;
                    boolean light = true;
                    if (col < width) {
                        int pixel = bitmap.getPixel(col, row);
                        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                        light = Color.alpha(pixel) < 128 || gray >= 128;
                    }
                    if (light) {
                        bits |= 0x80 >> i;
                    }
                }
                mCommand.add((byte) bits);
            }
        }
        addLine("");
    }

    public void addPrint(int sets, int copies) {
        addLine("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        addLine("SOUND " + level + "," + interval);
    }

    public Vector<Byte> getCommand() {
        return mCommand;
    }

    private void addLine(String line) {
        add((line + "\r\n").getBytes(GBK));
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            mCommand.add(b);
        }
    }
}
