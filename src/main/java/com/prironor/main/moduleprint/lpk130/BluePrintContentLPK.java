/*
 * Turns stored print templates into drawing calls on an LPK130 page. A document names a template
 * type, and printFromPrintTemplate loads every template row of that type. It opens one page sized
 * from the first row's note config, draws each row through printInfo, and then prints the page.
 * Coordinates and sizes go through the RATE multiplier, while text size and rotation are first
 * mapped to small codes by getTextSize and getRotate. The inner IPrintContent classes choose the
 * template types and draw on the outer instance's printer, so they are created with
 * outerInstance.new.
 */
package com.prironor.main.moduleprint.lpk130;

import com.fujitsu.sdk.LPK130;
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

public class BluePrintContentLPK {

    /**
     * Created on first use in printFromPrintTemplate and reused for later documents printed by
     * this instance.
     */
    private PrintTemplateAccess mPrintAccess;
    /**
     * Scale from template units to the values passed to the LPK130 page calls, so a template x of
     * 10 is sent as 80.
     */
    private static final int RATE = 8;
    LPK130 mLpk130;

    public BluePrintContentLPK (LPK130 mLpk130) {
        this.mLpk130 = mLpk130;
    }

    /**
     * Returns false and touches the printer only when templates of the type exist. The page is
     * created before any element is drawn and printed after the last one, so all rows of one type
     * share a single page.
     */
    private boolean printFromPrintTemplate(OrderPrintBean bean,String templateType) throws Exception{
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> list = mPrintAccess.queryByTemplateType(templateType);
        if (list == null || list.size() == 0) {
            return false;
        }
        NoteConfig config = list.get(0).getNoteConfig();
        startPrint(config.getPaperWidth(), config.getPaperHigh());
        for (PrintTemplate template : list) {
            printInfo(template, bean);
        }
        endPrint(config.getPaperType().endsWith("lable") ? "29402" : "29401");
        return true;
    }

