/*
 * Maps order-print requests onto stored print templates and sends them to a JQPrinter. Each inner
 * IPrintContent class picks one or two template type codes and calls printFromPrintTemplate. That
 * method loads every template row of the type, opens one page sized from the first row, draws each
 * row through printInfo, then closes, prints and feeds to the next label. Template positions and
 * sizes are in millimetres and are multiplied by RATE to get printer dots. All inner classes share
 * the printer handle, and the template access object is created on first use and reused.
 */
package com.prironor.main.moduleprint.jlp351;

import android.graphics.Point;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.jlp351.printer.JQPrinter;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Barcode;
import com.prironor.main.moduleprint.jlp351.printer.jpl.JPL;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Page;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Text;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class BluePrintContentJLP {

    private final String TAG = BluePrintContentJLP.class.getName();

    /**
     * 打印机在8点 分辨率下
     * 一毫米 = 8点
     */
    private static final int RATE = 8;

    /**
     * 公司名称与微信号 写死
     */
    private static final String COMPANY_NAME = "示例公司";
    private static final String WEIXIN = "123456789";

    /**
     * Printer that every drawing helper writes to through its jpl page, text, barcode and graphic
     * objects; it is set only by the constructor.
     */
    JQPrinter            mJLP351;
    /**
     * Left null until printFromPrintTemplate first runs, then reused for all later template
     * lookups.
     */
    private PrintTemplateAccess mPrintAccess;

    public BluePrintContentJLP(JQPrinter device) {
        this.mJLP351=device;
    }

    class PrintLabel implements IPrintContent<OrderPrintBean> {
        /**
         * Read from the system config key "labelPrintedNumber" each time a PrintLabel is
         * constructed, passed through judgmentCostValue and parsed; a result that is not a plain
         * integer makes Integer.parseInt throw NumberFormatException, so construction fails.
         */
        private int labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(new ConfigSystemAccess(X.app()).query("labelPrintedNumber").getParamValue()));

        public PrintLabel() {}

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // The comparison is strict, so with a maximum of 10 a quantity of 10 still uses
            // "11002" and 11 switches to "11011"; if no template of the chosen type exists,
            // nothing is sent to the printer.
            if(printBean.getItemQty()>labelPrintMax){ //超过最大数量
                printFromPrintTemplate(printBean,"11011");
            }else{ //默认
                printFromPrintTemplate(printBean,"11002");
            }
        }
    }

    class PrintHdLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // getForHd() must be non-null because equals is called on it; only "是" or "1" print,
            // and any other value skips the label entirely.
            if (printBean.getForHd().equals("是") || printBean.getForHd().equals("1")) {
                printFromPrintTemplate(printBean, "11008");
            }
        }
    }

    public class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean,"11003");
        }
    }

    class PrintOrderStub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // 存根联
            printFromPrintTemplate(printBean, "11004");
        }
    }

    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // Two separate pages come out in this order, because each printFromPrintTemplate call
            // opens and closes its own page.
            printFromPrintTemplate(printBean, "11006");
            printFromPrintTemplate(printBean, "11007");
        }
    }


    public class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11007");
        }
    }

    /**
     * 按模板类型打印，无模板时返回 false
     * @param printBean
     * @param templateType
     * @throws Exception
     */
    private boolean printFromPrintTemplate(OrderPrintBean printBean, String templateType) throws Exception {
        // Created lazily with the application context and cached in the field for later calls.
        if (null == mPrintAccess) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> mTemplateList = mPrintAccess.queryByTemplateType(templateType);
        // A null or empty result returns false before any page command, so the printer receives
        // nothing for a type with no template rows.
        if(mTemplateList == null || mTemplateList.size() == 0){
            return false;
        }
        //get print paper info
        NoteConfig noteConfig = mTemplateList.get(0).getNoteConfig();
        // Only the first row's note config supplies paper size and type; the other rows' note
        // configs are not read.
        int paperWidth = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();

        // Millimetres become dots here; for example a 72 mm width becomes 72 * 8 = 576 dots.
        startPrint(paperWidth,paperHigh);
        for (PrintTemplate printTemplate : mTemplateList) {
            printInfo(printTemplate, printBean);
        }
        // A paper type ending in "lable" selects one page code and anything else selects the
        // other; the code is handed to endPrint.
        String pageLabel = (noteConfig.getPaperType().endsWith("lable")) ? "29402" : "29401";
        endPrint(pageLabel);
        return true;
    }

    /**
     * print information with one print template
     * @param printTemplate
     * @param printBean
     * @throws Exception
     */
    private void printInfo(PrintTemplate printTemplate, OrderPrintBean printBean) throws Exception {

        // An unrecognised type string leaves -1, which matches no case below, so that row draws
        // nothing.
        int printType = -1;
        switch (printTemplate.getPrintType()){
            case "barcode128":
                printType = 3;
                break;
            case "qrcode":
                printType = 2;
                break;
            case "line":
                printType = 1;
                break;
            case "text":
                printType = 0;
                break;
            case "list":
                printType = 4;
                break;
        }

        switch (printType) {
            case 0: //text Type
                ExtentConfigJson extentConfigJson = printTemplate.getExtentConfigJson();
                // Without an extent config the value is drawn as one line; with one, it is split
                // into several lines by the overload below.
                if(extentConfigJson == null){
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(),PrintContentUtil.getValueByFieldName(printTemplate.getContext(),printBean));
                }else {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), PrintContentUtil.getValueByFieldName(printTemplate.getContext(), printBean),extentConfigJson);
                }
                break;
            case 1: //line Type
                printLineTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(), printTemplate.getHigh(),printTemplate.getRotate());
                break;
            case 2: //qrCode Type
                printQrCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(),printTemplate.getWidth(), PrintContentUtil.getValueByFieldName(printTemplate.getContext(),printBean));
                break;
            case 3: //barcode128 Type
                String barCodeValue = "";
                // The bold field selects the barcode source here: 0 prints the order number and
                // any other value prints the order bar number; the template's context field is not
                // used for barcodes.
                if(printTemplate.getBold() == 0){
                    barCodeValue = printBean.getOrderNo();
                }else {
                    barCodeValue = printBean.getOrderBarNo();
                }
                printBarCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(),printTemplate.getWidth(),printTemplate.getHigh(),getRotateValue(printTemplate.getRotate()),barCodeValue);
                break;
            // List rows are accepted but produce no output.
            case 4: //list Type
                break;
        }
    }

    /**
     * 根据角度获取Barcode128 的旋转方向
     * @param angle
     * @return
     */
    private Barcode.BAR_ROTATE getRotateValue(int angle){

        // Any angle other than 0, 90, 180 or 270 falls back to ANGLE_0.
        switch (angle){
            case 0:
                return Barcode.BAR_ROTATE.ANGLE_0;
            case 90:
                return Barcode.BAR_ROTATE.ANGLE_90;
            case 180:
                return Barcode.BAR_ROTATE.ANGLE_180;
            case 270:
                return Barcode.BAR_ROTATE.ANGLE_270;
            default:
                return Barcode.BAR_ROTATE.ANGLE_0;
        }
    }


    /**
     * 结束打印
     *
     * @param pageType
     */
    private void endPrint(String pageType) {
        endLabel();
    }

    /**
     * 开始打印
     *
     * @param paperWidth
     * @param paperHigh
     */
    private void startPrint(int paperWidth, int paperHigh) {
        startLabel(paperWidth * RATE, paperHigh * RATE);
    }


    //开始，页面大小固定为 576 * 600 点
    private void startLabel(int width, int height) {
        mJLP351.jpl.page.start(
                0,
                0,
                576,
                600,
                Page.PAGE_ROTATE.x0);
    }

    //结束
    private void endLabel() {
        // The page is closed, then printed, then the paper is advanced to the start of the next
        // label so the following page begins aligned.
        mJLP351.jpl.page.end();
        mJLP351.jpl.page.print();
        mJLP351.jpl.feedNextLabelBegin();
    }

    //按坐标打印
    private void drawText(int x, int y, String txt, int txtsize, boolean bold) {
        // Coordinates and size are taken as printer dots and are not scaled by RATE, unlike the
        // template helpers.
        mJLP351.jpl.text.drawOut(x, y, txt, txtsize, bold, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.ROTATE_0);
    }

    //按对齐方式打印
    private void drawText(JQPrinter.ALIGN alignment, int y, String txt, int txtsize, boolean bold) {
        mJLP351.jpl.text.drawOut(alignment, y, txt, txtsize, bold, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.ROTATE_0);
    }

    /**
     * 打印二维码
     * @param x
     * @param y
     * @param width
     * @param qrCodeValue
     * @throws Exception
     */
    private void printQrCodeTemplate(int x, int y, int width, String qrCodeValue) throws Exception{
        // Position is converted from millimetres to dots; error correction is fixed at level H,
        // module unit x5, no rotation.
        mJLP351.jpl.barcode.QRCode(x * RATE, y * RATE, 0, Barcode.QRCODE_ECC.LEVEL_H, Barcode.BAR_UNIT.x5, JPL.ROTATE.ROTATE_0, qrCodeValue);
    }

    /**
     * 打印 barCode128
     * @param x
     * @param y
     * @param width
     * @param high
     * @param rotate
     * @param barCodeValue
     * @throws Exception
     */
    private void printBarCodeTemplate(int x, int y, int width, int high, Barcode.BAR_ROTATE rotate, String barCodeValue) throws Exception{
        // The top edge is moved down 2 mm before scaling, so y = 10 mm lands at 12 * 8 = 96 dots;
        // bar height is scaled the same way and bar unit is fixed at x2.
        mJLP351.jpl.barcode.code128(x * RATE, (y + 2) * RATE, high * RATE, Barcode.BAR_UNIT.x2, rotate, barCodeValue);
    }

    /**
     * 打印线条
     * @param x
     * @param y
     * @param width
     * @param high
     * @param rotate
     * @throws Exception
     */
    private void printLineTemplate(int x, int y, int width, int high,int rotate) throws Exception{
        // Non-vertical lines get the same 2 mm downward shift as barcodes.
        if(rotate != 90){
            y += 2;
        }
        // At 90 degrees the line runs down by high millimetres; otherwise it runs right by high.
        // For example x=5, y=10, high=20, rotate 0 gives y=12 and a line from (40,96) to (200,96)
        // dots, 1 dot thick.
        int endX = (rotate == 90) ? x : x + high;
        int endY = (rotate == 90) ? y + high : y;
        mJLP351.jpl.graphic.line(new Point(x * RATE, y * RATE), new Point(endX * RATE, endY * RATE), 1);
    }

    /**
     * 打印文本
     * @param x
     * @param y
     * @param textLength
     * @param checkBold
     * @param rotateValue
     * @param orderNo
     * @throws Exception
     */
    private void printTextTemplate(int x, int y, int textLength, int checkBold, int rotateValue, String orderNo) throws Exception{
        // The template's size level is mapped to a printer font height before drawing.
        int textSize = getTextHigh(textLength);

        mJLP351.jpl.text.drawOut(x * RATE,
                y * RATE,
                orderNo,
                textSize,
                checkBold == 1,
                false,false,
                false,
                Text.TEXT_ENLARGE.x1,
                Text.TEXT_ENLARGE.x1,
                getRotate(rotateValue));
    }

    /**
     * 打印文本
     * @param x
     * @param y
     * @param textLength
     * @param checkBold
     * @param rotateValue
     * @param orderNo
     * @param extentConfigJson
     * @throws Exception
     */
    private void printTextTemplate(int x, int y, int textLength, int checkBold, int rotateValue, String orderNo, ExtentConfigJson extentConfigJson) throws Exception{
        // The value is split into lines by PrintContentUtil; an empty list draws nothing.
        List<String> list = PrintContentUtil.formatTextList(orderNo, extentConfigJson);
        // Line spacing is the extent config's text height, or the size level when that is 0; for
        // example y=10 with spacing 5 puts lines at 10, 15 and 20 mm, that is 80, 120 and 160
        // dots.
        int lineY = extentConfigJson.getTextHight() == 0 ? textLength : extentConfigJson.getTextHight();
        for (int i = 0; i < list.size(); i++){
            mJLP351.jpl.text.drawOut(x * RATE,
                    (y + lineY * i) * RATE,
                    list.get(i),
                    getTextHigh(textLength),
                    checkBold == 1,
                    false,false,
                    false,
                    Text.TEXT_ENLARGE.x1,
                    Text.TEXT_ENLARGE.x1,
                    getRotate(rotateValue));
        }
    }

    /**
     * Both 90 and 1 map to ROTATE_90; any value not listed stays at ROTATE_0.
     */
    private JPL.ROTATE getRotate(int rotate){
        JPL.ROTATE tagertRotate = JPL.ROTATE.ROTATE_0;
        switch (rotate){
            case 0:
                tagertRotate = JPL.ROTATE.ROTATE_0;
                break;
            case 90:
            case 1:
                tagertRotate = JPL.ROTATE.ROTATE_90;
                break;
            case 180:
                tagertRotate = JPL.ROTATE.ROTATE_180;
                break;
            case 270:
                tagertRotate = JPL.ROTATE.ROTATE_270;
                break;
        }

        return tagertRotate;
    }

    /**
     * Size levels map to font heights as 1 to 25, 2 to 28, 3 or 4 to 30 and 5 to 60; any other
     * level gets the default of 28.
     */
    private int getTextHigh(int realTextHigh){

        int otherTextHigh = 28;
        switch (realTextHigh){
            case 1:
                otherTextHigh = 25;
                break;
            case 2:
                otherTextHigh = 28;
                break;
            case 3:
            case 4:
                otherTextHigh = 30;
                break;
            case 5:
                otherTextHigh = 60;
                break;
        }

        return otherTextHigh;
    }


}
