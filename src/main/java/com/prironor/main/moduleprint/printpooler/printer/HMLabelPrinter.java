/*
 * Drives a label printer through the hm.lable.hprtsdk helper, mostly with static calls, scaling
 * template units by RATE (8). The two paper codes take different paths. 29402 opens a page 200
 * wide with the scaled height cut by 20 and ends with Form then Print; 29401 uses the scaled
 * template width and height, raises contrast and ends with Print alone. fontSize sets the
 * magnification before each text call and returns the number passed with it, and other paper codes
 * are only logged.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import hm.lable.hprtsdk.BTOperator;
import hm.lable.hprtsdk.HPRTPrinterHelper;

import java.util.List;

public class HMLabelPrinter implements IPrinter {
    private final int RATE =8;

    @Override
    public void initPrinter() {
        // The helper is built with the app context and the PRINT_NAME_A300 constant and is then
        // not kept; later calls use its static methods. isShake is turned off on BTOperator.
        HPRTPrinterHelper HPRTPrinter = new HPRTPrinterHelper(
            X.app(), HPRTPrinterHelper.PRINT_NAME_A300);
        BTOperator.isShake = false;
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        // Same open rule as HD100Printer: an open port succeeds at once; otherwise up to three
        // attempts are made.
        if (HPRTPrinterHelper.IsOpened() ) {
            return true;
        }
        int iret = HPRTPrinterHelper
            .PortOpen("Bluetooth," + address);
        if (iret != 0) {
            iret = HPRTPrinterHelper.PortOpen("Bluetooth," + address);
            if (iret != 0) {
                iret = HPRTPrinterHelper.PortOpen("Bluetooth," + address);
            }
            if (iret != 0) {
                return false;
            }

        }
        return true;
    }

    @Override
    public void startPrint(int width, int high, String paperCode) throws Exception {
        switch (paperCode) {
            case "29402":
                //高宽在原有基础需要上移
                high *= RATE;
                // E.g. high 60 becomes 480 and then 460 for both height arguments; the template
                // width is not used here.
                int offsetHigh = high - 20;
                HPRTPrinterHelper.printAreaSize("0", "200", String.valueOf(offsetHigh), String.valueOf(offsetHigh), "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                break;
            case "29401":
                // E.g. width 75 and high 100 become 600 and 800.
                int newWidth = width * RATE;
                high *= RATE;
                HPRTPrinterHelper.printAreaSize("0", String.valueOf(newWidth), String.valueOf(high ), String.valueOf(high ), "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                HPRTPrinterHelper.Contrast("1");
                break;
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
                break;
        }

    }

    @Override
    public void endPrint(String paperCode) throws Exception {
        switch (paperCode) {
            case "29402":
                // 29402 sends Form before Print and 29401 sends only Print; for other codes a
                // message is logged and no Print is sent.
                HPRTPrinterHelper.Form();
                HPRTPrinterHelper.Print();
                break;
            case "29401":
                HPRTPrinterHelper.Print();
                break;
            default:
                LogUtils.i("未知的纸张类型,无法结束打印");
                break;
        }
        //重后走纸,给足时间
        try {
            // 150 ms pause after each job; an interruption ends it early and is not rethrown.
            Thread.sleep(150);
        } catch (Exception e) {
        }
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int boldValue, int rotate,int width, int high, String text, boolean isPrintLogo) throws Exception {
        // Sizes above 2 push the text down by size minus 2, and the plain TEXT path lifts it by
        // the size: y 10 at size 3 becomes 11, sent as 88 - 24 = 64.
        if (textSize > 2) {
            y += (textSize - 2);
        }
        //设置放大倍数并取得字体
        int KROWid = fontSize(textSize);
        //设置加粗模式
        HPRTPrinterHelper.SetBold(boldValue == 0 ? "0" : "1");
        if (rotate == 0) {
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, String.valueOf(KROWid), "0", String.valueOf(x * RATE), String.valueOf(y * RATE - textSize * RATE), text);

        } else {
            //只有水平向右打印需要修正
            int textY = y*RATE;
            if (getTextRotate(rotate).equals(HPRTAndroidSDKA300.HPRTPrinterHelper.TEXT)) {
                textY = y*RATE-textSize*RATE;
            }
            // Non-zero rotations go through getTextRotate, so an unlisted angle such as 45 is
            // drawn with plain TEXT.
            HPRTPrinterHelper.Text(getTextRotate(rotate), String.valueOf(KROWid), "0", String.valueOf(x * RATE), String.valueOf(textY), text);
        }
    }
    @Override
    public void printTextTemplate(int x, int y, int textSize, int boldValue, int rotate, ExtentConfigJson extentConfigJson, String text) throws Exception {
        if (textSize > 2) {
            y += (textSize - 2);
        }
        //设置放大倍数并取得字体
        int KROWid = fontSize(textSize);
        //设置加粗模式
        HPRTPrinterHelper.SetBold(boldValue == 0 ? "0" : "1");
        //将一整行进行切割
        if (extentConfigJson.getTextHight() != 0) {
            // A non-zero extent text height replaces textSize only as the line pitch; the
            // magnification and first shift were already set from the template size.
            textSize = extentConfigJson.getTextHight();
        }
        List<String> stringList = PrintContentUtil.formatTextList(text, extentConfigJson);
        for (int i = 0; i < stringList.size(); i++) {
            // 180 and 270 are drawn as TEXT180 and TEXT270, any other positive rotate at 90. Line
            // i moves by textSize * RATE * i dots: down for 0 and 90, up for 180, left for 270.
            String rotation = rotate>0 ? HPRTPrinterHelper.TEXT90:HPRTPrinterHelper.TEXT;
            int lineX = x * RATE;
            int lineY = y * RATE - textSize * RATE + textSize * RATE * i;
            if (rotate == 180) {
                rotation = HPRTPrinterHelper.TEXT180;
                lineY = y * RATE - textSize * RATE - textSize * RATE * i;
            } else if (rotate == 270) {
                rotation = HPRTPrinterHelper.TEXT270;
                lineX = x * RATE - textSize * RATE * i;
                lineY = y * RATE - textSize * RATE;
            }
            //打印文本--打印字体
            HPRTPrinterHelper.Text(rotation, String.valueOf(KROWid), "0", String.valueOf(lineX), String.valueOf(lineY), stringList.get(i));
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int width, String keyValueStr) throws Exception {
        // The template width plus 4 is sent unscaled as the size; only the position is scaled by
        // RATE.
        HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, String.valueOf(x * RATE), String.valueOf(y * RATE), "2",
            String.valueOf(width + 4), "H", keyValueStr);

}

    @Override
    public void printBarCodeTemplate(int x, int y, int width,int high, int rotate, String keyValueStr) throws Exception {

        //根据打印方向不同进行修正
        if (rotate>0) {
            //不同宽度修改位置结果不同
            if (width == 1) {
                // Rotated barcodes move down by an amount tied to width: 1 gives 20, 2 gives 38
                // and 3 gives 54 units; other widths do not move.
                y=y+20;
            } else if (width == 2) {
                y=y+38;
            } else if (width == 3) {
                y=y+54;
            }
        } else {
            // Horizontal barcodes, and negative rotations, move up 2 units.
            y = y - 2;
        }
        // The width drops by one after the shift has used the old value, e.g. width 3 moves y by
        // 54 and is sent as 2; width 1 stays 1.
        if (width>1) {
            width -= 1;
        }
        // Any non-zero rotate, negatives included, prints vertically; the height is scaled by RATE
        // and the width is not.
        if (rotate!=0) {
             HPRTPrinterHelper.Barcode(HPRTPrinterHelper.VBARCODE,
                HPRTPrinterHelper.code128, String.valueOf(width), "0",
                String.valueOf(high*RATE), String.valueOf(x * RATE), String.valueOf(y * RATE), false,
                "7", "0", "5", keyValueStr);
        } else {
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE,
                HPRTPrinterHelper.code128, String.valueOf(width), "0",
                String.valueOf(high*RATE), String.valueOf(x * RATE), String.valueOf(y * RATE), false,
                "7", "0", "5", keyValueStr);
        }
    }

    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        // Rotate 90 draws down by high and anything else draws right by high, with width passed
        // unscaled. E.g. x 5, y 12, high 50 at rotate 0 runs from (40,80) to (440,80).
        y = y-2;
        int endX,endY;
        if (rotate==90){
          endY=high+y;
          endX=x;
        }else{
         endX = high + x;
         endY=y;
        }

        HPRTPrinterHelper.Line(String.valueOf(x * RATE), String.valueOf(y * RATE), String.valueOf(endX * RATE), String.valueOf(endY * RATE),String.valueOf(width));
    }

    @Override
    public void closePrinter(String address) throws Exception {
        HPRTPrinterHelper.PortClose();
    }

    private int fontSize(int fontSize) throws Exception {
        int KROWid = 8;
        // Sets the magnification as a side effect and returns the paired number. Size 1 gives mag
        // 1 and 20, 2 gives 1 and 8, 3 gives 2 and 20, 4 to 6 give 2 and 8, above 6 give 3 and 8,
        // and 0 or less gives 1 and 8.
        switch (fontSize) {
            case 1:
                HPRTPrinterHelper.SetMag("1", "1");
                KROWid = 20;
                break;
            case 2:
                HPRTPrinterHelper.SetMag("1", "1");
                KROWid = 8;
                break;
            case 3:
                HPRTPrinterHelper.SetMag("2", "2");
                KROWid = 20;
                break;

            case 4:
            case 5:
            case 6:
                HPRTPrinterHelper.SetMag("2", "2");
                KROWid = 8;
                break;
            default:
                if (fontSize > 6) {
                    HPRTPrinterHelper.SetMag("3", "3");
                    KROWid = 8;
                } else {
                    HPRTPrinterHelper.SetMag("1", "1");
                    KROWid = 8;
                }
                break;
        }
        return KROWid;
    }

    private String getTextRotate(int rotate){
        String textRotate;
        // Only the exact angles 0, 90, 180 and 270 pick their own constant; any other value falls
        // back to TEXT.
        switch (rotate) {
            case 0:
                textRotate = HPRTPrinterHelper.TEXT;
                break;
            case 90:
                textRotate = HPRTPrinterHelper.TEXT90;
                break;
            case 180:
                textRotate = HPRTPrinterHelper.TEXT180;
                break;
            case 270:
                textRotate = HPRTPrinterHelper.TEXT270;
                break;
            default:
                textRotate = HPRTPrinterHelper.TEXT;
                break;
        }
        return textRotate;
    }
    @Override
    public int getYOffset() {
        // Same 5-unit downward shift as HD100Printer.
        return 5;
    }
}
