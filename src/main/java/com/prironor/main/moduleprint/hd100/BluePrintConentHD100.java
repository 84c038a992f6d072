/*
 * Renders an order onto an HPRT TSPL printer from stored print templates. Each nested
 * IPrintContent class picks a template type code and calls printFromPrintTemplate. That method
 * loads every template element of that type, sizes the page from the first element, clears the
 * buffer, draws each element through printInfo and then prints. printInfo dispatches on the
 * element's print type to the text, QR code, barcode, bitmap or line helpers, which scale template
 * coordinates by RATE. The nested classes are inner classes, so they are created from an instance
 * of this class and share its lazily created PrintTemplateAccess.
 */
package com.prironor.main.moduleprint.hd100;

import HPRTAndroidSDKTSPL.HPRTPrinterHelper;
import HPRTAndroidSDKTSPL.PublicFunction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prironor.main.core.util.BitmapUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.R;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

class BluePrintConentHD100 {

    /**
     * Multiplier from template units to printer coordinates: an element at intX 10, intY 20 is
     * sent as x "80", y "160"; barcode heights, line lengths and text offsets are scaled the same
     * way.
     */
    private final int RATE = 8; //基数 

    private PrintTemplateAccess printTemplateAccess;

    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11003");
        }

    }

    class PrintOrderStub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11004");
        }

    }

    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11006");
        }

    }

    class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11007");
        }

    }


    class PrintLabel implements IPrintContent<OrderPrintBean> {

        private int labelPrintMax;

        {
            // Runs on every construction, so each new PrintLabel reads the labelPrintedNumber
            // setting again; Integer.parseInt throws NumberFormatException if the value from
            // judgmentCostValue is not an integer.
            ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
            String labelPrintedNumber = configSystemAccess.query("labelPrintedNumber").getParamValue();
            labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(labelPrintedNumber));
        }

        public PrintLabel() {
        }

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // Strictly greater: with a limit of 5, an order of 6 items uses template "11011",
            // while 5 items still use "11002".
            if (printBean.getItemQty() > labelPrintMax) {
                printFromPrintTemplate(printBean, "11011");
            } else {
                printFromPrintTemplate(printBean, "11002");
            }
        }

    }

    class PrintHdLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // getForHd must not be null here because equals is called on it; any value other than
            // "是" or "1" prints nothing.
            if (printBean.getForHd().equals("是") || printBean.getForHd().equals("1")) {
                printFromPrintTemplate(printBean, "11008");
            }
        }
    }


    //使用模板打印
    private void printFromPrintTemplate(OrderPrintBean orderPrintBean, String printTemplateType) throws Exception {
        if (printTemplateAccess == null)
            printTemplateAccess = new PrintTemplateAccess(X.app());
        List<PrintTemplate> printList = printTemplateAccess.queryByTemplateType(printTemplateType);
        // With no template of this type the method returns before startPrint, so nothing at all is
        // sent to the printer.
        if (printList == null || printList.size() == 0) {
            return;
        }

        // Paper size and type come from the first element only; the note configs of the other
        // elements are not read.
        NoteConfig noteConfig = printList.get(0).getNoteConfig();
        int paperWidth = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();
        String printerPageOrientation = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";

        // startPrint sets the area and clears the buffer before any element is drawn, and endPrint
        // prints only after all elements are in the buffer.
        startPrint(paperWidth, paperHigh, printerPageOrientation);

        for (PrintTemplate print : printList) {
            printInfo(print, orderPrintBean);
        }

        printerPageOrientation = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";

        endPrint(printerPageOrientation);
    }

    //判断打印类型
    private void printInfo(PrintTemplate print, OrderPrintBean orderPrintBean) throws Exception {
        // Moves the element 5 units (40 printer units) down before drawing; the change is written
        // into the PrintTemplate object itself.
        print.setIntY(print.getIntY()+5);
        // Unmatched types draw nothing; text, qrcode and barcode128 look up the element's context
        // as a field name on the order bean.
        switch (print.getPrintType()) {
            case "text": {
                if (print.getExtentConfigJson() == null) {
                    printTextTemplate(print.getIntX(), print.getIntY(), print.getTextSize(), print.getBold(),
                            print.getRotate(), print.getWidth(), PrintContentUtil.getValueByFieldName(print.getContext(), orderPrintBean));
                } else {
                    printTextTemplate(print.getIntX(), print.getIntY(), print.getTextSize(), print.getBold(),
                            print.getRotate(), print.getExtentConfigJson(), PrintContentUtil.getValueByFieldName(print.getContext(), orderPrintBean));

                }
                break;
            }

            case "qrcode": {
                printQrCodeTemplate(print.getIntX(), print.getIntY(), print.getWidth(), PrintContentUtil.getValueByFieldName(print.getContext(), orderPrintBean));
                break;
            }
            case "barcode128": {
                printBarCodeTemplate(print.getIntX(), print.getIntY(), print.getWidth(), print.getHigh(), print.getRotate(), PrintContentUtil.getValueByFieldName(print.getContext(), orderPrintBean));
                break;
            }
            case "list": {
                break;
            }
            case "bitmap": {
                printBitmapTemplate(print.getIntX(), print.getIntY(), print.getWidth(), print.getHigh(), print.getContext());
                break;
            }
            case "line": {
                printLineTemplate(print.getIntX(), print.getIntY(), print.getWidth(), print.getHigh(), print.getRotate());
                break;
            }
            default:
                break;
        }
    }


    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, int width, String text) throws Exception {
        // The font is capped at 7, but positions still use the uncapped textSize, so size 9 prints
        // in font 7 with size-9 line spacing.
        int fontSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        if (rotate == 0) {
            List<String> textList = PrintContentUtil.formatTextList(text, textSize, width);
            for (int i = 0; i < textList.size(); i++) {
                // With intY 20 and textSize 3, lines land at y 136, 160, 184: the first line
                // starts one text height above the element's Y and each next line is textSize
                // units lower.
                HPRTPrinterHelper.printText(String.valueOf(intX * RATE), String.valueOf((intY) * RATE - textSize * RATE + textSize * RATE * i), "9", "0", fontSize, textList.get(i));
            }
        } else {
            HPRTPrinterHelper.printText(String.valueOf(intX * RATE), String.valueOf((intY) * RATE - textSize * RATE), "9", "0", fontSize, text);
        }
    }

    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, ExtentConfigJson jsonConfig, String text) throws Exception {
        int fontSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        // A configured text height of 0 falls back to textSize as the line pitch; only the pitch
        // changes, and the first line is still raised by textSize.
        int textHigh = jsonConfig.getTextHight() == 0 ? textSize : jsonConfig.getTextHight();
        if (rotate == 0) {
            List<String> textList = PrintContentUtil.formatTextList(text, jsonConfig);

            for (int i = 0; i < textList.size(); i++) {
                HPRTPrinterHelper.printText(String.valueOf(intX * RATE), String.valueOf((intY) * RATE - textSize * RATE + textHigh * RATE * i), "9", "0", fontSize, textList.get(i));
            }
        } else {
            HPRTPrinterHelper.printText(String.valueOf(intX * RATE), String.valueOf((intY) * RATE - textSize * RATE), "9", "0", fontSize, text);
        }
    }

    private void printBarCodeTemplate(int intX, int intY, int width, int high, int rotate, String barcode) throws Exception {
        // Rotation 0 maps to "0", 90 or 1 to "90", and any other value, such as 180, to "0".
        String rotateStr = rotate == 0 ? "0" : rotate == 90 || rotate == 1 ? "90" : "0";
        HPRTPrinterHelper.printBarcode(String.valueOf((intX) * RATE), String.valueOf((intY) * RATE), "128", String.valueOf(high * RATE), "0", rotateStr, "2", String.valueOf(width), barcode);
    }

    private void printQrCodeTemplate(int intX, int intY, int width, String qrcode) throws Exception {
        // Position is scaled by RATE and the size argument is width plus 2, so a width of 4 is
        // sent as "6".
        HPRTPrinterHelper.printQRcode(String.valueOf(intX * RATE), String.valueOf((intY) * RATE), "M", String.valueOf(width + 2), "M1", "0", qrcode);
    }

    private void printBitmapTemplate(int intX, int intY, int width, int high, String logoLocation) throws Exception {
        //无论位置内容如何，都打印内置的logo
        Bitmap logo = BitmapFactory.decodeResource(X.app().getResources(), R.mipmap.base_login_logo);
        Bitmap newlogo = BitmapUtil.zoomImage(logo, width, high);
        HPRTPrinterHelper.printImage(String.valueOf((intX) * RATE), String.valueOf((intY) * RATE), newlogo, false);
    }

    private void printLineTemplate(int intX, int intY, int width, int high, int rotate) throws Exception {
        // With rotate 0, high scaled by RATE is the bar's x extent and width times 2 its
        // thickness, so width 1, high 50 gives a 400 by 2 bar; other rotations swap the two.
        int realWidth = rotate == 0 ? high * RATE : width * 2;
        int realHigh = rotate == 0 ? width * 2 : high * RATE;
        HPRTPrinterHelper.Bar(String.valueOf(intX * RATE), String.valueOf((intY) * RATE), String.valueOf(realWidth), String.valueOf(realHigh));
    }

    //标准打印
    private void startPrint(int paperWidth, int paperHigh, String printerPageOrientation) throws Exception {
        // Paper size is passed unscaled; GBK encoding is set before any text is drawn, and CLS
        // clears the buffer so earlier content is not printed again.
        HPRTPrinterHelper.printAreaSize(String.valueOf(paperWidth), String.valueOf(paperHigh));
        HPRTPrinterHelper.Codepage(new PublicFunction().getCodePageIndex("Default"));
        HPRTPrinterHelper.LanguageEncode = "GBK";
        HPRTPrinterHelper.CLS();
    }

    private void endPrint(String printerPageOrientation) throws Exception {
        HPRTPrinterHelper.Print("1", "1");
    }

    /**
     * Values of 7 or less, including zero or negative ones, pass through unchanged.
     */
    private int fontSize(int textSize) {
        return textSize > 7 ? 7 : textSize;
    }

}
