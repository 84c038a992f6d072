package com.prironor.main.moduleprint.jlp351.printer.jpl;

import com.prironor.main.moduleprint.jlp351.printer.Port;

import java.io.ByteArrayOutputStream;

/**
 * JPL barcodes, as JQ_PRINTER_JLP351's label_barcode_1d and label_barcode_2d write them. Code 128
 * (0x1A 0x30 0x00): x, y, type 0x49, height, bar unit, rotation, text. QR code (0x1A 0x31 0x00):
 * version, error correction level (L, M, Q, H as 0 to 3), x, y, cell unit, rotation, text.
 */
public class Barcode {

    public enum BAR_UNIT {
        x1, x2, x3, x4, x5, x6, x7
    }

    public enum BAR_ROTATE {
        ANGLE_0, ANGLE_90, ANGLE_180, ANGLE_270
    }

    public enum QRCODE_ECC {
        LEVEL_H(3);

        private final int level;

        QRCODE_ECC(int level) {
            this.level = level;
        }
    }

    private final Port mPort;

    Barcode(Port port) {
        mPort = port;
    }

    public boolean code128(int x, int y, int height, BAR_UNIT unit, BAR_ROTATE rotate, String text) {
        ByteArrayOutputStream out = JPL.command(0x30, 0x00);
        JPL.putShort(out, x);
        JPL.putShort(out, y);
        out.write(0x49);
        JPL.putShort(out, height);
        out.write(unit.ordinal() + 1);
        out.write(rotate.ordinal());
        JPL.putText(out, text);
        return mPort.write(out.toByteArray());
    }

    public boolean QRCode(int x, int y, int version, QRCODE_ECC ecc, BAR_UNIT unit, JPL.ROTATE rotate, String text) {
        ByteArrayOutputStream out = JPL.command(0x31, 0x00);
        out.write(version);
        out.write(ecc.level);
        JPL.putShort(out, x);
        JPL.putShort(out, y);
        out.write(unit.ordinal() + 1);
        out.write(rotate.ordinal());
        JPL.putText(out, text);
        return mPort.write(out.toByteArray());
    }
}
