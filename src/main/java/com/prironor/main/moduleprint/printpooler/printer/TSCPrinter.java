/*
 * Turns template drawing calls into printer command strings for a TSC printer and sends them
 * through one TSCActivity port. initPrinter must run before any other call, because it creates the
 * tsc object that every other method uses. A job then runs openPrinter, startPrint (page setup and
 * buffer clear), any number of text, QR, barcode and line calls that append commands, endPrint to
 * print, and closePrinter. Template coordinates are multiplied by RATE to get printer dots.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.example.tscdll.TSCActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class TSCPrinter implements IPrinter {

    TSCActivity tsc;
    /**
     * Scale from template units to printer dots, for example x = 10 becomes 80.
     */
    private final int RATE = 8;

    @Override
    public void initPrinter() {
        tsc = new TSCActivity();
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        String connectResult = tsc.openport(address);
        // The port reports success as the string "1". Any other result gives false, including
        // null.
        return "1".equals(connectResult);
    }

    @Override
    public void closePrinter(String address) throws Exception {
        tsc.closeport();
    }

    @Override
    public void startPrint(int w, int h, String paperType) throws Exception {
        // A null paperType throws NullPointerException from the string switch. An unknown type
        // only shows a toast, so no setup or buffer clear is sent before drawing starts.
        switch (paperType){
            case "29402":
                tsc.setup(w, h, 10, 5, 0, 3, 3); //连续纸
                tsc.clearbuffer(); //清除标签到打印机缓存
                break;
            case "29401":
                tsc.setup(w, h, 3, 5, 0, 0, 3); // 53单纸
                tsc.clearbuffer(); //清除标签到打印机缓存
                break;
            default:
                ToastUtil.showToast("未知的纸张类型,无法开启打印");
                break;
        }
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        // Always prints one label set with one copy, for every paper type.
        tsc.printlabel(1, 1); // 打印份数未实现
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

        String code = "TEXT " + x * RATE + "," +  y * RATE + ",\"FONT001\"," + rotate + ", " + getScanSize(fontSize) + ", " + getScanSize(fontSize) + ",\"";

        tsc.sendcommand(code);
        tsc.sendcommand(text.getBytes("GB2312"));
        tsc.sendcommand("\"\n");
    }

    //textHight为行高度
    @Override
    public void printTextTemplate(int x, int y, int fontSize, int italic, int rotate, ExtentConfigJson extentConfigJson, String text) throws Exception {
        // Each wrapped line is a separate TEXT command. The line step is fontSize in template
        // units unless getTextHight is non-zero.
        List<String> textList = PrintContentUtil.formatTextList(text, extentConfigJson);
        int hight = fontSize;
        if (extentConfigJson.getTextHight() != 0) {
            hight = extentConfigJson.getTextHight();
        }
        for (int i = 0; i < textList.size(); i++) {
            // Lines move down by the step, so y = 10 with a step of 4 gives 10, 14 and 18. At 90
            // degrees, y stays fixed and each line moves left in x instead.
            int indexY = y + hight * i;
            int indexX = x;

            if (rotate == 90) {
                indexY = y;
                indexX = x - hight * i;
            }

            String code = "TEXT " + indexX * RATE + "," +  indexY * RATE + ",\"FONT001\"," + rotate + ", " + getScanSize(fontSize) + ", " + getScanSize(fontSize) + ",\"";

            tsc.sendcommand(code);
            tsc.sendcommand(textList.get(i).getBytes("GB2312"));
            tsc.sendcommand("\"\n");
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int heightWidth, String text) throws Exception {
        String printCommand = String.format("QRCODE %S,%S,H,3,A,0,M2,S4,\"%s\"\n", x * RATE, y * RATE, text);
        tsc.sendcommand(printCommand);
    }

    @Override
    public void printBarCodeTemplate(
            int x,
            int y,
            int fontSize,
            int heightWidth,
            int rotate,
            String text
    )throws Exception
    {
        int modRotate = rotate == 90 ? 270 : rotate; // 90度在该打印机上是270
        // y is moved down 3 template units before scaling, so y = 10 becomes 104 dots. heightWidth
        // is scaled by RATE like the coordinates.
        tsc.barcode(x * RATE, (y + 3) * RATE, "128", heightWidth * RATE, 0, modRotate, 2, 1, text);
    }

    @Override
    public void printLineTemplate(
            int x,
            int y,
            int lineWidth,
            int length,
            int rotate
    )throws Exception
    {
        // BAR takes x, y, width and height in dots. A vertical line is 1 dot wide and length ×
        // RATE high. A horizontal line is length × RATE wide, 1 dot high and placed 4 units lower.
        // For example x = 2, y = 10, length = 30 horizontal gives BAR 16,112,240,1.
        int widthIndex = rotate == 90 ? 1 : length * RATE;
        int heightIndex = rotate != 90 ? y + 4 : y;
        tsc.sendcommand("BAR " + x * RATE + "," + heightIndex * RATE + "," + widthIndex + "," + (rotate == 90 ? length * RATE : 1) + " \n");
    }

    /**
     * Maps the template font size to the TEXT scale: 7–8 give 4, 5–6 give 3, 2–4 give 2, above 8
     * gives 5, and 1, 0 or negative values give 1.
     */
    private double getScanSize(int fontSize) {
        switch (fontSize) {
            case 8:
            case 7:
                return 4;
            case 6:
            case 5:
                return 3;
            case 4:
            case 3:
            case 2:
                return 2;
            default:
                if (fontSize > 8) {
                    return 5;
                }
            return 1;
        }
    }
}
