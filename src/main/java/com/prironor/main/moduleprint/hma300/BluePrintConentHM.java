/*
 * Fills order print templates and sends them to the printer through static HPRTPrinterHelper
 * calls. Each inner IPrintContent class picks a template type and calls printFromPrintTemplate.
 * That method loads every template row of that type and sizes one page from the first row's
 * NoteConfig via startPrint. It then draws each row through printInfo and closes the page with
 * endPrint, using the same page code. Template positions and sizes are multiplied by RATE before
 * they reach the helper. All inner classes of one instance share the lazily created mPrintAaccess.
 */
package com.prironor.main.moduleprint.hma300;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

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

import java.util.List;

class BluePrintConentHM {

    /**
     * Scale from template units to the values passed to the helper, e.g. a template x of 10 is
     * sent as "80".
     */
    private final int RATE = 8;
    /**
     * Created on the first template lookup and reused by later prints made through the same outer
     * instance.
     */
    private PrintTemplateAccess mPrintAaccess;


    /**
     * Paper setup for a page; the helper takes strings, so numbers are concatenated with "". For
     * "29401" both sides are scaled: 50 by 30 becomes 400 by 240. For "29402" the width is fixed
     * at 200 and the height is scaled less 30, so 30 becomes 210. An unknown code only logs, so no
     * page is configured.
     */
    private void startPrint(int printWidth, int printHigh, String pageCode) throws Exception {
        switch (pageCode) {
            case "29401":
                printWidth = printWidth * RATE;
                printHigh = printHigh * RATE;
                HPRTPrinterHelper.printAreaSize("0", printWidth+"", printHigh+"", printHigh+"", "1");
                // The encoding is a static helper field, so it also applies to every later Text
                // call.
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                HPRTPrinterHelper.Contrast("1");
                break;
            case "29402":
                printHigh = printHigh * RATE - 30;
                HPRTPrinterHelper.printAreaSize("0", 200+"", printHigh+"", printHigh+"", "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                break;
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
                break;
        }
    }

    /**
     * Must get the same page code as startPrint. For "29402", Form runs first, then PoPrint or
     * Print depending on PrintConfig.FORWARD_BACK. An unknown code only logs, so nothing is sent.
     */
    private void endPrint(String pageCode) throws Exception {
        switch (pageCode) {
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
                break;
        }
    }

    /**
     * 通过打印模板打印内容
     *
     * @param orderPrintBean
     * @param printType
     */
    private void printFromPrintTemplate(OrderPrintBean orderPrintBean, String printType) throws Exception {
        if (mPrintAaccess == null) {
            mPrintAaccess = new PrintTemplateAccess(X.app());
        }
        // A null or empty result skips the page entirely: neither startPrint nor endPrint is
        // called.
        List<PrintTemplate> list = mPrintAaccess.queryByTemplateType(printType);
        if (list != null && list.size() != 0) {
            // Only the first row's NoteConfig sets paper size and type for the whole page,
            // whatever the later rows hold.
            NoteConfig noteConfig = list.get(0).getNoteConfig();
            int printWidth = noteConfig.getPaperWidth();
            int printHigh = noteConfig.getPaperHigh();
            // A paper type ending in "lable" selects "29402"; any other value selects "29401".
            String pageCode = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";
            startPrint(printWidth, printHigh, pageCode);
            for (PrintTemplate printTemplate : list) {
                printInfo(printTemplate, orderPrintBean);
            }
            endPrint(pageCode);
        }
    }

    /**
     * The Y shift of 5 template units is written back into the template object, so every element
     * type below sees the shifted value.
     */
    private void printInfo(PrintTemplate printTemplate, OrderPrintBean orderPrintBean) throws Exception {
        printTemplate.setIntY(printTemplate.getIntY() + 5);
        // Print types other than the four listed are skipped without output.
        switch (printTemplate.getPrintType()) {
            case "text":
                // Without an extent config, wrapping uses the row's width; with one, the extent
                // config drives both wrapping and line spacing.
                if (printTemplate.getExtentConfigJson() == null) {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(),
                            printTemplate.getTextSize(), printTemplate.getBold(),
                            printTemplate.getRotate(), printTemplate.getWidth(),
                            PrintContentUtil.getValueByFieldName(printTemplate.getContext(), orderPrintBean));
                } else {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(),
                            printTemplate.getTextSize(), printTemplate.getBold(),
                            printTemplate.getRotate(), printTemplate.getExtentConfigJson(),
                            PrintContentUtil.getValueByFieldName(printTemplate.getContext(), orderPrintBean));
                }
                break;
            case "line":
                printLineTemplate(printTemplate.getIntX(), printTemplate.getIntY(),
                        printTemplate.getWidth(), printTemplate.getHigh(), printTemplate.getRotate());
                break;
            case "qrcode":
                printQrCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(),
                        printTemplate.getWidth(),
                        PrintContentUtil.getValueByFieldName(printTemplate.getContext(), orderPrintBean));
                break;
            case "barcode128":
                printBarCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(),
                        printTemplate.getWidth(), printTemplate.getHigh(),
                        printTemplate.getRotate(),
                        PrintContentUtil.getValueByFieldName(printTemplate.getContext(), orderPrintBean));
                break;
        }
    }


    /**
     * 打印文本
     *
     * @param intX
     * @param intY
     * @param textSize
     * @param bold
     * @param rotate
     * @param text
     */
    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, int width, String text) throws Exception {
        // fontSize returns the font id and also sets the helper's magnification, so it must run
        // before Text.
        int aa = fontSize(textSize);
        HPRTPrinterHelper.SetBold(bold == 0 ? "0" : "1");
        if (rotate == 0) {
            List<String> list = PrintContentUtil.formatTextList(text, textSize, width);
            for (int i = 0; i < list.size(); i++) {
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, aa + "", "0",
                        intX * RATE + "", intY * RATE - textSize * RATE + textSize * RATE * i + "", list.get(i));
            }

        } else {
            // Rotated text is sent as one unwrapped string. 180 and 270 pick their own commands,
            // and any other non-zero rotation uses the 90 command.
            HPRTPrinterHelper.Text(rotate == 180 ? HPRTPrinterHelper.TEXT180
                    : rotate == 270 ? HPRTPrinterHelper.TEXT270 : HPRTPrinterHelper.TEXT90, aa + "", "0",
                    intX * RATE + "", intY * RATE - textSize * RATE + "", text);
        }
    }

    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, ExtentConfigJson extentConfigJson, String text) throws Exception {
        int aa = fontSize(textSize);
        HPRTPrinterHelper.SetBold(bold == 0 ? "0" : "1");
        int heigh;
        // A non-zero textHight sets the line step; zero falls back to textSize.
        if (extentConfigJson.getTextHight() != 0) {
            heigh = extentConfigJson.getTextHight();
        } else {
            heigh = textSize;
        }
        if (rotate == 0) {
            List<String> list = PrintContentUtil.formatTextList(text, extentConfigJson);
            for (int i = 0; i < list.size(); i++) {
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, aa + "", "0",
                        intX * RATE + "", intY * RATE - heigh * RATE + heigh * RATE * i + "", list.get(i));
            }

        } else {
            HPRTPrinterHelper.Text(rotate == 180 ? HPRTPrinterHelper.TEXT180
                    : rotate == 270 ? HPRTPrinterHelper.TEXT270 : HPRTPrinterHelper.TEXT90, aa + "", "0",
                    intX * RATE + "", intY * RATE - heigh * RATE + "", text);
        }
    }

    /**
     * 打印线
     *
     * @param intX
     * @param intY
     * @param width
     * @param high
     * @throws Exception
     */
    private void printLineTemplate(int intX, int intY, int width, int high, int rotate) throws Exception {
        // The high value is the line's length: rotate 90 extends it along Y, and any other
        // rotation along X. With intX 5, intY 10, high 20 and rotate 0, the line runs from (40,80)
        // to (200,80). The width is passed unscaled as thickness.
        int endX = intX;
        int endY = intY;
        if (rotate == 90) {
            endY = high + intY;
        } else {
            endX = high + intX;
        }
        HPRTPrinterHelper.Line(intX * RATE + "", intY * RATE + "",
                endX * RATE + "", endY * RATE + "", width + "");
    }


    /**
     * 打印一维码
     *
     * @param intX
     * @param intY
     * @param width
     * @param high
     * @param text
     * @throws Exception
     */
    private void printBarCodeTemplate(int intX, int intY, int width, int high, int rotate, String text) throws Exception {
        // A width above 1 is reduced by one (3 becomes 2); 1 or less passes unchanged. The height
        // and position are scaled but the width is not.
        if (width > 1) {
            width -= 1;
        }
        // Any non-zero rotation uses the vertical barcode command.
        if (rotate != 0) {
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.VBARCODE, HPRTPrinterHelper.code128, width + "", "0", high * RATE + "",
                    intX * RATE + "", intY * RATE + "", false, "7", "0", "5", text);
        } else {
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, width + "", "0", high * RATE + "",
                    intX * RATE + "", intY * RATE + "", false, "7", "0", "5", text);
        }
    }

    /**
     * 打印二维码
     *
     * @param intX
     * @param intY
     * @param width
     * @param text
     * @throws Exception
     */
    private void printQrCodeTemplate(int intX, int intY, int width, String text) throws Exception {
        // Only the position is scaled; the remaining QR settings are fixed literals.
        HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, intX * RATE + "", intY * RATE + "", "2", "3", "H", text);
    }

    /**
     * 打印内容大小
     *
     * @return
     */
    private int fontSize(int fontSize) throws Exception {
        // Maps template sizes 1 to 6 to a font id and a magnification pair. Above 6 gives font 8
        // at magnification 3; zero or below gives font 8 at magnification 1. The magnification
        // stays set in the helper for later Text calls.
        int font;
        switch (fontSize) {
            case 1:
                font = 20;
                HPRTPrinterHelper.SetMag("1", "1");
                break;
            case 2:
                font = 8;
                HPRTPrinterHelper.SetMag("1", "1");
                break;
            case 3:
                font = 20;
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 4:
                font = 3;
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 5:
                font = 8;
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 6:
                font = 8;
                HPRTPrinterHelper.SetMag("3", "3");
                break;
            default:
                font = 8;
                if (fontSize > 6) {
                    HPRTPrinterHelper.SetMag("3", "3");
                } else {
                    HPRTPrinterHelper.SetMag("1", "1");
                }

        }
        return font;
    }


    /**
     * Inner (non-static) classes, so callers create them with outer.new and they share the outer
     * instance's template access.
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


    class PrintLabel implements IPrintContent<OrderPrintBean> {
        /**
         * Threshold read once when the printer is constructed, not on each print.
         */
        private int labelPrintMax;

        public PrintLabel() {
            ConfigSystemAccess mConfigSystemAccess = new ConfigSystemAccess(X.app());
            // A config value that does not parse as an int makes Integer.parseInt throw
            // NumberFormatException here, so construction fails.
            labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(mConfigSystemAccess.query("labelPrintedNumber").getParamValue()));
        }

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // A quantity strictly above the threshold uses "11011"; equal or fewer uses "11002".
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
            // Prints only when the value equals "是" or "1"; any other value prints nothing.
            if (orderPrintBean.getForHd().equals("是") || orderPrintBean.getForHd().equals("1")) {
                printFromPrintTemplate(orderPrintBean, "11008");
            }
        }
    }


}
