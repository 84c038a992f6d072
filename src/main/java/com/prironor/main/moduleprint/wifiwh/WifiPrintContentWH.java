/*
 * Sends print output to a Wi-Fi printer in two ways. The private helpers write raw byte sequences
 * straight to the socket through WifiSocketUtil, so bytes reach the printer in the order of the
 * wifiWrite calls. The inner label classes instead queue drawing commands on a TscCommand passed
 * to their constructor; they only add commands and never send them here. PrintLabel lays out
 * barcodes and text at fixed dot coordinates, while PrintLabel180 draws the whole label as one
 * scaled bitmap.
 */
package com.prironor.main.moduleprint.wifiwh;

import android.graphics.Bitmap;

import com.printer.TscCommand;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.utils.PrintContentUtil;
import com.prironor.main.moduleprint.utils.Ticket;
import com.prironor.main.moduleprint.utils.WifiSocketUtil;

import java.io.UnsupportedEncodingException;

class WifiPrintContentWH {
    public static final String COMPANY_NAME = "";
    public static final String WEIXIN = "123456789";
    private static final String GBK = "";
    private final String LINE = "----------------------------------------------";
    private TscCommand mTsc;

    public WifiPrintContentWH() {
    }

    /**
     * Each character is encoded and written in its own socket write, so an n-character string
     * costs n writes; for example, the third character (i = 2) gets y = 190. An encoding failure
     * is only printed, and the loop goes on to the next character.
     */
    private void convertVerticalText(String content) {
        int num = content.length();

        for(int i = 0; i < num; ++i) {
            // Each character goes 30 dots higher than the previous one, starting at 250
            int y = 250 - i * 30;

            try {
                String strY = y + "";
                String bt = "" + strY + "" + content.substring(i, i + 1) + "";
                WifiSocketUtil.wifiWrite(bt.getBytes(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Makes three writes in fixed order: a prefix, a header, then the encoded code. Encoding
     * errors are passed to the caller rather than caught.
     */
    public void getCodeType(String code) throws UnsupportedEncodingException {
        // The first header byte is the code length plus 2, so "ABC" gives 5. The byte cast wraps
        // past 127: a 126-character code gives -128.
        byte[] nCode = new byte[]{(byte)(code.length() + 2), 123, 65};
        byte[] equipped = new byte[]{};
        WifiSocketUtil.wifiWrite(equipped);
        WifiSocketUtil.wifiWrite(nCode);
        WifiSocketUtil.wifiWrite(code.getBytes(""));
    }
    private void printQRcode(String modelCode) {
        int strLen = 0;

        // Measures the encoded byte length and falls back to the character count if the encoding
        // is unsupported.
        try {
            strLen = modelCode.getBytes("").length;
        } catch (UnsupportedEncodingException e) {
            strLen = modelCode.length();
        }

        // If any write throws, the writes after it are skipped and the exception is only printed.
        try {
            byte[] qrCodeLen = new byte[]{};

            WifiSocketUtil.wifiWrite(new byte[]{});
            WifiSocketUtil.wifiWrite(qrCodeLen);
            String bt = "" + modelCode;
            WifiSocketUtil.wifiWrite(bt.getBytes(""));
            WifiSocketUtil.wifiWrite(new byte[]{});
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean printModel) throws Exception {

        }
    }
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        private TscCommand tscCommand;
        public PrintLabel(TscCommand tscCommand) {
            this.tscCommand = tscCommand;
        }
        @Override
        public void print(OrderPrintBean printModel) throws Exception {
            // The first barcode runs down the left edge, rotated 270 degrees with readable text.
            // The second runs across the top without text; both encode the same order bar number.
            tscCommand.add1DBarcode(5, 300, TscCommand.BARCODETYPE.CODE128, 70, TscCommand.READABEL.EANBEL, TscCommand.ROTATION.ROTATION_270, printModel.getOrderBarNo());
            tscCommand.add1DBarcode(280, 1, TscCommand.BARCODETYPE.CODE128, 70, TscCommand.READABEL.DISABLE, TscCommand.ROTATION.ROTATION_0, printModel.getOrderBarNo());
            tscCommand.addText(50, 20, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_2, TscCommand.FONTMUL.MUL_2, "");
            // Text lines share column x = 110 and step 30 dots down from y = 120. The exception is
            // the double-size line at (300, 110).
            tscCommand.addText(110, 120, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_1, TscCommand.FONTMUL.MUL_1, printModel.getBillPrintName());
            tscCommand.addText(300, 110, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_2, TscCommand.FONTMUL.MUL_2, printModel.getDiscPrintName());
            tscCommand.addText(110, 160, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_1, TscCommand.FONTMUL.MUL_1, printModel.getShipper() + " " + printModel.getShipperMobile());
            tscCommand.addText(110, 190, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_1, TscCommand.FONTMUL.MUL_1, printModel.getConsignee() + "  " + printModel.getConsigneeMobile());
            // Plain string concatenation turns a null field into the text "null" instead of
            // failing.
            tscCommand.addText(110, 220, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_1, TscCommand.FONTMUL.MUL_1, printModel.getItemDesc() + " " + printModel.getItemQty() + printModel.getItemPkgValue() + printModel.getItemKgs() + "" + printModel.getItemCbm() + "");
            tscCommand.addText(110, 250, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_1, TscCommand.FONTMUL.MUL_1, "" + printModel.getBillPrintName());
            // The timestamp comes from the clock at print time, not from the order model.
            tscCommand.addText(110, 280, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_1, TscCommand.FONTMUL.MUL_1, "" + DateUtil.getCurrentDateAndMinute());
            tscCommand.addText(110, 310, TscCommand.FONTTYPE.FONT_CHINESE, TscCommand.ROTATION.ROTATION_0, TscCommand.FONTMUL.MUL_1, TscCommand.FONTMUL.MUL_1, "");
        }
    }
    /**
     * Uses the raw interface type, so print casts its argument; passing anything but an
     * OrderPrintBean throws ClassCastException.
     */
    class PrintLabel180 implements IPrintContent {
        private TscCommand tscCommand;
        public PrintLabel180(TscCommand tscCommand) {
            this.tscCommand = tscCommand;
        }
        @Override
        public void print(Object printModel) throws Exception {
            Bitmap bitmapLabel = PrintContentUtil.getBitmapOfPrintLabel((OrderPrintBean) printModel);
            // Scales the rendered label to 240 by 180 before it is placed at (1, 1).
            bitmapLabel = Ticket.zoomImage(bitmapLabel, 240.0D, 180.0D);
            tscCommand.addBitmap(1, 1, TscCommand.BITMAP_MODE.OVERWRITE, bitmapLabel);
        }
    }
}
