package com.prironor.main.moduleprint.jlp351.printer.jpl;

import com.prironor.main.moduleprint.jlp351.printer.Port;

import java.io.ByteArrayOutputStream;

/**
 * A JPL page: start it with its size, draw on it, end it and print it. Page start is the command of
 * JQ_PRINTER_JLP351.label_create (0x1A 0x5B 0x01), x and y first as there, then width, height and a
 * rotation byte; print is label_print (0x1A 0x4F 0x00). No file here shows a page end command: it
 * is taken to be 0x1A 0x5D 0x00, the closing bracket to the start's 0x5B.
 */
public class Page {

    public enum PAGE_ROTATE {
        x0
    }

    private final Port mPort;
    /**
     * Width of the page in dots, for text placed by alignment.
     */
    int width;

    Page(Port port) {
        mPort = port;
    }

    public boolean start(int x, int y, int width, int height, PAGE_ROTATE rotate) {
        this.width = width;
        ByteArrayOutputStream out = JPL.command(0x5B, 0x01);
        JPL.putShort(out, x);
        JPL.putShort(out, y);
        JPL.putShort(out, width);
        JPL.putShort(out, height);
        out.write(rotate.ordinal());
        return mPort.write(out.toByteArray());
    }

    public boolean end() {
        return mPort.write(new byte[]{0x1A, 0x5D, 0x00});
    }

    public boolean print() {
        return mPort.write(new byte[]{0x1A, 0x4F, 0x00});
    }
}
