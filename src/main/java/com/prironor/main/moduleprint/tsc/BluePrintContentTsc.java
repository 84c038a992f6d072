/*
 * Turns stored print templates into TSC printer commands for one business object. A print call
 * picks a template type and loads its elements. It sets up the paper from the first element's note
 * config, sends one command per element, then prints the buffer. Element values are read from the
 * object by field name, and positions and sizes are scaled by RATE. All output goes through the
 * TSCActivity passed in by the caller, whose port this class never opens or closes.
 */
package com.prironor.main.moduleprint.tsc;

import com.example.tscdll.TSCActivity;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * TSC标签打印机的打印内容实现
 *
 */

class BluePrintContentTsc {

    /**
     * Factor applied to template positions and lengths before they reach the printer, so an x of
     * 10 is sent as 80.
     */
    private final int RATE = 8;
    private TSCActivity tsc;
    private PrintTemplateAccess mPrintAaccess;

    BluePrintContentTsc(TSCActivity tsc) {
        this.tsc = tsc;
        if (mPrintAaccess == null){
            mPrintAaccess = new PrintTemplateAccess(X.app());
        }
    }

    /**
     * Sends one TEXT command in three pieces so the text itself can go out as GB2312 bytes: the
     * header up to the opening quote, then the encoded text, then the closing quote and newline. A
     * null font falls back to FONT001, and a position of 10,5 is sent as 80,40.
     */
    private void printText(int printX, int printY, String font, int rotate, double textSizeX, double textSizeY, String text) throws UnsupportedEncodingException {
        if (font == null){
            font = "FONT001";
        }
        tsc.sendcommand(String.format("TEXT %S,%S,\"%s\",%s,%s,%s,\"",printX * RATE ,printY *RATE,font,rotate,textSizeX,textSizeY));
        tsc.sendcommand(text.getBytes("GB2312"));
        tsc.sendcommand("\"\n");
    }

    /**
     * BAR takes x, y, width and height. A horizontal line gets width high * RATE and height 1, so
     * high 20 gives 160. For rotate 90 the width is 1 and the height is high * RATE.
     */
    private void printLine(int printX, int printY, int width, int high, int rotate) {
        int horiEndX, vertEndX;
        if (rotate == 90) {
            vertEndX = high;
            tsc.sendcommand("BAR " + printX * RATE + "," + printY * RATE + "," + 1 + "," + vertEndX * RATE + " \n");
        } else {
            horiEndX = high;
            tsc.sendcommand("BAR " + printX * RATE + "," + printY * RATE + "," + horiEndX * RATE + "," + 1 + " \n");
        }
    }

    /**
     * 按照配置的打印模板打印
     * @param t 业务对象
     */
    private <T> void printFromPrintTemplate(T t, String templateType) throws Exception {

        // A missing or empty list returns before setup, so nothing reaches the printer.
        List<PrintTemplate> templateList = mPrintAaccess.queryByTemplateType(templateType);
        if (templateList == null || templateList.size() == 0) {
            return;
        }

        // 纸张信息一致，取第一个配置即可
        NoteConfig noteConfig = templateList.get(0).getNoteConfig();
        int paperWidth = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();

        // A paper type ending in "lable" selects 29402, and anything else selects 29401;
        // getPaperType must not be null here.
        String paperCode = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";

        // Setup comes first, every element then draws into the buffer, and endPrint prints it, so
        // all elements of one template type end up on a single printout.
        startPrint(paperWidth, paperHigh ,paperCode);

        // 循环打印模板配置的打印内容
        for (PrintTemplate printTemplate : templateList){
            printInfo(printTemplate, t);
        }

        paperCode = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";

        endPrint(paperCode);
    }

