/*
 * Contract for a device driver that BluePrintContent uses: a page opens with startPrint, takes any
 * number of text, QR code, barcode and line calls in template units, and closes with endPrint
 * given the same paper code.
 */
package com.prironor.main.moduleprint.printpooler.core;

import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;

public interface IPrinter {
    void initPrinter();

    boolean openPrinter(String address) throws Exception;

    void closePrinter(String address) throws Exception;

    void startPrint(int width, int high, String paperCode) throws Exception;

    void endPrint(String paperCode) throws Exception;

    void printTextTemplate(int x, int y, int textSize, int boldValue, int rotate,int width, int high, String text,boolean isPrintLogo) throws Exception;

    void printTextTemplate(int x, int y, int textSize, int boldValue, int rotate,ExtentConfigJson extentConfigJson, String text) throws Exception;

    void printQrCodeTemplate(int x, int y, int qrCodeSize, String text) throws Exception;

    void printBarCodeTemplate(int x, int y, int barCodeWidth,int height, int rotate, String text) throws Exception;

    void printLineTemplate(int x, int y, int length, int width, int rotate) throws Exception;

    /**
     * Added to each template Y before drawing; a negative result is clamped to zero.
     */
    int getYOffset();

}
