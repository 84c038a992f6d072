/*
 * Drives a printer through the static HPRTAndroidSDKTSPL helper over a Bluetooth port. startPrint
 * sets the print area, code page and GBK encoding and clears the buffer. The drawing calls then
 * fill it, with positions multiplied by RATE so that template x 10 is sent as 80, and endPrint
 * sends one Print command. Both startPrint and endPrint ignore the paper code.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import HPRTAndroidSDKTSPL.HPRTPrinterHelper;
import HPRTAndroidSDKTSPL.PublicFunction;

import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class HD100Printer implements IPrinter {

    private final int RATE = 8;

    @Override
    public void initPrinter() {
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        if (HPRTPrinterHelper.IsOpened()) {
            return true;
        }
        // An already open port counts as success for any address. Otherwise up to three open
        // attempts are made, and false is returned only if all of them fail.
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
    public void closePrinter(String address) throws Exception {
        HPRTPrinterHelper.PortClose();
    }

    @Override
    public void startPrint(int width, int high, String paperCode) throws Exception {
        PublicFunction PFun = new PublicFunction();
        //纸张宽高
        HPRTPrinterHelper.printAreaSize(String.valueOf(width), String.valueOf(high));

        String codePage = "Default";
        int codePageIndex = PFun.getCodePageIndex(codePage);
        HPRTPrinterHelper.Codepage(codePageIndex);
        // Sets GBK as the helper's text encoding for later printText calls; CLS then empties the
        // buffer.
        HPRTPrinterHelper.LanguageEncode = "GBK";
        HPRTPrinterHelper.CLS();
    }

    @Override
    public void endPrint(String paperCode) throws Exception {
        HPRTPrinterHelper.Print("1", "1");
    }

    @Override
    public void printTextTemplate(int x, int y, int textSize, int boldValue, int rotate,int width, int high, String text, boolean isPrintLogo) throws Exception {
        // Sizes above 2 move the text down by size minus 2, and the capped size then lifts it: y
        // 10 at size 5 becomes 13, sent as 13 * 8 - 5 * 8 = 64.
        if (textSize > 2) {
            y += (textSize - 2);
        }
        //字号最大为7
        int KROWid = fontSize(textSize);
        //设置加粗模式
        HPRTPrinterHelper.Bold(boldValue);
        //打印文本--打印字体
        HPRTPrinterHelper.printText(String.valueOf(x * RATE), String.valueOf(y * RATE - KROWid * RATE), "9", "0", KROWid, text);

    }


    @Override
    public void printTextTemplate(int x, int y, int textSize, int boldValue, int rotate, ExtentConfigJson extentConfigJson, String text) throws Exception {

        if (textSize > 2) {
            y += (textSize - 2);
        }
        //字号最大为7
        int KROWid = fontSize(textSize);
        //设置加粗模式
        HPRTPrinterHelper.Bold(boldValue);

        //将一整行进行切割
        if (extentConfigJson.getTextHight() != 0) {
            // A non-zero extent text height replaces textSize only as the line pitch; the font and
            // first-line shift already used the template size.
            textSize = extentConfigJson.getTextHight();
        }
        List<String> stringList = PrintContentUtil.formatTextList(text, extentConfigJson);
        for (int i = 0; i < stringList.size(); i++) {

            //打印文本--打印字体
            HPRTPrinterHelper.printText(String.valueOf(x * RATE), String.valueOf(y * RATE - KROWid * RATE + textSize * RATE * i), "9", "0", KROWid, stringList.get(i));
        }

    }

    /**
     * 二维码
     *
     * @param x          x
     * @param y          y
     * @param width      宽
     * @param keyValueStr 内容
     */
    @Override
    public void printQrCodeTemplate(int x, int y, int width, String keyValueStr) throws Exception {

        //打印二维码--计算二维码大小(二维码宽度 = 二维码宽度+4)
       HPRTPrinterHelper.printQRcode(String.valueOf(x * RATE), String.valueOf(y * RATE), "M", String.valueOf(width + 4), "M1", "0", keyValueStr);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int width,int high, int rotate, String keyValueStr) throws Exception {
        //垂直方向右移条码高度,水平方向上移
        if (rotate > 0) {
            // Rotated barcodes move right by their own height and horizontal ones up by 2, before
            // scaling.
            x = x + high;
        } else
        {
            y = y-2;
        }
        //打印条形码--计算条形码大小
        String rotateStr;
        // Rotate above 1 is sent as 90; 0, 1 and negatives are sent unchanged.
        if (rotate > 1) {
            rotateStr = String.valueOf(90);
        } else {
            rotateStr = String.valueOf(rotate);
        }

        HPRTPrinterHelper.printBarcode(String.valueOf(x * RATE), String.valueOf(y * RATE),
            "128", String.valueOf(high*RATE), "0", rotateStr, "2", String.valueOf(width),keyValueStr);


    }


    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        //打印线段
        y = y - 2;
        // For rotate 0 the bar is high * RATE across and width * 2 down; otherwise the two swap.
        // E.g. high 40 and width 1 give 320 by 2, or 2 by 320.
        int endX = rotate == 0 ? high * RATE : width * 2;
        int endY = rotate == 0 ? width * 2 : high * RATE;
        HPRTPrinterHelper.Bar(String.valueOf(x * RATE), String.valueOf(y * RATE), String.valueOf(endX), String.valueOf(endY));

    }


    /**
     * Caps the size at 7; the result is both the size argument of printText and the upward shift.
     */
    private int fontSize(int fontSize) {
        return fontSize > 7 ? 7 : fontSize;
    }

    @Override
    public int getYOffset() {
        // Every element is drawn 5 template units lower than its template Y.
        return 5;
    }
}