    /**
     * 按照打印类型返回打印数据信息
     *
     * @param printInfo 打印模板配置信息
     */
    private <T> void printInfo(PrintTemplate printInfo, T t) throws Exception {

        printInfo.getNoteConfig();

        String context = printInfo.getContext();

        String printType = printInfo.getPrintType();
        // Switching on a null print type throws NullPointerException. Only text, line and
        // barcode128 send commands, and every other type sends nothing.
        switch (printType) {
            // The template's text size goes through fontSize and is used for both the X and the Y
            // scale, so a size of 5 prints with 2 in each direction. The text is looked up from t
            // by the field name held in context.
            case "text":
                // 打印文本
                printText(printInfo.getIntX(), printInfo.getIntY(), printInfo.getFont(), printInfo.getRotate(), fontSize(printInfo.getTextSize()),
                        fontSize(printInfo.getTextSize()), PrintContentUtil.getValueByFieldName(context, t));
                break;
            case "line":
                // 打印直线
                printLine(printInfo.getIntX(), printInfo.getIntY(), printInfo.getWidth(), printInfo.getHigh(), printInfo.getRotate());
                break;
            case "qrcode":
                // 打印二维码

                break;
            case "barcode128":
                // 打印128条码
                printBarCodeTemplate(printInfo.getIntX(), printInfo.getIntY(), printInfo.getWidth(), printInfo.getHigh(), printInfo.getRotate(), PrintContentUtil.getValueByFieldName(context, t));
                break;
            case "list":

                break;
            default:

                break;
        }
    }

    /**
     * 打印标签纸或描述单
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        /**
         * Each inner class needs an enclosing instance, so callers create it from an existing
         * BluePrintContentTsc, and it prints on that instance's connection.
         */
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // 默认-标签纸的打印
            printFromPrintTemplate(orderPrintBean, "11002");
        }
    }

    /**
     * 打印单据（客户联）
     */
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // 默认-单据（客户联）
            printFromPrintTemplate(orderPrintBean, "11003");
        }
    }

    /**
     * 打印单据（存根联）
     */
    class PrintOrderStub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // 默认-单据（存根联）
            printFromPrintTemplate(orderPrintBean, "11004");
        }
    }

    /**
     * 打印派送联
     */
    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // 默认-派送联
            printFromPrintTemplate(orderPrintBean, "11006");
        }
    }
    /**
     * A rotation of 90 is sent as 270, and other rotations pass through unchanged. Position and
     * height are scaled by RATE but the width is not, so a height of 10 becomes 80 while a width
     * of 2 stays 2.
     */
    private void printBarCodeTemplate(int x, int y, int barcodeWeidth, int barcodeHeight, int rotate, String barCode) throws Exception {
        // 旋转90度时条码方向改为270
        if (rotate == 90) {
            rotate = 270;
            tsc.barcode(x * RATE, y * RATE, "128", barcodeHeight * RATE, 0, rotate, barcodeWeidth, 1, barCode);
        } else {
            tsc.barcode(x * RATE, y * RATE, "128", barcodeHeight * RATE, 0, rotate, barcodeWeidth, 1, barCode);
        }
    }

    /**
     * Both known codes run the same setup and clear the buffer; an unknown code shows a toast and
     * sends nothing.
     */
    private void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        switch (paperType) {
            case "29401":
                // 无纸打印(描述单等)
                tsc.setup(paperWidth, paperHigh, 3, 5, 0, 0, 3);
                tsc.clearbuffer();
                break;
            case "29402":
                // 标签纸
                tsc.setup(paperWidth, paperHigh, 3, 5, 0, 0, 3);
                tsc.clearbuffer();
                break;
            default:
                ToastUtil.showToast("未知的纸张类型,无法开启打印");
                return;
        }
    }

    /**
     * Both known codes print the buffer with the same call; any other code only shows a toast.
     */
    private void endPrint(String paperType) throws Exception{
        switch (paperType){
            case "29401":
                // 无纸打印(描述单等)
                tsc.printlabel(1 , 1);
                break;
            case "29402":
                // 标签纸
                tsc.printlabel(1 , 1);
                break;
            default:
                ToastUtil.showToast("未知的纸张类型,无法结束打印");
                break;
        }
    }

    /**
     * Maps a template size to a scale of 1 to 3: a size of 3 or less gives 1, 4.5 gives 2 and 6.5
     * gives 3.
     */
    private int fontSize(double size){
        if (size <= 3){
            return 1;
        }else if (size > 3 && size <= 6){
            return 2;
        }else {
            return 3;
        }
    }
}
