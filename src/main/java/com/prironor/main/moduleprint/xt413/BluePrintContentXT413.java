/*
 * Renders printouts for a Bluetooth label/receipt printer through the static zpSDK drawing calls.
 * Each nested IPrintContent class either picks a template type code and hands its bean to
 * printFromPrintTemplate, or (for the transport list) draws a fixed layout itself.
 * printFromPrintTemplate loads template rows through PrintTemplateAccess, opens a page sized by
 * the first row's NoteConfig, draws every row by its print type or draws one bitmap, and closes
 * the page. Drawing calls target the page made by startPrint, and endPrint prints and frees it, so
 * the order startPrint, draw, endPrint must hold. When PrintConfig.FORWARD_BACK is set, most
 * positions are mirrored against the paper width and height and text and barcodes are turned by
 * 180.
 */
package com.prironor.main.moduleprint.xt413;

import android.graphics.Bitmap;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.LoadOrder;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

import static zpSDK.zpSDK.zpSDK.*;

/**
 * 蓝牙打印小票
 */
class BluePrintContentXT413 {

    /**
     * 公司名称
     */
    private static final String COMPANY_NAME = "示例快运";
    /**
     * 旋转角度
     */
    private final int ANGLE = 0;
    /**
     * 字体名称
     */
    private static final String FONT_NAME = "宋体";
    private static final String FONT_NAME_HEITI = "黑体";
    /**
     * 字体大小
     */
    private static final int FONT_SIZE2 = 2;
    private static final int FONT_SIZE3 = 3;
    private static final int FONT_SIZE4 = 4;
    private static final int FONT_SIZE5 = 5;
    private static final int FONT_SIZE6 = 6;
    private static final int FONT_SIZE8 = 8;
    private static final int FONT_SIZE10 = 10;
    private static final int FONT_SIZE11 = 11;
    private static final int FONT_SIZE14 = 14;
    /**
     * 斜体
     */
    private static final boolean ITALIC = false;
    /**
     * 下划线
     */
    private static final boolean UNDERLINE = false;
    /**
     * 字体是否加粗
     */
    private static final boolean IS_BOLD = false;
    /**
     * Bold flag used only for the transport list title; IS_BOLD supplies false for the other lines
     * of that layout.
     */
    private static final boolean BOLD = true;
    /**
     * 微信号
     */
    public static final String WEIXIN = "123456789";
    /**
     * 一维码类型
     */
    private static final BARCODE_TYPE barCodeType = BARCODE_TYPE.BARCODE_CODE128;
    private static final BARCODE_TYPE barcodeType39 = BARCODE_TYPE.BARCODE_CODE39;
    private static final BARCODE_TYPE barcodeType93 = BARCODE_TYPE.BARCODE_CODE93;
    /**
     * 二维码类型
     */
    private static final BARCODE2D_TYPE mBarcode2DType = BARCODE2D_TYPE.BARCODE2D_QRCODE;
    /**
     * 打印模板数据读写类
     */
    private PrintTemplateAccess mPrintAaccess;

    /**
     * 开始打印
     *
     * @param width  纸张宽度
     * @param height 纸张高度
     * @throws Exception
     */
    private void startPrint(int width, int height, String paperType) throws Exception {
        // Paper codes: "29402" is chosen for templates whose paper type ends with "lable", and
        // "29401" for every other paper type; endPrint must get the same code.
        switch (paperType) {
            case "29402":
                // On the label path, a failed page creation aborts at once with the SDK's
                // ErrorMessage text.
                if (!zp_page_create(width, height)) {
                    throw new Exception(ErrorMessage);
                }
                TextPosWinStyle = false;
                zp_page_clear();
                break;
            case "29401":
                // The receipt path does not check the return value here; printer failures are only
                // caught by the status query in endPrint.
                zp_page_create(width, height);
                TextPosWinStyle = false;
                zp_page_clear();
                break;
            default:
                // An unknown code only logs, so no page is created here for the drawing that
                // follows.
                LogUtils.i("未知的纸张类型,无法开启打印");
                break;

        }
    }

