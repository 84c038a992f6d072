/*
 * Draws template pages through the static zpSDK_2 API. Coordinates and sizes go to the SDK
 * unscaled, with small fixed y corrections for each element type. All page state lives inside
 * zpSDK_2, not in this object. startPrint creates the page and sets TextPosWinStyle, the draw
 * methods add to that page, and endPrint prints and frees it. After failures, the message is read
 * from zpSDK_2.ErrorMessage and thrown as an Exception. openPrinter must succeed before a page is
 * created, and closePrinter ends the connection.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

import zpSDK.zpSDK.zpSDK_2;

public class XT413Printer implements IPrinter {

    private static final boolean IS_BOLD = false;
    private static final boolean ITALIC = false;
    private static final boolean UNDERLINE = false;
    private final int ANGLE = 0;
    private static final String FONT_NAME = "宋体";
    private static final boolean BOLD = true;
    /**
     * Every barcode is drawn as Code 128 and every 2D code as a QR code.
     */
    private static final zpSDK_2.BARCODE_TYPE barCodeType = zpSDK_2.BARCODE_TYPE.BARCODE_CODE128;
    private static final zpSDK_2.BARCODE2D_TYPE mBarcode2DType = zpSDK_2.BARCODE2D_TYPE.BARCODE2D_QRCODE;

    @Override
    public void initPrinter() {
        //智谱并没有初始化的步骤
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        // Tries to open up to three times. Only after the third failure does it show a toast and
        // call zp_close before returning false.
        boolean bRet = zpSDK_2.OpenPrinter(address);
        if (!bRet) {
            bRet = zpSDK_2.OpenPrinter(address);
        }
        if (!bRet) {
            bRet = zpSDK_2.OpenPrinter(address);
        }
        if (!bRet) {
            ToastUtil.showToast("打开打印失败！");
            zpSDK_2.zp_close();
        }
        return bRet;
    }

    @Override
    public void startPrint(int w, int h, String paperType) throws Exception {
        switch (paperType){
            case "29402":
                // Only this paper type checks the page-create result and throws on failure. For
                // 29401 the result of zp_page_create is ignored.
                if (!zpSDK_2.zp_page_create(w, h)) {
                    throw new Exception(zpSDK_2.ErrorMessage);
                }
                zpSDK_2.TextPosWinStyle = false;
                zpSDK_2.zp_page_clear();
                break;
            case "29401":
                zpSDK_2.zp_page_create(w, h);
                zpSDK_2.TextPosWinStyle = false;
                zpSDK_2.zp_page_clear();
                break;
            default:
                // For an unknown or other type, the case only logs, so no page is created for the
                // following draw calls.
                LogUtils.i("未知的纸张类型,无法开启打印");
                break;
        }
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        switch (paperType){
            case "29402":
                // Errors are checked before printing, and the page is freed on such an error too.
                // It is freed after zp_page_print, whether or not it succeeds. The check is
                // repeated after zp_goto_mark_label, so an error raised by that feed also throws.
                if (zpSDK_2.zp_printer_check_error()) {
                    zpSDK_2.zp_page_free();
                    throw new Exception(zpSDK_2.ErrorMessage);
                }

                if (!zpSDK_2.zp_page_print(false)) {
                    zpSDK_2.zp_page_free();
                    throw new Exception(zpSDK_2.ErrorMessage);
                }
                zpSDK_2.zp_page_free();

                zpSDK_2.zp_goto_mark_label(100);

                if (zpSDK_2.zp_printer_check_error()){
                    throw new Exception(zpSDK_2.ErrorMessage);
                }
                break;
            case "29401":
                // The print result is ignored here. Success depends on zp_printer_status_get(8000)
                // returning 0 after zp_printer_status_detect; otherwise it frees the page and
                // throws.
                zpSDK_2.zp_page_print(false);
                zpSDK_2.zp_printer_status_detect();
                if (zpSDK_2.zp_printer_status_get(8000) != 0) {
                    zpSDK_2.zp_page_free();
                    throw new Exception(zpSDK_2.ErrorMessage);
                }
                zpSDK_2.zp_page_free();
                break;
            default:
                // For an unknown type nothing is printed or freed; the case only logs.
                LogUtils.i("未知的纸张类型,无法结束打印");
                break;
        }
    }

    @Override
    public void printTextTemplate(
            int x,
            int y,
            int fontSize,
            int italic,
            int rotate,
            int alignLeft,
            int alignRight,
            String text,
            boolean isBold) throws Exception {
        if (fontSize > 2) {
            // A font size of 2 or less leaves y unchanged. Above that, y moves down by the excess,
            // so fontSize 5 at y = 10 draws at 13.
            y = y + (fontSize - 2); //字号大于2时按高出部分下移Y坐标做校正
        }
        // Only italic == 1 turns italic on. Bold is always off here, whatever isBold is. The SDK
        // size is fontSize + 1.
        zpSDK_2.zp_draw_text_ex(x, y, text, FONT_NAME, getTextSize(fontSize), rotate, italic == 1, IS_BOLD, UNDERLINE);
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int italic, int rotate, ExtentConfigJson extentConfigJson, String text) throws Exception {
        if (fontSize > 2) {
            // The offset is applied once to the base y, before the line loop.
            y = y + (fontSize - 2); //字号大于2时按高出部分下移Y坐标做校正
        }
        int size = getTextSize(fontSize);
        List<String> textList = PrintContentUtil.formatTextList(text, extentConfigJson);
        // The default line step is the mapped size, not the raw fontSize. With fontSize 3 and y =
        // 10, y becomes 11, the size is 4, and lines fall at 11, 15 and 19. At 90 degrees, lines
        // instead step left from x.
        int hight = size;
        if (extentConfigJson.getTextHight() != 0) {
            hight = extentConfigJson.getTextHight();
        }
        for (int i = 0; i < textList.size(); i++) {
            int indexY = y + hight * i;
            int indexX = x;

            if (rotate == 90) {
                indexY = y;
                indexX = x - hight * i;
            }
            zpSDK_2.zp_draw_text_ex(indexX, indexY, textList.get(i), FONT_NAME, size, rotate, italic == 1, IS_BOLD, UNDERLINE);
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int heightWidth, String text) throws Exception {
        y = y - 2; //Y坐标上移2做校正
        // The size passed to the SDK is heightWidth + 2. The angle is always ANGLE, which is 0.
        zpSDK_2.zp_draw_barcode2d(x, y, text, mBarcode2DType, 4, heightWidth + 2, ANGLE);
    }

    @Override
    public void printBarCodeTemplate(
            int x,
            int y,
            int fontSize,
            int heightWidth,
            int italic,
            String text
    )
            throws Exception
    {
        // italic is used as the barcode angle. Any positive value becomes 90 and moves y down by a
        // size-dependent amount: fontSize 2 at y = 10 gives 48, and sizes other than 1 to 3 get no
        // shift. A zero or negative value is passed on as the angle, with y moved up 2.
        int mAngle = italic;
        if (italic > 0){
            mAngle = 90; //旋转90度时Y坐标按字号校正
            if (fontSize == 1){
                y = y + 20;
            }
            if (fontSize == 2){
                y = y + 38;
            }
            if (fontSize == 3){
                y = y + 54;
            }
        }
        else{
            y = y- 2; //Y坐标上移2做校正
        }

        // fontSize goes to the SDK unchanged, right after heightWidth.
        zpSDK_2.zp_draw_barcode(x, y, text, barCodeType, heightWidth, fontSize, mAngle);
    }

    @Override
    public void printLineTemplate(
            int x,//起始x点
            int y,//起始y点
            int lineWidth,//线宽
            int length,//线长
            int rotate
    )
            throws Exception {
        // The upward shift applies to both ends. A horizontal line at x = 5, y = 10, length 20
        // runs from (5,7) to (25,7). A vertical one runs from (5,7) to (5,27).
        y = y - 3; //Y坐标上移3做校正
        int endX;
        int endY;
        if (rotate == 90) { //竖线,x不变
            endY = length + y;
            endX = x;
        } else { //横线,y不变
            endX = length + x;
            endY = y;
        }
        zpSDK_2.zp_draw_line(x, y, endX, endY, lineWidth);
    }

    @Override
    public void closePrinter(String address) {
        zpSDK_2.zp_close();
    }

    /**
     * The SDK size is always one more than the template font size.
     */
    private int getTextSize(int fontSize) {
        return fontSize + 1;
    }
}
