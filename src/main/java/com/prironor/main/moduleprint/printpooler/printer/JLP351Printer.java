/*
 * Renders label templates on a JLP351 through one JQPrinter, whose jpl page, text, barcode and
 * graphic helpers build the commands. initPrinter must run first because it creates that
 * JQPrinter, and openPrinter opens the Bluetooth port and then checks printer status. startPrint
 * opens a fixed-size page, the drawing calls add to it, and endPrint closes, prints and feeds to
 * the next label. Template coordinates are multiplied by RATE to get dots.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Point;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.jlp351.printer.JQPrinter;
import com.prironor.main.moduleprint.jlp351.printer.Port;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Barcode;
import com.prironor.main.moduleprint.jlp351.printer.jpl.JPL;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Page;
import com.prironor.main.moduleprint.jlp351.printer.jpl.Text;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class JLP351Printer implements IPrinter {

    /**
     * Stays null until initPrinter runs; every other method dereferences it.
     */
    private JQPrinter mJLP351 = null;

    private static final int RATE = 8;

    @Override
    public void initPrinter() {
        mJLP351 = new JQPrinter();
    }

    @Override
    public boolean openPrinter(String macAddress) throws Exception {
        // The result of open itself is not checked; success is decided only by getPrinterState.
        mJLP351.open(macAddress, JQPrinter.PRINTER_TYPE.JLP351);
        return getPrinterState();
    }

    @Override
    public void closePrinter(String macAddress) throws Exception {
        mJLP351.close();
    }

    @Override
    public void startPrint(int width, int printHeight, String paperType) throws Exception {
        // The page is always 576 by 600 dots and unrotated, whatever width, printHeight and
        // paperType are.
        mJLP351.jpl.page.start(0, 0, 576, 600, Page.PAGE_ROTATE.x0);
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        mJLP351.jpl.page.end();
        mJLP351.jpl.page.print();
        // After printing the paper is fed to the start of the next label.
        mJLP351.jpl.feedNextLabelBegin();
    }

    @Override
    public void printTextTemplate(int offsetX, int offsetY, int fontSize, int isBold, int rotation, int leftSpaceCount,
                                  int rightSpaceCount, String content, boolean cutLine) throws Exception {
        int minLetterSize = getTextHigh(fontSize);
        // Fonts 5 and up are moved up by fontSize - 1 units: fontSize 6 and offsetY 30 give 25, so
        // 200 dots.
        if(fontSize >= 5){
            offsetY = offsetY - fontSize + 1;
        }
        mJLP351.jpl.text.drawOut(offsetX * RATE, offsetY * RATE, content, minLetterSize, isBold == 1, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, getRotate(rotation));
    }

    @Override
    public void printTextTemplate(int offsetX, int offsetY, int fontSize, int isBold, int rotation, ExtentConfigJson textRow, String content) throws Exception {
        List<String> splitList = PrintContentUtil.formatTextList(content, textRow);
        // Line spacing is the text height when set, else fontSize. Example offsetY 10 and step 4:
        // lines at 80, 112 and 144 dots.
        int step = textRow.getTextHight() == 0 ? fontSize : textRow.getTextHight();
        for (int i = 0; i < splitList.size(); i++) {
            mJLP351.jpl.text.drawOut(offsetX * RATE, (offsetY + step * i) * RATE, splitList.get(i), getTextHigh(fontSize), isBold == 1, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, getRotate(rotation));
        }
    }

    @Override
    public void printQrCodeTemplate(int offsetX, int offsetY, int area, String content) throws Exception {
        // QR codes always use unit x5, level H and no rotation.
        mJLP351.jpl.barcode.QRCode(offsetX * RATE, offsetY * RATE, 0, Barcode.QRCODE_ECC.LEVEL_H, Barcode.BAR_UNIT.x5, JPL.ROTATE.ROTATE_0, content);
    }

    @Override
    public void printBarCodeTemplate(int offsetX, int offsetY, int lineWidth, int area, int rotation, String content) throws Exception {
        // Barcodes move down 4 units and rotation 90 is sent as 270; area becomes the bar height
        // in dots.
        offsetY += 4;
        if(rotation == 90){
            rotation = 270;
        }
        mJLP351.jpl.barcode.code128(offsetX * RATE, offsetY * RATE, area * RATE, getWidth(lineWidth), getRotateValue(rotation), content);
    }

    @Override
    public void printLineTemplate(int offsetX, int offsetY, int lineWidth, int area, int rotation) throws Exception {
        offsetY +=2;
        // Rotation 90 draws down, any other value to the right. Example offsetX 5, offsetY 10,
        // area 20, rotation 90: y becomes 12, so (40, 96) to (40, 256).
        int rx = rotation == 90 ? offsetX : offsetX + area;
        int ry = rotation == 90 ? offsetY + area : offsetY;
        mJLP351.jpl.graphic.line(new Point(offsetX * RATE, offsetY * RATE), new Point(rx * RATE, ry * RATE), 1);
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * Checks run in order: port open, status query, cover, paper, then battery; the first failing
     * check shows its toast and returns false.
     */
    private boolean getPrinterState() {
        if (mJLP351.getPortState() != Port.PORT_STATE.PORT_OPEND) {
            ToastUtil.showToast("蓝牙错误");
            return false;
        }

        if (mJLP351.getPrinterState(3000) == false) {
            ToastUtil.showToast("获取打印机状态失败");
            return false;
        }

        if (mJLP351.printerInfo.isCoverOpen) {
            ToastUtil.showToast("打印机纸仓盖未关闭");
            return false;
        }

        if (mJLP351.printerInfo.isNoPaper) {
            ToastUtil.showToast("打印机缺纸");
            return false;
        }
        if (mJLP351.printerInfo.isBatteryLow) {
            ToastUtil.showToast("打印机电量低");
            return false;
        }

        return true;
    }

    private JPL.ROTATE getRotate(int r) {
        JPL.ROTATE rotate = JPL.ROTATE.ROTATE_0;
        // Both 90 and 1 give ROTATE_90; any unlisted value keeps ROTATE_0.
        switch (r) {
            case 0:
                rotate = JPL.ROTATE.ROTATE_0;
                break;
            case 90:
            case 1:
                rotate = JPL.ROTATE.ROTATE_90;
                break;
            case 180:
                rotate = JPL.ROTATE.ROTATE_180;
                break;
            case 270:
                rotate = JPL.ROTATE.ROTATE_270;
                break;
        }
        return rotate;
    }

    private Barcode.BAR_ROTATE getRotateValue(int r) {
        Barcode.BAR_ROTATE rotate = Barcode.BAR_ROTATE.ANGLE_0;
        // Any unlisted rotation keeps ANGLE_0.
        switch (r) {
            case 0:
                rotate = Barcode.BAR_ROTATE.ANGLE_0;
                break;
            case 90:
                rotate = Barcode.BAR_ROTATE.ANGLE_90;
                break;
            case 180:
                rotate = Barcode.BAR_ROTATE.ANGLE_180;
                break;
            case 270:
                rotate = Barcode.BAR_ROTATE.ANGLE_270;
                break;
        }
        return rotate;
    }

    private Barcode.BAR_UNIT getWidth(int width) {
        Barcode.BAR_UNIT unit = Barcode.BAR_UNIT.x2;
        // Widths 1 to 7 map to the matching unit; any other value keeps x2.
        switch (width) {
            case 1:
                unit = Barcode.BAR_UNIT.x1;
                break;
            case 2:
                unit = Barcode.BAR_UNIT.x2;
                break;
            case 3:
                unit = Barcode.BAR_UNIT.x3;
                break;
            case 4:
                unit = Barcode.BAR_UNIT.x4;
                break;
            case 5:
                unit = Barcode.BAR_UNIT.x5;
                break;
            case 6:
                unit = Barcode.BAR_UNIT.x6;
                break;
            case 7:
                unit = Barcode.BAR_UNIT.x7;
                break;
        }
        return unit;
    }

    private int getTextHigh(int fontSize){
        // Returns text height in dots per template font size; 0, negatives and sizes above 9 get
        // 28.
        switch (fontSize){
            case 1: return 16;
            case 2: return 24;
            case 3: return 32;
            case 4: return 32;
            case 5: return 48;
            case 6: return 64;
            case 7: return 64;
            case 8: return 80;
            case 9: return 96;
            default:
                return 28;
        }
    }

    private int getYOffSet(int code){
        int offset;
        // Codes below 5 are returned as they are, 5 and 6 give 5, and anything above 6 gives 6.
        if(code < 5){
            offset = code;
        }else if(code == 5 || code == 6){
            offset = 5;
        }else{
            offset = 6;
        }
        return offset;
    }
}
