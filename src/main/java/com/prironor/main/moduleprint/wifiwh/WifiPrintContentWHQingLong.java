/*
 * Builds order label content for a label printer and writes raw byte sequences over a Wi-Fi
 * socket. The private helpers send their bytes straight through WifiSocketUtil, one write per
 * piece. Each inner class implements IPrintContent: its print method casts the argument to
 * OrderPrintBean and adds barcode, text or bitmap commands to the TscCommand it was given, at
 * fixed dot coordinates. Barcode type, font, rotation and size settings are final fields of the
 * outer instance that all three inner classes read, so every inner class instance needs an
 * enclosing outer instance.
 */
package com.prironor.main.moduleprint.wifiwh;

import android.graphics.Bitmap;

import com.printer.TscCommand;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.EncodingHandler;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.utils.PrintContentUtil;
import com.prironor.main.moduleprint.utils.Ticket;
import com.prironor.main.moduleprint.utils.WifiSocketUtil;

import java.io.UnsupportedEncodingException;

public class WifiPrintContentWHQingLong {
    private final String LINE = "----------------------------------------------";
    private final String COMPANY_NAME = "";
    private final String WEI_XIN = "";
    /**
     * Charset name passed to every getBytes call below; an unsupported name makes getBytes throw
     * UnsupportedEncodingException, which convertVerticalText and printQRcode catch and
     * getCodeType passes to its caller.
     */
    private static final String GBK = "";
    private TscCommand mTsc;

    /**
     * Package-private, so only classes in this package can create the outer object, and with it
     * the non-static inner classes, for example outer.new PrintLabel(tsc).
     */
    WifiPrintContentWHQingLong() {
    }

