package com.prironor.main.moduleprint.jlp351.printer.jpl;

import android.graphics.Point;

import com.prironor.main.moduleprint.jlp351.printer.Port;

import java.io.ByteArrayOutputStream;

/**
 * JPL drawing: a line (0x1A 0x5C 0x01) from start to end with its width and a solid style, as
 * JQ_PRINTER_JLP351.label_line writes it.
 */
public class Graphic {

    private final Port mPort;

    Graphic(Port port) {
        mPort = port;
    }

    public boolean line(Point start, Point end, int width) {
        ByteArrayOutputStream out = JPL.command(0x5C, 0x01);
        JPL.putShort(out, start.x);
        JPL.putShort(out, start.y);
        JPL.putShort(out, end.x);
        JPL.putShort(out, end.y);
        JPL.putShort(out, width);
        out.write(0x01);
        return mPort.write(out.toByteArray());
    }
}
