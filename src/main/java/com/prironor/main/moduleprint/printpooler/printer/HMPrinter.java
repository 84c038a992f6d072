/*
 * Turns label templates into CPCL commands for an HPRT A300 printer over Bluetooth, using only
 * static calls on HPRTPrinterHelper. Template coordinates and sizes are multiplied by RATE to get
 * printer dots. The expected order is initPrinter, openPrinter, startPrint to set the print area,
 * any number of text, barcode, QR code and line calls, then endPrint to print and closePrinter.
 * Each text call sets bold and magnification just before its Text command so those settings apply
 * to that text.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import HPRTAndroidSDKA300.BTOperator;
import HPRTAndroidSDKA300.HPRTPrinterHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class HMPrinter implements IPrinter {

    /**
     * Multiplier from template units to printer dots, so x = 10 becomes 80.
     */
    private final int RATE = 8;

    @Override
    public void initPrinter() {

        // The new instance is not kept; afterwards only the static helper methods are called.
        new HPRTPrinterHelper(
                X.app(),
                HPRTPrinterHelper.PRINT_NAME_A300
        );
        BTOperator.isShake = false;
    }

    @Override
    public boolean openPrinter(String macAddress) throws Exception {
        // An already open port is reused as it is, whatever macAddress is passed.
        if (HPRTPrinterHelper.IsOpened()) {
            return true;
        }

        // PortOpen returns 0 on success; it is tried up to three times, and only the result of the
        // last attempt decides the return value.
        int result = HPRTPrinterHelper.PortOpen("Bluetooth," + macAddress);
        if (result != 0) {
            result = HPRTPrinterHelper.PortOpen("Bluetooth," + macAddress);
            if (result != 0) {
                result = HPRTPrinterHelper.PortOpen("Bluetooth," + macAddress);
            }
        }
        return result == 0;
    }

    /**
     * 打印开始调用，按纸张类型设置 CPCL 打印区域
     */
    @Override
    public void startPrint(int width, int paperHeight, String paperType) throws Exception {
        // Only the two paper codes below are handled; any other code is logged and the method
        // returns without throwing.
        switch (paperType) {
            case "29401":
                // Example: width 75 and paperHeight 100 pass "600", "800" and "800".
                HPRTPrinterHelper.printAreaSize("0", String.valueOf(width * RATE), String.valueOf(paperHeight * RATE), String.valueOf(paperHeight * RATE), "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL('1');
                HPRTPrinterHelper.Contrast("1");
                break;
            case "29402":
                // This paper type ignores width and uses a fixed 200; height becomes dots minus
                // 20, so 100 gives 780.
                paperHeight = paperHeight * 8 - 20;
                HPRTPrinterHelper.printAreaSize("0", String.valueOf(200), String.valueOf(paperHeight), String.valueOf(paperHeight), "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL('1');
                break;
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
        }


    }

    @Override
    public void endPrint(String paperType) throws Exception {
        switch (paperType) {
            case "29401":
                HPRTPrinterHelper.Print();
                break;
            case "29402":
                // The second paper type sends Form before Print, the first sends only Print.
                HPRTPrinterHelper.Form();
                HPRTPrinterHelper.Print();
                break;
            default:
                LogUtils.i("未知的纸张类型,无法结束打印");
        }
        try{
            // Holds the calling thread for 150 ms after the print command; an interruption during
            // the wait is ignored.
            Thread.sleep(150);
        }catch (Exception ex){

        }
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int isBold, int rotation, int spCount, int startCount, String content, boolean cutLine) throws Exception {
        // Larger fonts are moved down by fontSize - 2 units, so fontSize 5 adds 3 to y.
        if (fontSize > 2) {
            y += (fontSize - 2);
        }
        // fontSize() also sends the magnification command, so it must run before Text.
        int realSize = fontSize(fontSize);
        HPRTPrinterHelper.SetBold((isBold == 0 ? "0" : "1"));
        if (rotation == 0) {
            // Unrotated text is lifted by one font height: x 10, y 20, fontSize 3 gives y 21, then
            // "80" and 168 - 24 = "144".
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, String.valueOf(realSize), "0", String.valueOf(x * RATE), String.valueOf(y * RATE - fontSize * RATE), content);
        } else {
            int offSet = y * RATE;
            // The font height is subtracted only when getTextRotate falls back to TEXT, that is
            // for a nonzero rotation other than 90, 180 or 270.
            if(getTextRotate(rotation).equals(HPRTPrinterHelper.TEXT)){
                offSet = offSet - fontSize * RATE;
            }
            HPRTPrinterHelper.Text(getTextRotate(rotation), String.valueOf(realSize), "0", String.valueOf(x * RATE), String.valueOf(offSet), content);
        }
    }

    @Override
    public void printTextTemplate(int x, int y, int fontSize, int isBold, int rotation, ExtentConfigJson textRow, String content) throws Exception {
        if (fontSize > 2) {
            y += (fontSize - 2);
        }

        int realSize = fontSize(fontSize);
        HPRTPrinterHelper.SetBold(isBold == 0 ? "0" : "1");

        // A nonzero text height replaces fontSize only for line placement; realSize and the y
        // shift above were already taken from the template font size.
        if (textRow.getTextHight() != 0) {
            fontSize = textRow.getTextHight();
        }
        // Each string returned by formatTextList is printed as its own Text command.
        List<String> splitList = PrintContentUtil.formatTextList(content, textRow);
        for (int i = 0; i < splitList.size(); i++) {
            // 180 and 270 print as TEXT180 and TEXT270, and any other positive rotation prints as
            // TEXT90. Each line i moves by fontSize * 8 * i dots: down for TEXT and TEXT90, up for
            // TEXT180 and left for TEXT270.
            String realRotate = rotation > 0 ? HPRTPrinterHelper.TEXT90 : HPRTPrinterHelper.TEXT;
            int lineX = x * RATE;
            // Example with no text height, y 20 and fontSize 3: y becomes 21, so unrotated lines
            // land at 144, 168, 192 dots.
            int lineY = y * RATE - fontSize * RATE + fontSize * RATE * i;
            if (rotation == 180) {
                realRotate = HPRTPrinterHelper.TEXT180;
                lineY = y * RATE - fontSize * RATE - fontSize * RATE * i;
            } else if (rotation == 270) {
                realRotate = HPRTPrinterHelper.TEXT270;
                lineX = x * RATE - fontSize * RATE * i;
                lineY = y * RATE - fontSize * RATE;
            }
            HPRTPrinterHelper.Text(realRotate, String.valueOf(realSize), "0", String.valueOf(lineX), String.valueOf(lineY), splitList.get(i));
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int area, String content) throws Exception {
        // Position is in dots; area + 4 is sent as the size value (area 3 gives "7") with level
        // "H".
        HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, String.valueOf(x * RATE),String.valueOf(y * RATE), "2", String.valueOf(area + 4), "H", content);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int lineWidth, int heigth, int rotation, String content) throws Exception {
        // Rotated barcodes move down 20, 38 or 54 units for line widths 1, 2 or 3, other widths
        // not at all; unrotated ones move up 2.
        if (rotation > 0) {
            if (lineWidth == 1) {
                y += 20;
            } else if (lineWidth == 2) {
                y += 38;
            } else if (lineWidth == 3) {
                y += 54;
            }
        } else {
            y -= 2;
        }

        // Widths above 1 are reduced by one, so 1 and 2 both send 1 and 3 sends 2; the y shift
        // above uses the width before this step.
        if(lineWidth > 1){
            lineWidth--;
        }
        // Any nonzero rotation prints a vertical barcode; height is converted to dots.
        if(rotation != 0){
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.VBARCODE, HPRTPrinterHelper.code128, String.valueOf(lineWidth), "0", String.valueOf(heigth * RATE), String.valueOf(x * RATE), String.valueOf(y * RATE), false, "7", "0", "5", content);
        }else{
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, String.valueOf(lineWidth), "0", String.valueOf(heigth * RATE), String.valueOf(x * RATE), String.valueOf(y * RATE), false, "7", "0", "5", content);
        }
    }

    @Override
    public void printLineTemplate(int x, int y, int lineWidth, int area, int rotation) throws Exception {
        y -= 2;
        int rx, ry;
        // Only rotation 90 draws downward; every other value draws to the right, with area as the
        // length. Example x 5, y 10, area 30, rotation 0: y is 8, so the line runs from (40, 64)
        // to (280, 64).
        if (rotation == 90) {
            rx = x;
            ry = y + area;
        } else {
            rx = x + area;
            ry = y;
        }
        // Line thickness is passed as lineWidth without the RATE multiplier.
        HPRTPrinterHelper.Line(String.valueOf(x * RATE), String.valueOf(y * RATE), String.valueOf(rx * RATE), String.valueOf(ry * RATE), String.valueOf(lineWidth));
    }

    @Override
    public int getYOffset() {
        return 5;
    }

    @Override
    public void closePrinter(String macAddress) throws Exception {
        // Closes the single helper port; macAddress is not used.
        HPRTPrinterHelper.PortClose();
    }

    /**
     * 按字号设置放大倍数，并返回打印机字体
     *
     * @param fontSize 模板字号
     * @return 打印机字体
     * @throws Exception
     */
    @SuppressWarnings("incomplete-switch")
    private int fontSize(int fontSize) throws Exception {
        int result = 8;
        // Returns the printer font and sets magnification: 1 gives font 20 at 1x, 2 gives 8 at 1x,
        // 3 gives 20 at 2x, 4 gives 3 at 2x, 5 and 6 give 8 at 2x, above 6 gives 8 at 3x, and 0 or
        // below gives 8 at 1x.
        switch (fontSize) {
            case 1:
                result = 20;
                HPRTPrinterHelper.SetMag("1", "1");
                break;
            case 2:
                HPRTPrinterHelper.SetMag("1", "1");
                break;
            case 3:
                result = 20;
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 4:
                result = 3;
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 5:
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 6:
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            default:
                if(fontSize > 6){
                    HPRTPrinterHelper.SetMag("3", "3");
                }else{
                    HPRTPrinterHelper.SetMag("1", "1");
                }
                break;
        }
        return result;
    }

    private String getTextRotate(int rotation) {
        // Rotations other than 0, 90, 180 and 270 fall back to TEXT, which printTextTemplate
        // checks to decide its offset.
        String rotateText = HPRTPrinterHelper.TEXT;
        switch (rotation) {
            case 0:
                rotateText = HPRTPrinterHelper.TEXT;
                break;
            case 90:
                rotateText = HPRTPrinterHelper.TEXT90;
                break;
            case 180:
                rotateText = HPRTPrinterHelper.TEXT180;
                break;
            case 270:
                rotateText = HPRTPrinterHelper.TEXT270;
                break;
        }
        return rotateText;
    }

}
