/*
 * Turns stored print templates into label-printer commands, multiplying template coordinates and
 * sizes by the printer scale value of 8. Each inner print-content class picks a template type code
 * and calls printFromPrintTemplate. That method opens a print area sized from the first template's
 * paper settings, draws every template element through printInfo, and then closes the job with the
 * matching end command. printInfo maps each element's print type to a text, line, QR code or Code
 * 128 drawing, and fills in its content from the order bean by field name. Bold and magnification
 * are set on the static printer helper just before each text draw.
 */
package com.prironor.main.moduleprint.hmlabel;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import hm.lable.hprtsdk.HPRTPrinterHelper;

import java.util.List;

class BluePrintConentHMLabel {
    /**
     * Every coordinate and size sent to the printer is multiplied by this value, so a template X
     * of 10 becomes dot 80.
     */
    private final int RATE = 8;     // 打印机分度值

    /**
     * Created on first use in printFromPrintTemplate and then reused by every inner print class of
     * the same instance.
     */
    private PrintTemplateAccess mPrintTemplateAccess;

    /**
     * Opens a print job for one of two paper codes; any other code only logs and sends nothing.
     * For "29401" the area is width and height times 8, so 50 by 30 gives "400" by "240". Both
     * known codes set GBK text encoding and paper type 49. It must run before any draw call and be
     * paired with endPrint using the same code.
     */
    private void startPrint(int width, int high, String paperCode) throws Exception {
        switch (paperCode) {
            case "29401":
                // 创建标签
                String printWeight = String.valueOf(width * RATE);
                String printHeight = String.valueOf(high * RATE);
                HPRTPrinterHelper.printAreaSize("0", printWeight, printHeight, printHeight, "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                HPRTPrinterHelper.Contrast("1");
                break;
            case "29402":
                // 创建标签
                int printSize = RATE * high - 30;
                HPRTPrinterHelper.printAreaSize("0", "200", String.valueOf(printSize), String.valueOf(printSize), "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                break;
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
        }
    }

    /**
     * Sends the job for the code used in startPrint. For "29402" it issues Form first, then prints
     * with PoPrint when PrintConfig.FORWARD_BACK is set and with Print otherwise. Unknown codes
     * only log.
     */
    private void endPrint(String paperCode) throws Exception {
        switch (paperCode) {
            case "29401":
                HPRTPrinterHelper.Print();
                break;
            case "29402":
                HPRTPrinterHelper.Form();
                if (PrintConfig.FORWARD_BACK) {
                    HPRTPrinterHelper.PoPrint();
                } else {
                    HPRTPrinterHelper.Print();
                }
                break;
            default:
                LogUtils.i("未知的纸张类型,无法结束打印");
        }
    }

    /**
     * Loads all templates of the given type and returns silently if there are none; otherwise it
     * prints them all as one job. Paper width, height and type come from the first template only.
     * A paper type ending in "lable" selects code "29402" and anything else selects "29401", and
     * the same choice is computed again for endPrint.
     */
    private void printFromPrintTemplate(OrderPrintBean orderPrintBean, String templateType) throws Exception {
        if (mPrintTemplateAccess == null) {
            mPrintTemplateAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> templateBeanList = mPrintTemplateAccess.queryByTemplateType(templateType);
        if (templateBeanList == null || templateBeanList.size() == 0) return;

        NoteConfig noteConfig = templateBeanList.get(0).getNoteConfig();

        int paperWeight = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();

        startPrint(paperWeight, paperHigh,
                noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401");

        // Every element of the type is drawn in the order the query returns it, all inside the
        // single area opened above.
        for (PrintTemplate template : templateBeanList) {
            printInfo(template, orderPrintBean);
        }

        endPrint(noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401");
    }

    /**
     * Adds 5 to the element's Y on the template object itself before dispatching, so every later
     * getIntY call on that object returns the shifted value. The print type string is first mapped
     * to a code, and "list" and unknown types draw nothing.
     */
    private void printInfo(PrintTemplate template, OrderPrintBean orderPrintBean) throws Exception {
        // 将偏移的Y轴统一在此处进行处理
        template.setIntY(template.getIntY() + 5);
        int printTypeCode;
        switch (template.getPrintType()) {
            case "text":
                printTypeCode = 0;
                break;
            case "line":
                printTypeCode = 1;
                break;
            case "qrcode":
                printTypeCode = 2;
                break;
            case "barcode128":
                printTypeCode = 3;
                break;
            case "list":
                printTypeCode = 4;
                break;
            default:
                printTypeCode = -1;
        }
        switch (printTypeCode) {
            case 0:
                // Without extent settings the text wraps by the element width; with them, wrapping
                // and line height follow the extent config.
                if (template.getExtentConfigJson() == null) {
                    printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                            template.getBold(), template.getRotate(), template.getWidth(),
                            PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                } else {
                    printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                            template.getBold(), template.getRotate(), template.getExtentConfigJson(),
                            PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                }
                break;
            case 1:
                printLineTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        template.getHigh(), template.getRotate());
                break;
            case 2:  // qrcode
                printQrCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                break;
            case 3:
                printBarCodeTemplate(template.getIntX(),  template.getIntY(), template.getWidth(),
                        template.getHigh(), template.getRotate(), PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                break;
            case 4:
                break;
        }
    }

    private void printTextTemplate(int intX, int intY, int textSize,
                                   int bold, int rotate, int width, String context) throws Exception {

        int fontSize = fontSize(textSize);
        String boldStr = bold == 0 ? "0" : "1";
        HPRTPrinterHelper.SetBold(boldStr);

        if (rotate == 0) {
            List<String> contentList = PrintContentUtil.formatTextList(context, textSize, width);
            for (int i = 0; i < contentList.size(); i++) {
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, String.valueOf(fontSize), "0", String.valueOf(intX * RATE),
                        String.valueOf(intY * RATE - textSize * RATE + textSize * i * RATE), contentList.get(i));
            }
        } else {
            HPRTPrinterHelper.Text(rotate == 180 ? HPRTPrinterHelper.TEXT180
                    : rotate == 270 ? HPRTPrinterHelper.TEXT270 : HPRTPrinterHelper.TEXT90,
                    String.valueOf(fontSize), "0", String.valueOf(intX * RATE),
                    String.valueOf(intY * RATE - textSize * RATE), context);
        }
    }

    /**
     * Same layout as the width-based overload, but wrapping comes from extentConfig, and a
     * non-zero getTextHight replaces textSize as the line step. The font and magnification still
     * follow the original textSize, because fontSize runs before the replacement. printInfo calls
     * this overload only when the extent config is non-null.
     */
    private void printTextTemplate(int intX, int intY, int textSize,
                                   int bold, int rotate, ExtentConfigJson extentConfig, String context) throws Exception {
        int fontSize = fontSize(textSize);
        String boldStr = bold == 0 ? "0" : "1";

        // 设置是否加粗
        HPRTPrinterHelper.SetBold(boldStr);
        // 自定义行高
        if (extentConfig.getTextHight() != 0) {
            textSize = extentConfig.getTextHight();
        }
        if (rotate == 0) {
            List<String> contentList = PrintContentUtil.formatTextList(context, extentConfig);
            for (int i = 0; i < contentList.size(); i++) {
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, String.valueOf(fontSize), "0", String.valueOf(intX * RATE),
                        String.valueOf(intY * RATE - textSize * RATE + textSize * i * RATE), contentList.get(i));
            }
        } else {
            HPRTPrinterHelper.Text(rotate == 180 ? HPRTPrinterHelper.TEXT180
                    : rotate == 270 ? HPRTPrinterHelper.TEXT270 : HPRTPrinterHelper.TEXT90,
                    String.valueOf(fontSize), "0", String.valueOf(intX * RATE),
                    String.valueOf(intY * RATE - textSize * RATE), context);
        }
    }

    /**
     * Draws a straight line whose length is the high argument. For rotate 90 it runs down from
     * (intX, intY); for any other value it runs to the right. With intX 2, intY 3, high 10 and
     * rotate 0, the ends are (16,24) and (96,24). width is passed unscaled as the line thickness.
     */
    private void printLineTemplate(int intX, int intY, int width, int high, int rotate) throws Exception {
        int nextX;
        int nextY;
        if (rotate == 90) {
            nextX = intX;
            nextY = high + intY;
        } else {
            nextX = high + intX;
            nextY = intY;
        }
        HPRTPrinterHelper.Line(String.valueOf(intX * RATE), String.valueOf(intY * RATE), String.valueOf(nextX * RATE),
                String.valueOf(nextY * RATE), String.valueOf(width));
    }

    /**
     * Draws a Code 128 barcode, vertical for any non-zero rotate and horizontal otherwise. A width
     * above 1 is reduced by one (3 becomes 2) and used as the bar width. High times 8 gives the
     * bar height, the position is scaled by 8, and the remaining arguments are fixed.
     */
    private void printBarCodeTemplate(int intX, int intY, int width, int high, int rotate, String context) throws Exception {
        if (width > 1){ width--; }
        if (rotate != 0) {
            HPRTAndroidSDKA300.HPRTPrinterHelper.Barcode(HPRTAndroidSDKA300.HPRTPrinterHelper.VBARCODE,
                    HPRTAndroidSDKA300.HPRTPrinterHelper.code128, String.valueOf(width), "0",
                    String.valueOf(high * RATE), String.valueOf(intX * RATE), String.valueOf(intY * RATE),
                    false, "7", "0", "5", context);
        } else {
            HPRTAndroidSDKA300.HPRTPrinterHelper.Barcode(HPRTAndroidSDKA300.HPRTPrinterHelper.BARCODE,
                    HPRTAndroidSDKA300.HPRTPrinterHelper.code128, String.valueOf(width), "0",
                    String.valueOf(high * RATE), String.valueOf(intX * RATE), String.valueOf(intY * RATE),
                    false, "7", "0", "5", context);
        }
    }
    /**
     * Draws a QR code at the position scaled by 8, with fixed settings "2", "3" and error level
     * "H".
     */
    private void printQrCodeTemplate(int intX, int intY, int width, String context) throws Exception {
        HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, String.valueOf(intX * RATE), String.valueOf(intY * RATE),
                "2", "3", "H", context);
    }

    /**
     * Sets the magnification on the helper as a side effect and returns the font number, so it
     * must run before the Text call it serves. Sizes 1 and 3 use font 20 at magnification 1 and 2,
     * and size 4 uses font 3 at magnification 2. Sizes 2, 5 and 6 keep font 8 at magnification 1,
     * 2 and 3. Sizes above 6 behave like 6, and sizes below 1 behave like 2.
     */
    private int fontSize(int textSize) throws Exception {
        int fontSize = 8;
        switch (textSize) {
            case 1:
                HPRTPrinterHelper.SetMag("1", "1");
                fontSize = 20;
                break;
            case 2:
                HPRTPrinterHelper.SetMag("1", "1");
                break;
            case 3:
                HPRTPrinterHelper.SetMag("2", "2");
                fontSize = 20;
                break;
            case 4:
                HPRTPrinterHelper.SetMag("2", "2");
                fontSize = 3;
                break;
            case 5:
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 6:
                HPRTPrinterHelper.SetMag("3", "3");
                break;
            default:
                if (textSize > 6) {
                    HPRTPrinterHelper.SetMag("3", "3");
                } else {
                    HPRTPrinterHelper.SetMag("1", "1");
                }
        }

        return fontSize;
    }

    /**
     * Prints template type "11003" for an order; the sibling classes below differ from it only in
     * the type code.
     */
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11003");
        }
    }

    class PrintOrderStub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11004");
        }
    }

    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11006");
        }
    }

    class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11007");
        }
    }

    /**
     * Chooses between two template types by comparing the item count with a limit read from system
     * config.
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        private int labelPrintMax;

        /**
         * Reads "labelPrintedNumber" once, at construction. Integer.parseInt throws
         * NumberFormatException if the converted value is not a whole number, so creating the
         * object then fails.
         */
        public PrintLabel() {
            ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
            labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(
                    configSystemAccess.query("labelPrintedNumber").getParamValue()));
        }

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // The test is strictly greater: with a limit of 5, 6 items select "11011" and 5 items
            // select "11002".
            if (orderPrintBean.getItemQty() > labelPrintMax) {
                printFromPrintTemplate(orderPrintBean, "11011");
            } else {
                printFromPrintTemplate(orderPrintBean, "11002");
            }
        }
    }

    class PrintHdLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // Prints type "11008" only when the forHd field is "是" or "1"; any other value prints
            // nothing.
            if (orderPrintBean.getForHd().equals("是") || orderPrintBean.getForHd().equals("1")) {
                printFromPrintTemplate(orderPrintBean, "11008");
            }
        }
    }
}
