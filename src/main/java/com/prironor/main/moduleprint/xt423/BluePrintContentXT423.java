/*
 * Renders order copies and labels onto an already connected printer handle by laying out stored
 * print templates. Each inner IPrintContent class picks a template type for one kind of copy.
 * printFromPrintTemplate fetches every template row of that type, sets the page size from the
 * first row, draws each row by its print type, then issues one print call. Template positions are
 * multiplied by RATE to reach printer coordinates. Each row's context string becomes the drawn
 * value through PrintContentUtil.getValueByFieldName with the OrderPrintBean.
 */
package com.prironor.main.moduleprint.xt423;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * Each instance draws onto the one printer handle given to its constructor and never connects or
 * disconnects it; inner classes are created per instance with printContent.new and share its
 * template access.
 */
class BluePrintContentXT423 {

    private final static String COMPANY_NAME = "示例公司";
    private final static String COMPANY_WEIXIN = "示例公司";
    private final static int ANGLE = 0;
    /**
     * Scale from template units to printer coordinates, so every drawn position is multiplied by 8
     * and x 10 becomes 80.
     */
    private final static int RATE = 8;
    // 条形码高度
    private final static int BAR_COD_HEIGHT = 64;

    /**
     * Created on first use by printFromPrintTemplate and then reused for later queries by this
     * instance.
     */
    private PrintTemplateAccess mPrintAaccess;
    private zpBluetoothPrinter zpBlueSDK;
    BluePrintContentXT423(zpBluetoothPrinter zpBlueSDK) {
        this.zpBlueSDK = zpBlueSDK;
    }