    /**
     * Sends one character per socket write and steps the coordinate down 30 per character from
     * 250: index 0 gives 250, index 1 gives 220, index 8 gives 10 and index 9 gives -20. If one
     * character fails to encode, the failure is logged and the loop moves on to the next
     * character.
     */
    private void convertVerticalText(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            int line = 250 - (i * 30);
            try {
                String xStr = "" + line;
                String cnText = "";
                // substring(i, i + 1) takes a single UTF-16 unit, so a character outside the basic
                // plane is sent as two separate halves.
                cnText = cnText + xStr + "" + text.substring(i, i + 1) + "";
                WifiSocketUtil.wifiWrite(cnText.getBytes(GBK));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes a prefix, then three bytes, then the encoded text. The first of the three is the
     * character count plus 2, the 2 covering the bytes 123 and 65 that follow it. The count is of
     * chars, not of encoded bytes, and the byte cast wraps: a 254-character string gives 256,
     * which is sent as 0.
     */
    public void getCodeType(String Codetype) throws UnsupportedEncodingException {
        byte[] lenBytes = new byte[]{(byte) (Codetype.length() + 2), 123, 65};
        WifiSocketUtil.wifiWrite(new byte[]{});
        WifiSocketUtil.wifiWrite(lenBytes);
        WifiSocketUtil.wifiWrite(Codetype.getBytes(GBK));
    }

    private void printQRcode(String code) {
        int length;
        try {
            // Byte length of the encoded code; if encoding fails, it falls back to the character
            // count.
            length = code.getBytes(GBK).length;
        } catch (UnsupportedEncodingException e) {
            length = code.length();
        }
        try {
            //二维码命令
            WifiSocketUtil.wifiWrite(new byte[]{});
            //版本
            WifiSocketUtil.wifiWrite(new byte[]{});
            // The payload goes third, after the command and version writes and before the closing
            // write, and the device receives all four in that order.
            WifiSocketUtil.wifiWrite(("" + code).getBytes(GBK));
            WifiSocketUtil.wifiWrite(new byte[]{});
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

    //chuli bianma  biaoqian
    class PrintLabel implements IPrintContent {
        /**
         * Supplied by the caller; print only adds commands to it, so sending the label to the
         * device is left to whoever owns this TscCommand.
         */
        private TscCommand tscCommand;

        public PrintLabel(TscCommand tscCommand) {
            this.tscCommand = tscCommand;
        }

        @Override
        public void print(Object object) throws Exception {
            // Any object that is not an OrderPrintBean throws ClassCastException here, and a null
            // argument fails with NullPointerException on the first getter below.
            OrderPrintBean bean = (OrderPrintBean) object;

            //条形码
            tscCommand.add1DBarcode(50, 1, barcodetype, 70, disable, rotation, bean.getOrderBarNo());
            // The barcode is drawn with its readable text switched off and is 70 dots tall from
            // y=1, so the same number is printed as text at y=80 just below it.
            tscCommand.addText(20, 80, fontType, rotation, X_fontNul2, Y_fontNul2, bean.getOrderBarNo());
            tscCommand.addText(420, 80, fontType, rotation, X_fontNul2, Y_fontNul2, bean.getServiceProductValue());
            tscCommand.addText(20, 130, fontType, rotation, X_fontNul3, Y_fontNul3, CommonUtil.judgmentTxtValue(bean.getDiscPrintName()));

            tscCommand.addText(20, 200, fontType, rotation, X_fontNul2, Y_fontNul2, "");

            String date = "" + bean.getOrderDate();
            tscCommand.addText(20, 250, fontType, rotation, X_fontNul1, Y_fontNul1, date + " " + CommonUtil.judgmentTxtValue(bean.getOrderSales()));
            // Fields joined with + are not passed through judgmentTxtValue, so a null consignee or
            // mobile number prints as the word null.
            tscCommand.addText(20, 280, fontType, rotation, X_fontNul2, Y_fontNul2, bean.getConsignee() + "  " + bean.getConsigneeMobile());


            tscCommand.addText(20, 340, fontType, rotation, X_fontNul1, Y_fontNul1, "—————————————————————————");
            tscCommand.addText(20, 380, fontType, rotation, X_fontNul1, Y_fontNul1, "");

            tscCommand.addText(20, 410, fontType, rotation, X_fontNul1, Y_fontNul1, "");
            // Footer pairs the name of the cached logged-in employee with the current date and
            // minute at print time, so reprints show the reprint time rather than the order time.
            String time = "" + SharedPreferencesUser.getInstance().getUser(X.app()).getEmpName() + "" + DateUtil.getCurrentDateAndMinute() + "";
            tscCommand.addText(20, 440, fontType, rotation, X_fontNul1, Y_fontNul1, time);

            // The right column at x=420 sits above the 100×100 QR bitmap placed at (400,230),
            // which covers x 400–500 and y 230–330.
            tscCommand.addText(420, 140, fontType, rotation, X_fontNul1, Y_fontNul1, bean.getConsignee() + bean.getConsigneeMobile());
            tscCommand.addText(420, 170, fontType, rotation, X_fontNul1, Y_fontNul1, "" + CommonUtil.judgmentTxtValue(bean.getBillDeptTel()));
            tscCommand.addText(420, 200, fontType, rotation, X_fontNul1, Y_fontNul1, "" + CommonUtil.judgmentTxtValue(bean.getDiscDeptTel()));

            // The QR code encodes the order number, while the barcode above encodes the order bar
            // number.
            Bitmap bitmap = EncodingHandler.getBitmap("" + bean.getOrderNo(), 100, 100);
            //二维码
            tscCommand.addBitmap(400, 230, TscCommand.BITMAP_MODE.OVERWRITE, bitmap);

        }
    }

    //xianshi  biaoqian
    class PrintLabel180 implements IPrintContent {

        private TscCommand tscCommand;

        public PrintLabel180(TscCommand tscCommand) {
            this.tscCommand = tscCommand;
        }

        @Override
        public void print(Object object) throws Exception {
            // Draws the whole label as one bitmap, scales it with the arguments 240.0 and 180.0,
            // and places it at (1,1), so the label's layout comes entirely from PrintContentUtil
            // rather than from TscCommand text commands.
            Bitmap bitmap = PrintContentUtil.getBitmapOfPrintLabel((OrderPrintBean) object);
            bitmap = Ticket.zoomImage(bitmap, 240.0, 180.0);
            tscCommand.addBitmap(1, 1, TscCommand.BITMAP_MODE.OVERWRITE, bitmap);
        }
    }

    //dayin 客户
    class PrintLabelCustomer implements IPrintContent {
        private TscCommand tscCommand;

        PrintLabelCustomer(TscCommand tscCommand) {
            this.tscCommand = tscCommand;
        }

        @Override
        public void print(Object object) throws Exception {
            OrderPrintBean bean = (OrderPrintBean) object;
            // Unlike PrintLabel, this barcode encodes the order number and has readable text
            // enabled, so no separate text line repeats it.
            tscCommand.add1DBarcode(50, 10, barcodetype, 70, enabel, rotation, bean.getOrderNo());
            tscCommand.addText(370, 10, fontType, rotation, X_fontNul2, Y_fontNul2, "");

            tscCommand.addText(270, 90, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getOrderDate() + " " + CommonUtil.judgmentTxtValue(bean.getOrderSales()));
            tscCommand.addText(20, 110, fontType, rotation, X_fontNul1, Y_fontNul1, "—————————————————————————————————");
            tscCommand.addText(20, 130, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getShipper() + " " + bean.getShipperMobile());
            tscCommand.addText(370, 130, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getShipperMobile());

            tscCommand.addText(20, 160, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getConsignee() + " " + bean.getConsigneeMobile());
            tscCommand.addText(370, 160, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getConsigneeMobile());
            tscCommand.addText(20, 190, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getConsigneeAddr());
            tscCommand.addText(20, 210, fontType, rotation, X_fontNul1, Y_fontNul1, "—————————————————————————————————");

            // Amounts are laid out in columns 150 dots apart (x = 20, 170, 320, 470); the row at
            // y=260 uses the first three.
            tscCommand.addText(20, 230, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getItemQty());
            tscCommand.addText(170, 230, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getAmountFreight());
            tscCommand.addText(320, 230, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getAmountOts1());
            tscCommand.addText(470, 230, fontType, rotation, X_fontNul1, Y_fontNul1, "" + CommonUtil.judgmentTxtValue(bean.getDeliveryTypeValue()));

            tscCommand.addText(20, 260, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getAmountCod());
            tscCommand.addText(170, 260, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getTotalAmountTf());
            tscCommand.addText(320, 260, fontType, rotation, X_fontNul1, Y_fontNul1, "" + bean.getTotalAmountXf());

            tscCommand.addText(20, 280, fontType, rotation, X_fontNul1, Y_fontNul1, "———————————————————————");
            tscCommand.addText(20, 300, fontType, rotation, X_fontNul1, Y_fontNul1, "" + CommonUtil.judgmentTxtValue(bean.getCustomerRemark()));
            tscCommand.addText(20, 330, fontType, rotation, X_fontNul1, Y_fontNul1, "");
            tscCommand.addText(20, 350, fontType, rotation, X_fontNul1, Y_fontNul1, "———————————————————————");
            tscCommand.addText(20, 370, fontType, rotation, X_fontNul1, Y_fontNul1, "");
            tscCommand.addText(20, 400, fontType, rotation, X_fontNul1, Y_fontNul1, "");
            // Same operator-and-time footer as in PrintLabel, built at print time.
            tscCommand.addText(20, 430, fontType, rotation, X_fontNul1, Y_fontNul1, "" + SharedPreferencesUser.getInstance().getUser(X.app()).getEmpName() + "" + DateUtil.getCurrentDateAndMinute() + "");

            Bitmap bitmap = EncodingHandler.getBitmap("" + bean.getOrderNo(),100,100);
            tscCommand.addBitmap(400,230,TscCommand.BITMAP_MODE.OVERWRITE,bitmap);
        }
    }

    /*打印参数*/
    private final TscCommand.BARCODETYPE barcodetype=TscCommand.BARCODETYPE.CODE128;
    private final int Y_BAR_HEIGHT=70;
    private final TscCommand.FONTTYPE fontType=TscCommand.FONTTYPE.FONT_CHINESE;
    private final TscCommand.FONTTYPE font1=TscCommand.FONTTYPE.FONT_1;
    private final TscCommand.ROTATION rotation180=TscCommand.ROTATION.ROTATION_180;
    private final TscCommand.ROTATION rotation=TscCommand.ROTATION.ROTATION_0;
    private final TscCommand.ROTATION rotation90=TscCommand.ROTATION.ROTATION_90;
    private final TscCommand.ROTATION rotation270=TscCommand.ROTATION.ROTATION_270;
    /**
     * X and Y multipliers are always used in matching pairs in the shown code, so text is scaled
     * evenly, for example MUL_2 in both directions for the bar number.
     */
    private final TscCommand.FONTMUL X_fontNul1=TscCommand.FONTMUL.MUL_1;
    private final TscCommand.FONTMUL X_fontNul2=TscCommand.FONTMUL.MUL_2;
    private final TscCommand.FONTMUL X_fontNul3=TscCommand.FONTMUL.MUL_3;
    private final TscCommand.FONTMUL X_fontNul4=TscCommand.FONTMUL.MUL_4;
    private final TscCommand.FONTMUL X_fontNul5=TscCommand.FONTMUL.MUL_5;
    private final TscCommand.FONTMUL Y_fontNul1=TscCommand.FONTMUL.MUL_1;
    private final TscCommand.FONTMUL Y_fontNul2=TscCommand.FONTMUL.MUL_2;
    private final TscCommand.FONTMUL Y_fontNul3=TscCommand.FONTMUL.MUL_3;
    private final TscCommand.FONTMUL Y_fontNul4=TscCommand.FONTMUL.MUL_4;
    private final TscCommand.FONTMUL Y_fontNul5=TscCommand.FONTMUL.MUL_5;
    /**
     * Chooses whether the printed barcode carries readable text: PrintLabel passes disable and
     * PrintLabelCustomer passes enabel.
     */
    private final TscCommand.READABEL enabel=TscCommand.READABEL.EANBEL;
    private final TscCommand.READABEL disable=TscCommand.READABEL.DISABLE;
}