    private void endPrint(String paperType) throws Exception {
        switch (paperType) {
            case "29401":
                zp_page_print(false);
                zp_printer_status_detect();
                // Waits for the status reply with the given 8000 argument; any non-zero result
                // frees the page and throws, and a zero result frees it below.
                int ret = zp_printer_status_get(8000);
                if (ret != 0) {
                    zp_page_free();
                    throw new Exception(ErrorMessage);
                }
                zp_page_free();
                break;
            case "29402":
                // The label path checks for a printer error before printing, and every failure
                // branch frees the page first so the page buffer is not left allocated.
                if (zp_printer_check_error()) {
                    zp_page_free();
                    throw new Exception(ErrorMessage);
                }
                boolean ispass = zp_page_print(false);
                if (!ispass) {
                    zp_page_free();
                    throw new Exception(ErrorMessage);
                }
                zp_page_free();
                // 这里一定要施放空间
                // 标签纸走纸，走到黑标位置
                zp_goto_mark_label(100);
                if (zp_printer_check_error()) {
                    throw new Exception(ErrorMessage);
                }
                break;
            default:
                LogUtils.i("未知的纸张类型,无法结束打印");
                break;
        }

    }


    /**
     * 绘制模板信息
     */
    private <T> void printFromPrintTemplate(T t, String templateType) throws Exception {
        // Created once with the application context and then reused by every inner print class.
        if (mPrintAaccess == null)
            mPrintAaccess = new PrintTemplateAccess(X.app());
        List<PrintTemplate> list = mPrintAaccess.queryByTemplateType(templateType);
        // With no template rows for this type the method returns before startPrint, so nothing is
        // printed and no error is raised.
        if (list == null || list.size() == 0)
            return;
        // Paper size and type come from the first row only, so all rows of one template type share
        // that page.
        NoteConfig noteConfig = list.get(0).getNoteConfig();
        startPrint(noteConfig.getPaperWidth(),
                noteConfig.getPaperHigh(),
                noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401");
        //是否使用指令打印，false是使用图片打印
        if (Config.printByCommond) {
            for (PrintTemplate printTemplate : list) {
                printInfo(printTemplate, t);
            }
        } else {
            Bitmap bitmap = PrintContentUtil.getBitmapOfService(t, templateType);
            zp_draw_bitmap(bitmap, 1, 1);
        }
        // Repeats the same suffix test as the startPrint call so that both calls get the same
        // paper code.
        endPrint(noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401");
    }

    /**
     * 所有模板的打印都汇总到这里
     *
     * @param p 单个模板的数据
     * @param t 模板中的各个字段值
     * @param <T> 任何本地数据都可以
     * @throws Exception
     */
    private <T> void printInfo(PrintTemplate p, T t) throws Exception {
        NoteConfig noteConfig = p.getNoteConfig();
        // Print types other than the four drawn cases, including "list", draw nothing.
        switch (p.getPrintType()) {
            case "qrcode"://二维码
                if (PrintConfig.FORWARD_BACK) {
                    // Mirrored QR position is paper size minus the offset and a multiple of width,
                    // e.g. paper 70x50, x=10, y=5, width=2 gives x=70-10-10=50 and y=50-5-18=27.
                    printQrCodeTemplate(noteConfig.getPaperWidth() - p.getIntX() - p.getWidth() * 5,
                            noteConfig.getPaperHigh() - p.getIntY() - p.getWidth() * 9,
                            p.getWidth(),
                            PrintContentUtil.getValueByFieldName(p.getContext(), t));
                }else
                    printQrCodeTemplate(p.getIntX(),
                            p.getIntY(),
                            p.getWidth(),
                            PrintContentUtil.getValueByFieldName(p.getContext(), t));
                break;
            case "barcode128"://一维码
                if (PrintConfig.FORWARD_BACK) {
                    // Mirrored barcode: x becomes width minus x, y subtracts the bar height plus
                    // 2, and the rotation is forced to 180, e.g. paper 70x50, x=5, y=10, high=8
                    // gives (65,30).
                    printBarCodeTemplate(noteConfig.getPaperWidth() - p.getIntX(),
                            noteConfig.getPaperHigh() - p.getIntY() - p.getHigh() - 2,
                            p.getWidth(),
                            p.getHigh(),
                            180,
                            PrintContentUtil.getValueByFieldName(p.getContext(), t));
                }else
                    printBarCodeTemplate(p.getIntX(),
                            p.getIntY(),
                            p.getWidth(),
                            p.getHigh(),
                            p.getRotate(),
                            PrintContentUtil.getValueByFieldName(p.getContext(), t));
                break;
            case "text"://文本
                // The mirrored branch always uses the width-wrapping overload, ignoring any
                // ExtentConfigJson; with textSize 3 (font 4), paper height 50 and y=10, y becomes
                // 50-10-4-10=26.
                if (PrintConfig.FORWARD_BACK) {
                    printTextTemplate(noteConfig.getPaperWidth() - p.getIntX(),
                            noteConfig.getPaperHigh() - p.getIntY() - getTextSize(p.getTextSize()) - 10,
                            p.getTextSize(),
                            p.getBold(),
                            ANGLE + 180,
                            p.getContext(),
                            p.getWidth(),
                            t);
                    break;
                }
                // Without extent settings the text wraps by the template width; otherwise wrapping
                // and line height come from the extent settings.
                if (p.getExtentConfigJson() == null)
                    printTextTemplate(p.getIntX(),
                            p.getIntY(),
                            p.getTextSize(),
                            p.getBold(),
                            p.getRotate(),
                            p.getContext(),
                            p.getWidth(),
                            t);
                else
                    printTextTemplate(p.getIntX(),
                            p.getIntY(),
                            p.getTextSize(),
                            p.getBold(),
                            p.getRotate(),
                            p.getContext(),
                            p.getExtentConfigJson(),
                            t);
                break;
            case "line"://线段
                if (PrintConfig.FORWARD_BACK) {
                    // The mirrored line reuses the text-size offset on y, and the template height
                    // is passed as the line length.
                    printLineTemplate(noteConfig.getPaperWidth() - p.getIntX(),
                            noteConfig.getPaperHigh() - p.getIntY() - getTextSize(p.getTextSize()) - 10,
                            p.getWidth(),
                            p.getHigh(),
                            p.getRotate());
                }else
                    printLineTemplate(p.getIntX(),
                            p.getIntY(),
                            p.getWidth(),
                            p.getHigh(),
                            p.getRotate());
                break;
            case "list":
                break;
        }
    }

    /**
     * 二维码
     *
     * @param x
     * @param y
     * @param width
     * @param content
     * @throws Exception
     */
    private void printQrCodeTemplate(int x, int y, int width, String content) throws Exception {
        LogUtils.i("x=" + x + "  y=" + y);
        // The QR symbol type and the 4 argument are fixed, width sets the size, and the rotation
        // is always ANGLE (0) even in mirrored mode.
        zp_draw_barcode2d(x, y, content, mBarcode2DType, 4, width, ANGLE);
    }

    /**
     * 一维码
     *
     * @param x
     * @param y
     * @param width
     * @param height
     * @param rotate
     * @param content
     * @throws Exception
     */

    private void printBarCodeTemplate(int x, int y, int width, int height, int rotate, String content) throws Exception {
        // The SDK call takes the bar height before the module width, the reverse of this method's
        // parameter order.
        zp_draw_barcode(x, y, content, barCodeType, height, width, rotate);
    }

    /**
     * width is the stroke thickness and y1 is the line length.
     */
    private void printLineTemplate(int x, int y, int width, int y1, int rotate) throws Exception {
        int y2 = y;
        int x2 = x;
        if (PrintConfig.FORWARD_BACK) {
            // Rotation 90 draws a vertical line and any other value a horizontal one, and mirrored
            // mode extends it the other way, e.g. (10,20) with length 30 and rotation 90 ends at
            // (10,50), or at (10,-10) when mirrored.
            if (rotate == 90) {
                y2 = y - y1;
            } else {
                x2 = x - y1;
            }
        }else
            if (rotate == 90) {
                y2 = y + y1;
            } else {
                x2 = x + y1;
            }
        LogUtils.i(String.format("x=%s,y=%s,endX=%s,endY=%s",x,y,x2,y2));
        zp_draw_line(x, y, x2, y2, width);
    }

    private <T> void printTextTemplate(int x, int y, int size, int isbold, int rotate, String context, int width, T t) throws Exception {
        // Rotation value 1 marks vertical text, not an angle: characters are stacked one by one,
        // and size, bold and width are ignored.
        if (rotate == 1)
            printVText(x, y, PrintContentUtil.getValueByFieldName(context, t));
        else
            printText(x, y, size, isbold, rotate, width, PrintContentUtil.getValueByFieldName(context, t));
    }

    private <T> void printTextTemplate(int x, int y, int size, int isbold, int rotate, String context, ExtentConfigJson extentConfigJson, T t) throws Exception {
        // Same vertical-text marker as the width-based overload.
        if (rotate == 1)
            printVText(x, y, PrintContentUtil.getValueByFieldName(context, t));
        else
            printText(x, y, size, isbold, rotate, extentConfigJson, PrintContentUtil.getValueByFieldName(context, t));
    }

    private void printText(int x, int y, String text) {
        // Fixed font, FONT_SIZE3, no rotation and no styling; used for each character of vertical
        // text.
        zp_draw_text_ex(x, y, text, FONT_NAME, FONT_SIZE3, 0, false, false, false);
    }

    private void printText(int x, int y, int size, int isbold, int rotate, int width, String text) {
        // Font size is the template size plus one, and each wrapped line moves by that size, e.g.
        // size 3 gives lines at y, y+4, y+8, or y, y-4, y-8 when mirrored.
        int fontSize = getTextSize(size);
        //计算消息内容的长度，如果超出了设定的行宽最大长度，就会换行，并且计算出打印文本需要的行数。retStrList记录了要打印的文本行
        List<String> retStrList = PrintContentUtil.formatTextList(text, (double) fontSize, width);
        for (int i = 0; i < retStrList.size(); i++) {
            if (PrintConfig.FORWARD_BACK)
                zp_draw_text_ex(x, y - (fontSize) * i, retStrList.get(i), FONT_NAME, fontSize, rotate, isbold == 1, false, false);
            else     //每次打印文本后，当前坐标都会移动，然后循环打印多行文本
                zp_draw_text_ex(x, y + (fontSize) * i, retStrList.get(i), FONT_NAME, fontSize, rotate, isbold == 1, false, false);
        }
    }

    private void printText(int x, int y, int size, int isbold, int rotate, ExtentConfigJson extentConfigJson, String text) {
        int fontSize = getTextSize(size);
        //计算消息内容的长度，如果超出了设定的行宽最大长度，就会换行，并且计算出打印文本需要的行数。retStrList记录了要打印的文本行
        List<String> retStrList = PrintContentUtil.formatTextList(text, extentConfigJson);
        // A textHight of 0 falls back to the font size; with rotation 90 lines step left in x
        // while y stays fixed, otherwise they step down in y.
        int textHight = extentConfigJson.getTextHight() == 0 ? fontSize : extentConfigJson.getTextHight();
        for (int i = 0; i < retStrList.size(); i++) {
            //每次打印文本后，当前坐标都会移动，然后循环打印多行文本
            zp_draw_text_ex(rotate == 90 ? x - (textHight) * i : x,
                    rotate == 90 ? y : y + (textHight) * i, retStrList.get(i), FONT_NAME, fontSize, rotate, isbold == 1, false, false);
        }
    }

    private void printVText(int x, int y, String str) {
        // Null or empty text draws nothing.
        if (str == null || str.length() == 0) {
            return;
        }
        int x1 = x;
        int y1 = y;
        char[] chars1 = str.toCharArray();
        for (char chars : chars1) {
            // Each character is drawn one unit right of x with a fixed step of 4 down, e.g. "AB"
            // at (10,5) puts A at (11,5) and B at (11,9).
            printText(x1 + 1, y1, String.valueOf(chars));
            y1 = y1 + 4;
        }
    }

    private int getTextSize(int size) {
        // Template sizes are stored one below the SDK font size; mirrored offsets in printInfo use
        // the same mapping.
        return size + 1;
    }

    public class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        /**
         * Inner classes are non-static because they call the outer drawing helpers and share
         * mPrintAaccess; each one only selects a template type code.
         */
        @Override
        public void print(OrderPrintBean order) throws Exception {
            printFromPrintTemplate(order, "11003");
        }
    }


    public class PrintOrderSub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean order) throws Exception {
            printFromPrintTemplate(order, "11004");
        }
    }

    public class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean order) throws Exception {
            printFromPrintTemplate(order, "11006");
        }
    }

    /**
     * 派车单
     */
    public class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean order) throws Exception {
            printFromPrintTemplate(order, "11007");
        }
    }

    /**
     * 运输清单回执
     */
    public class PrintTransport implements IPrintContent<VoyageDtlPrintBean> {

        @Override
        public void print(VoyageDtlPrintBean voyageDtl) throws Exception {
            List<LoadOrder> orderList = voyageDtl.getOrderList();
            // Page height grows by 4 per order on a 50 base, e.g. 5 orders give height 70 while
            // the last row sits at y=34+4*5=54.
            startPrint(70, orderList.size() * 4 + 50, "29401");

            zp_draw_text_ex(15, 6,
                    "示例快运运输清单", FONT_NAME, FONT_SIZE5, 0, BOLD, false, false);
            zp_draw_text_ex(1, 16,
                    String.format("驾驶员:%s %s", voyageDtl.getDriverName1(), voyageDtl.getDriverMobile1()),
                    FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            zp_draw_text_ex(1, 20,
                    "车牌号:" + voyageDtl.getTruckCode(), FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            zp_draw_text_ex(1, 24,
                    "总运费:" + voyageDtl.getTotalInfoAmountFreight(), FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            zp_draw_text_ex(31, 24,
                    "总件数:" + voyageDtl.getTotalQty(), FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            zp_draw_text_ex(1, 28,
                    "车费:" + voyageDtl.getTotalInfoAmountFreight(), FONT_NAME, FONT_SIZE3, 0, false, false, false);
            zp_draw_text_ex(31, 28,
                    "发车时间:" + voyageDtl.getTransportTime(), FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            // Thickness-2 rule across the full 70-wide page, separating the header fields from the
            // order table.
            zp_draw_line(1, 30, 70, 30, 2);

            int y = 34;
            // Left edges of the three columns: order number, item count and goods description.
            final int x1 = 1, x2 = 26, x3 = 51;
            zp_draw_text_ex(x1, y,
                    "运单号", FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            zp_draw_text_ex(x2, y,
                    "件数", FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            zp_draw_text_ex(x3, y,
                    "货物名称", FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);

            for (int i = 0; i < orderList.size(); i++) {
                // y is advanced before drawing, so the first order row lands 4 below the header
                // row at 34.
                y += 4;
                LoadOrder order = orderList.get(i);
                zp_draw_text_ex(x1, y,
                        order.getOrderNo(), FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
                zp_draw_text_ex(x2, y,
                        "" + order.getItemQty(), FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
                zp_draw_text_ex(x3, y,
                        order.getItemDesc(), FONT_NAME, FONT_SIZE3, 0, IS_BOLD, false, false);
            }
            endPrint("29401");
        }
    }

    /**
     * 打印运输大标签
     */
    class PrintTransportLabel implements IPrintContent<TransportHdrPrintBean> {

        /**
         * Empty body: this class opens no page and prints nothing.
         */
        @Override
        public void print(TransportHdrPrintBean transportHdr) throws Exception {
        }
    }

    /**
     * 打印调度单小标签
     */
    public class PrintVoyage implements IPrintContent<VoyageDtlPrintBean> {
        @Override
        public void print(VoyageDtlPrintBean voyageDtl) throws Exception {
            printFromPrintTemplate(voyageDtl, "11010");
        }
    }

    /**
     * 打印签收大标签
     */
    class PrintHdLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean order) throws Exception {
            // The signed-receipt label prints only when the flag is "是" or "1"; any other value
            // prints nothing.
            if (order.getForHd().equals("是") || order.getForHd().equals("1"))
                printFromPrintTemplate(order, "11008");
        }
    }

    /**
     * 签收小标签
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        /**
         * Item-count threshold that chooses the small-label template.
         */
        private int labelPrintMax;
        public PrintLabel(int max){
            labelPrintMax = max;
        }
        @Override
        public void print(OrderPrintBean order) throws Exception {
            // Counts above the threshold use template "11011" and the rest use "11002", e.g. with
            // max 10, a quantity of 12 picks "11011" and a quantity of 10 picks "11002".
            if (order.getItemQty() > labelPrintMax){
                printFromPrintTemplate(order, "11011");
            }else
                printFromPrintTemplate(order, "11002");
        }
    }

}