    private void printInfo(PrintTemplate template, OrderPrintBean bean) throws Exception{
        switch (template.getPrintType()) {
            case "barcode128":
                // The bold field picks the barcode content: 0 selects the order number, anything
                // else the order barcode number.
                printBarCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(), template.getHigh(),
                        template.getRotate(), template.getBold() == 0 ? bean.getOrderNo() : bean.getOrderBarNo());
                break;
            case "list":
                break;
            case "qrcode":
                printQrCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                break;
            case "text":
                // Without an extent config the text is one line; with one it is split into several
                // lines.
                if (template.getExtentConfigJson() == null) {
                    printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                            template.getBold(), template.getRotate(), PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                } else {
                    printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                            template.getBold(), template.getRotate(), PrintContentUtil.getValueByFieldName(template.getContext(), bean),
                            template.getExtentConfigJson());
                }
                break;
            case "line":
                printLineTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        template.getHigh(), template.getRotate());
            default:
                break;
        }
    }

    private void endPrint(String printfType) {
        mLpk130.NFCP_printPage(0, 1);
    }

    /**
     * Height is capped at 189 template units before scaling and width is not, so a height of 200
     * is sent as 1512 and a width of 60 as 480.
     */
    private void startPrint(int printWidth, int printHigh) {
        if (printHigh>189) {
            printHigh = 189;
        }
        mLpk130.NFCP_createPage(printWidth * RATE, printHigh * RATE);
    }


    private void printQrCodeTemplate(int startX, int startY, int flextionSize, String text) throws Exception{
        mLpk130.NFCP_Page_printQrCode(startX * RATE, startY * RATE, 0, 2, 1, text);
    }

    private void printBarCodeTemplate(int startX, int startY, int barWidth, int barHigh, int roatet,String text) throws Exception{
        // The barcode moves 2 units down before scaling, so startY 10 is sent as 96. Height is
        // scaled, but barWidth is passed unscaled.
        mLpk130.NFCP_Page_drawBar(startX * RATE, ( startY+2 )* RATE, text, 1, getRotate(roatet), barWidth, barHigh * RATE);
    }

    private void printLineTemplate(int startX,int startY ,int lineWidth,int lineHigh,int rotate) throws Exception{
        // Length comes from lineHigh. By default the line is horizontal: start (5,10) with
        // lineHigh 20 ends at (25,10) and is sent as (40,80) to (200,80). Rotate 90 makes it
        // vertical, ending at (5,30).
        int endX = startX + lineHigh;
        int endY = startY;
        if (rotate==90) {
            endX = startX;
            endY = startY+ lineHigh;
        }
        mLpk130.NFCP_Page_drawLine(startX* RATE,startY* RATE,endX* RATE,endY* RATE);
    }
    private void printTextTemplate(int startX, int startY, int flextionSize, int bold,
                                   int rotate, String text) throws Exception {
        int x = startX;
        int y = startY;
        // The anchor shifts by the mapped text size, to the right for 90 degrees and up for any
        // other rotation. For flextionSize 5 the size is 4, so startY 20 becomes 16 and is sent as
        // 128.
        if (rotate == 90) {
            x += getTextSize(flextionSize);
        }
        if (rotate != 90) {
            y -= getTextSize(flextionSize);
        }
        mLpk130.NFCP_Page_setText(x * RATE, y * RATE, text, getTextSize(flextionSize), getRotate(rotate),
                bold,false,false);
    }

    private void printTextTemplate(int startX, int startY, int flextionSize, int bold,
                                   int rotate, String text, ExtentConfigJson extendConfig) throws Exception{
        List<String> list = PrintContentUtil.formatTextList(text, extendConfig);

        // Line pitch is textHight, or flextionSize when textHight is 0.
        int lineSpace = extendConfig.getTextHight() == 0 ? flextionSize : extendConfig.getTextHight();
        for (int index = 0; index < list.size(); index++) {
            int x = startX;
            int y = startY;
            // Lines step away from the first one. With startY 20, flextionSize 5 (size 4) and
            // pitch 5, non-rotated lines land at y 16, 21 and 26. At 90 degrees x steps the other
            // way, as startX + size - pitch * index.
            if (rotate == 90) {
                x += getTextSize(flextionSize) - (lineSpace * index);
            }
            if (rotate != 90) {
                y -= getTextSize(flextionSize) - (lineSpace * index);
            }
            mLpk130.NFCP_Page_setText(x * RATE, y * RATE, list.get(index), getTextSize(flextionSize),
                    getRotate(rotate), bold,false,false);
        }
    }

    /***
     * 文本旋转角度
     *
     * @param rotate
     * @return
     */
    private int getRotate(int rotate) {
        // Angles other than 0, 90, 180 and 270, such as 45 or -90, fall back to code 0.
        switch (rotate) {
            case 0:
                return 0;
            case 90:
                return 1;
            case 180:
                return 2;
            case 270:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * 功能描述：<br/>
     * 返回字符字形大小<br/>
     *
     * @param flextionSize
     * @return
     */
    private int getTextSize(int flextionSize) {
        // Sizes 1–9 map onto 1–6, with 4 sharing 3, 7 sharing 5 and 9 sharing 6. Anything above 9
        // gives 7, and 0 or a negative gives 2.
        switch (flextionSize) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 5;
            case 8:
                return 6;
            case 9:
                return 6;
        }
        return flextionSize > 9 ? 7 : 2;
    }


    /**
     * 打印装运单客户联
     */
    public class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        @Override
        public void print	(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11003");
        }
    }

    /**
     * 打印装运单存根
     */
    class PrintOrderStub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11004");
        }
    }

    /**
     * 打印装运单配送联
     */
    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11006");
            // The two types print in sequence, each on its own page, and a missing first template
            // does not stop the second.
            printFromPrintTemplate(data, "11007");
        }
    }

    /**
     * 打印装运单配送存根
     */
    public class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11007");
        }
    }

    /**
     * 打印包件标签
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        private int labelPrintMax;
        public PrintLabel() {
            // The threshold is read once per PrintLabel; Integer.parseInt makes a non-numeric
            // config value throw at construction.
            labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(
                    new ConfigSystemAccess(X.app()).query("labelPrintedNumber").getParamValue()));
        }

        @Override
        public void print(OrderPrintBean data) throws Exception {
            // Only a quantity strictly above the threshold selects 11011. With a threshold of 10,
            // 11 items use 11011 and 10 items use 11002.
            if (data.getItemQty() > labelPrintMax) {
                printFromPrintTemplate(data, "11011");
            } else {
                printFromPrintTemplate(data, "11002");
            }
        }
    }


    /**
     * 打印HD标签
     */
    class PrintHdLabel implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            // getForHd must be non-null, because equals is called on it.
            if (data.getForHd().equals("是") || data.getForHd().equals("1")) {
                printFromPrintTemplate(data, "11008");
            }
        }
    }

}
