package com.prironor.main.moduleprint.jlp351.printer.jpl;

import com.prironor.main.moduleprint.jlp351.printer.JQPrinter;
import com.prironor.main.moduleprint.jlp351.printer.Port;

import java.io.ByteArrayOutputStream;

/**
 * JPL text (0x1A 0x54 0x01): x, y, font height, attributes, then the text. The attributes are those
 * of jlp351/JQ_PRINTER_JLP351.label_text: bold 0x01, italic 0x02, underline 0x04, reverse 0x08, the
 * rotation in bits 4-5, the width and height enlargement in bits 8-11 and 12-15.
 */
public class Text {

    public enum TEXT_ENLARGE {
        x1
    }

    private final Port mPort;
    private final Page mPage;

    Text(Port port, Page page) {
        mPort = port;
        mPage = page;
    }

    public boolean drawOut(int x, int y, String text, int fontHeight, boolean bold, boolean underline,
                           boolean italic, boolean reverse, TEXT_ENLARGE enlargeX, TEXT_ENLARGE enlargeY,
                           JPL.ROTATE rotate) {
        int attributes = (bold ? 0x01 : 0) | (italic ? 0x02 : 0) | (underline ? 0x04 : 0) | (reverse ? 0x08 : 0)
                | rotate.ordinal() << 4 | (enlargeX.ordinal() + 1) << 8 | (enlargeY.ordinal() + 1) << 12;
        ByteArrayOutputStream out = JPL.command(0x54, 0x01);
        JPL.putShort(out, x);
        JPL.putShort(out, y);
        JPL.putShort(out, fontHeight);
        JPL.putShort(out, attributes);
        JPL.putText(out, text);
        return mPort.write(out.toByteArray());
    }

    /**
     * Places the text across the page by alignment: a GBK byte is half a font height wide, so a
     * Chinese character is a full one.
     */
    public boolean drawOut(JQPrinter.ALIGN align, int y, String text, int fontHeight, boolean bold,
                           boolean underline, boolean italic, boolean reverse, TEXT_ENLARGE enlargeX,
                           TEXT_ENLARGE enlargeY, JPL.ROTATE rotate) {
        int textWidth = text.getBytes(JPL.GBK).length * fontHeight / 2 * (enlargeX.ordinal() + 1);
        int x = align == JQPrinter.ALIGN.CENTER ? (mPage.width - textWidth) / 2 : mPage.width - textWidth;
        return drawOut(Math.max(x, 0), y, text, fontHeight, bold, underline, italic, reverse, enlargeX, enlargeY, rotate);
    }
}
