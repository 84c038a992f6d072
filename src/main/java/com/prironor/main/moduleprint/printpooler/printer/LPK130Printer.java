/*
 * Prints waybill or label templates on one of two shared LPK130 connections kept in
 * PrintLPKManage, with the constructor flag choosing which. openPrinter must succeed before
 * anything else because it is the only place mLpk130 is assigned. startPrint creates a page, the
 * text, QR code, barcode and line calls draw onto it, and endPrint prints it. The connection is
 * owned by PrintLPKManage, so initPrinter and closePrinter do nothing.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.fujitsu.sdk.LPK130;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.lpk130.PrintLPKManage;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * 富士通面单模板打印
 */
public class LPK130Printer implements IPrinter {

    /**
     * True selects the order printer connection, false the label printer connection.
     */
    private boolean isOrderPrinter;

    private static final int RATE = 8;

    /**
     * Null until openPrinter succeeds; set only on its last branch.
     */
    LPK130 mLpk130;

    public LPK130Printer(boolean isOrderPrinter) {
        this.isOrderPrinter = isOrderPrinter;
    }

    @Override
    public void initPrinter() {
    }

    @Override
    public boolean openPrinter(String macAddress) throws Exception {
        // A cleared connect flag only shows a toast; a set flag with the device disconnected also
        // starts a reconnect. Both return false, so printing waits for a later attempt.
        if (isOrderPrinter) {
            if (!PrintLPKManage.isOrderConnect) {
                ToastUtil.showToast("运单打印机连接断开，正在重新连接！");
                return false;
            } else if (!PrintLPKManage.orderPrint.isDeviceConnected()) {
                PrintLPKManage.connectBtPort();
                ToastUtil.showToast("运单打印机连接断开，正在重新连接！");
                return false;
            } else {
                mLpk130 = PrintLPKManage.orderPrint;
            }
        } else {
            if (!PrintLPKManage.isLabelConnect) {
                ToastUtil.showToast("标签打印机连接断开，正在重新连接！");
                return false;
            } else if (!PrintLPKManage.labelPrint.isDeviceConnected()) {
                PrintLPKManage.connectBtPort();
                ToastUtil.showToast("标签打印机连接断开，正在重新连接！");
                return false;
            } else {
                mLpk130 = PrintLPKManage.labelPrint;
            }
        }
        return true;
    }

    /**
     * 创建打印页面，宽和高按毫米数*8换算为点数，高度最大189毫米
     *
     * @param width 纸张宽度（毫米）
     * @param printHeight 纸张高度（毫米）
     * @throws Exception
     */
    @Override
    public void startPrint(int width, int printHeight, String paperType) throws Exception {
        // Example: 200 mm is clamped to 189, giving a page height of 1512 dots.
        if(printHeight > 189){
            printHeight = 189;
        }
        mLpk130.NFCP_createPage(width * RATE, printHeight * RATE);
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        mLpk130.NFCP_printPage(0, 1);
    }

    @Override
    public void printTextTemplate(int offsetX, int offsetY, int fontSize, int isBold, int rotation, int leftSpaceCount,
                                  int rightSpaceCount, String content, boolean cutLine) throws Exception {
        // Rotation 90 shifts x right by the text size, other rotations shift y up by it, clamped
        // at 0. Example fontSize 5 (size 4), offsetX 10, offsetY 3, rotation 0: y becomes 0, so
        // (80, 0).
        int minx = rotation == 90 ? offsetX + getTextSize(fontSize) : offsetX;
        minx = Math.max(minx, 0);
        int miny = rotation == 90 ? offsetY : offsetY - getTextSize(fontSize);
        miny = Math.max(miny, 0);
        mLpk130.NFCP_Page_setText(minx * RATE, miny * RATE, content, getTextSize(fontSize), getRotate(rotation), isBold, false, false);
    }

    @Override
    public void printTextTemplate(int offsetX, int offsetY, int fontSize, int isBold, int rotation, ExtentConfigJson textRow, String content) throws Exception {
        List<String> splitList = PrintContentUtil.formatTextList(content, textRow);
        // Line spacing is the text height when set, else fontSize.
        int step = textRow.getTextHight() == 0 ? fontSize : textRow.getTextHight();
        for (int i = 0; i < splitList.size(); i++) {
            // With rotation 90 each line moves left by step, otherwise down. Example fontSize 3,
            // step 3, offsetY 20: miny 17, 20, 23, so 136, 160, 184 dots.
            int minx = rotation == 90 ? offsetX + getTextSize(fontSize) - step * i : offsetX;
            minx = Math.max(minx, 0);
            int miny = rotation == 90 ? offsetY : offsetY - getTextSize(fontSize) + step * i;
            miny = Math.max(miny, 0);
            mLpk130.NFCP_Page_setText(minx * RATE, miny * RATE, splitList.get(i), getTextSize(fontSize), getRotate(rotation), isBold, false, false);
        }
    }

    @Override
    public void printQrCodeTemplate(int offsetX, int offsetY, int area, String content) throws Exception {
        mLpk130.NFCP_Page_printQrCode(offsetX * RATE, offsetY * RATE, 0, 2, 1, content);
    }

    @Override
    public void printBarCodeTemplate(int offsetX, int offsetY, int lineWidth, int area, int rotation, String content) throws Exception {
        // Rotation 90 is sent as 270, code 3; area becomes the bar height in dots.
        if(rotation == 90){
            rotation = 270;
        }
        mLpk130.NFCP_Page_drawBar(offsetX * RATE, offsetY * RATE, content, 1, getRotate(rotation), lineWidth, area * RATE);
    }

    @Override
    public void printLineTemplate(int offsetX, int offsetY, int lineWidth, int area, int rotation) throws Exception {
        // Rotation 90 draws down, any other value to the right. Example offsetX 5, offsetY 10,
        // area 30, rotation 0: (40, 80) to (280, 80).
        int rx = rotation == 90 ? offsetX : offsetX + area;
        int ry = rotation == 90 ? offsetY + area : offsetY;
        mLpk130.NFCP_Page_drawLine(offsetX * RATE, offsetY * RATE, rx * RATE, ry * RATE);
    }

    /**
     * 默认打印偏移量为-2
     */
    @Override
    public int getYOffset() {
        return -2;
    }

    private int getRotate(int r) {
        // 0, 90, 180 and 270 map to 0 to 3; any other value gives 0.
        int ro = 0;
        switch (r) {
            case 0:
                ro = 0;
                break;
            case 90:
                ro = 1;
                break;
            case 180:
                ro = 2;
                break;
            case 270:
                ro = 3;
                break;
        }
        return ro;
    }

    /**
     * 将字号模式转换为尺寸
     */
    private int getTextSize(int fontSize) {
        int textSize;
        // Sizes 1 to 9 map to 1 to 6; above 9 gives 7, and 0 or below gives 2.
        switch (fontSize) {
            case 1:
                textSize = 1;
                break;
            case 2:
                textSize = 2;
                break;
            case 3:
                textSize = 3;
                break;
            case 4:
                textSize = 3;
                break;
            case 5:
                textSize = 4;
                break;
            case 6:
                textSize = 5;
                break;
            case 7:
                textSize = 5;
                break;
            case 8:
                textSize = 6;
                break;
            case 9:
                textSize = 6;
                break;
            default:
                if (fontSize > 9) {
                    textSize = 7;
                } else {
                    textSize = 2;
                }
                break;
        }
        return textSize;
    }

    /**
     * Left empty because PrintLPKManage keeps the connection open for later jobs.
     */
    @Override
    public void closePrinter(String macAddress) throws Exception {
    }
}