    // 打印存根联
    class PrintOrderStub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrint) throws Exception {
            printFromPrintTemplate(orderPrint, "11004");
        }
    }

    // 打印客户联
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11003");
        }
    }

    // 打印提货联
    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11006");
        }
    }


    // 打印提货联存根
    class PrintOrderDeliveryStub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11007");
        }
    }

    // 打印HD标签
    class PrintHdLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            String forHd = orderPrintBean.getForHd();
            // Only a forHd of "是" or "1" prints the HD label; any other value prints nothing.
            if (forHd.equals("是") || forHd.equals("1")) {
                printFromPrintTemplate(orderPrintBean, "11008");
            }
        }
    }

    // 打印标签，件数超过上限时使用另一模板
    class PrintLabel implements IPrintContent<OrderPrintBean> {

        private int labelPrintMax;

        /**
         * The limit is read from the labelPrintedNumber system config once, when the PrintLabel is
         * created; a non-numeric value makes parseInt throw from the constructor.
         */
        public PrintLabel() {
            ConfigSystemAccess configAccess = new ConfigSystemAccess(X.app());
            String labelMaxStr = CommonUtil.judgmentCostValue(configAccess.query("labelPrintedNumber")
                    .getParamValue());
            labelPrintMax = Integer.parseInt(labelMaxStr);
        }

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // The comparison is strict: with a limit of 50, itemQty 60 uses template 11011 and
            // itemQty 50 uses 11002.
            if (orderPrintBean.getItemQty() > labelPrintMax) {
                printFromPrintTemplate(orderPrintBean, "11011");
            } else {
                printFromPrintTemplate(orderPrintBean, "11002");
            }
        }
    }

    /**
     * Returns false without touching the printer when no template rows exist for the type; the
     * inner print classes ignore this result, so such a copy prints nothing.
     */
    private boolean printFromPrintTemplate(OrderPrintBean orderPrint, String templateType) throws Exception {
        if (mPrintAaccess == null) {
            mPrintAaccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> printTemplateList = mPrintAaccess.queryByTemplateType(templateType);
        if (printTemplateList == null || printTemplateList.size() == 0) {
            return false;
        }
        // 纸张配置取第一个模板的
        NoteConfig noteConfig = printTemplateList.get(0).getNoteConfig();
        startPrint(noteConfig.getPaperWidth(), noteConfig.getPaperHigh());
        // All rows of the type are drawn onto the one page set up above, in list order, before a
        // single print call.
        for (PrintTemplate printTemplate: printTemplateList) {
            printInfo(printTemplate, orderPrint);
        }
        // Paper types ending in "lable" select 29402, which endPrint turns into a second print
        // argument of 1; any other type sends 0.
        String cmd = noteConfig.getPaperType().endsWith("lable") ? "29402" :
                "29401";
        endPrint(cmd);
        return true;
    }

    private void endPrint(String cmd) throws Exception {
        boolean isLable = cmd.equals("29402");
        zpBlueSDK.print(0, isLable ? 1 : 0);
        Thread.sleep(200);
    }

    private void startPrint(int paperWidth, int paperHigh) {
        // Page size is scaled like positions, so a 60 by 40 template page becomes 480 by 320.
        zpBlueSDK.pageSetup(paperWidth*RATE, paperHigh*RATE);
    }

    private void printInfo(PrintTemplate printTemplate, OrderPrintBean orderPrint) throws Exception {
        // The type string is first mapped to a number and then dispatched; a string with no case
        // keeps -1 and draws nothing.
        int printType = -1;
        switch (printTemplate.getPrintType()) {
            case "text":
                printType = 0;
                break;
            case "line":
                printType = 1;
                break;
            case "qrcode":
                printType = 2;
                break;
            case "barcode128":
                printType = 3;
                break;
            case "list":
                printType = 4;
                break;
            default:
                break;
        }
        switch (printType) {
            case 0:
                // TEXT 文本
                if (printTemplate.getExtentConfigJson() == null) {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getContext(),
                            orderPrint);
                } else {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getContext(),
                            printTemplate.getExtentConfigJson(), orderPrint);
                }
                break;
            case 1:
                // LINE 直线
                printLineTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getHigh(), printTemplate.getRotate());
                break;
            case 2:
                // QR_CODE 二维码
                printQrCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getContext(), orderPrint);
                break;
            case 3:
                // BAR_CODE 条形码
                String barCode128 = PrintContentUtil.getValueByFieldName(printTemplate.getContext(),
                        orderPrint);
                printBarCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getHigh(), printTemplate.getRotate(), barCode128);
                break;
            default:
                break;
        }
    }

    //-------------------------------打印方法--------------------------------

    // 打印二维码
    private void printQrCodeTemplate(int intX, int intY, int qrWidth, String context, OrderPrintBean orderPrint) throws Exception {
        String textKey = PrintContentUtil.getValueByFieldName(context, orderPrint);
        int length = textKey.length();
        // The QR code is drawn two template units below the row's y, so y 10 lands at 12 * 8 = 96.
        zpBlueSDK.drawQrCode(intX*RATE, (intY+2)*RATE, textKey, 0, 1, 0);
    }

    // 打印一维码
    private void printBarCodeTemplate(int intX, int intY, int barWidth, int barHeight, int rotate, String bar128) throws Exception {
        // The barcode sits four units below the row's y; height is scaled by RATE but width is
        // passed unscaled, and any positive rotate sets the rotation flag.
        zpBlueSDK.drawBarCode(intX*RATE, (intY+4)*RATE, bar128, 1, rotate > 0 ? true : false,
                barWidth, barHeight*RATE);
    }

    // 打印画线
    private void printLineTemplate(int intX, int intY, int width, int height, int rotate) throws Exception {
        int startX = 0;
        int startY = 0;
        int endX = 0;
        int endY = 0;
        int h = height;
        // A rotate of 90 draws a vertical line and anything else a horizontal one; in both cases
        // the row's height is the length and y is shifted down two units. For x 10, y 5, height 30
        // and rotate 0 the line runs from (80, 56) to (320, 56).
        if (rotate == 90) {
            // 纵向
            startX = intX;
            startY = intY + 2;
            endX = intX;
            endY = startY + h;
        } else {
            // 横向
            startX = intX;
            startY = intY + 2;
            endX = intX + height;
            endY = startY;
        }
        zpBlueSDK.drawLine(width, startX*RATE, startY*RATE, endX*RATE, endY*RATE, true);
    }

    // 打印字符串
    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, String context
            , OrderPrintBean orderPrint) throws Exception {
        // A rotate of 1 stacks the characters vertically; other values draw one text line.
        if (rotate != 1) {
            // The size is clamped first, and any clamped size above 5 moves the text up five
            // units: size 8 at y 20 becomes size 6 at y 15, drawn at 120.
            textSize = getTextSize(textSize);
            if (textSize > 5) {
                intY -= 5;
            }
            zpBlueSDK.drawText(intX*RATE, intY*RATE, PrintContentUtil.getValueByFieldName(context, orderPrint)
                    , getTextSize(textSize), rotate, bold,false,
                    false);
        } else {
            printVText(intX, intY, PrintContentUtil.getValueByFieldName(context, orderPrint));
        }
    }

    // 打印字符串列表
    private void printTextTemplate(int intX, int intY,int textSize, int bold, int rotate, String context
            , ExtentConfigJson configJson, OrderPrintBean orderPrint) throws Exception {
        if (rotate == 1) {
            // 纵向
            printVText(intX, intY, PrintContentUtil.getValueByFieldName(context, orderPrint));
        } else {
            // The size is clamped here before printText uses it for both the font and the fallback
            // line height.
            printText(intX, intY, getTextSize(textSize), bold, rotate
                    , configJson, PrintContentUtil.getValueByFieldName(context, orderPrint));
        }
    }

    // 打印单行字符串
    private void printText(int intX, int intY, String context) {
        // Used for single characters of vertical text, with size 2, no rotation and no bold fixed.
        zpBlueSDK.drawText(intX*RATE, intY*RATE, context, 2, 0,0,false,
                false);
    }

    // 打印字符串列表（横向的）
    private void printText(int intX, int intY, int textSize, int bold, int rotate
            , ExtentConfigJson configJson, String context) {
        // formatTextList splits the value using the extent config, and each piece is drawn one
        // line height lower than the last.
        List<String> contextList = PrintContentUtil.formatTextList(context, configJson);
        // 文本高度
        int textHight = configJson.getTextHight();
        // A zero text height falls back to the clamped size, so with size 6 the lines start at y,
        // y + 6 and y + 12 before scaling.
        if (textHight == 0) {
            textHight = textSize;
        }
        for (int i=0; i<contextList.size(); i++) {
            zpBlueSDK.drawText(intX*RATE, (intY+textHight*i)*RATE, contextList.get(i), getTextSize(textSize), rotate,
                    bold,false, false);
        }
    }

    // 打印纵向字符串
    private void printVText(int intX, int intY,  String context) {
        if (context == null || context.length() == 0) {
            return;
        }
        // Each character is drawn one unit right of x and four units below the previous one, so
        // "AB" at (10, 20) puts A at (88, 160) and B at (88, 192).
        char[] cArray = context.toCharArray();
        int offsetY = 4;
        int dy = intY;
        int dx = intX;
        for (char c : cArray) {
            printText(dx+1, dy, String.valueOf(c));
            dy += offsetY;
        }
    }

    private void printText(zpBluetoothPrinter printer, int intX, int intY, String context, int textSize, int rotate
            , int bold, boolean rePrint) {
        List<String> contextList = PrintContentUtil.formatTextList(context, 2.0, 70);
        for (int i=0; i<contextList.size(); i++) {
            printer.drawText(intX, intY + 3 * RATE * i, contextList.get(i),
                    textSize, rotate, bold,false, rePrint);
        }
    }

    private int getTextSize(int textSize) {
        // Sizes above 5 become 6 and smaller ones pass through, so 7 gives 6 and 5 gives 5.
        return textSize > 5 ? 6 : textSize;
    }


}
