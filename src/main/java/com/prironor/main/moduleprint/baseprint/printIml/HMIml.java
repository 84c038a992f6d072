/*
 * Implements PrintSpoolerInterface for one printer model, with the same call set as the other
 * implementations here: opening and closing an instance, starting and ending a job, and drawing
 * text, QR codes, barcodes and lines. Of these calls, only closing goes to the printer SDK,
 * through zpSDK_2.zp_close.
 */
package com.prironor.main.moduleprint.baseprint.printIml;

import android.os.Handler;

import com.prironor.main.moduleprint.baseprint.core.PrintSpoolerInterface;
import com.prironor.main.moduleprint.baseprint.print.PrintInstance;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;

import zpSDK.zpSDK.zpSDK_2;

public class HMIml implements PrintSpoolerInterface {

    /**
     * Always returns null, so callers must null-check the result before using it.
     */
    @Override
    public PrintInstance openPrintInstance(String address, Handler mHandler) {
        return null;
    }

    /**
     * The address is ignored; zp_close takes no arguments and is called directly.
     */
    @Override
    public void closePrintInstance(String address) {
        zpSDK_2.zp_close();
    }

    @Override
    public void startPrint(int printWidth, int printHeight, String printMethod) throws Exception {

    }

    @Override
    public void endPrint(String printMethod) throws Exception {

    }

    @Override
    public void printTextTemplate(int x, int y, int w, int h, int pt, String printText) throws Exception {

    }

    @Override
    public void printTextTemplate(int x, int y, int w, int h, int pt, String printText, ExtentConfigJson extentConfigJson) throws Exception {

    }

    @Override
    public void printQrCode(int x, int y, int size, String code) throws Exception {

    }

    @Override
    public void printBarCode(int x, int y, int length, int height, int type, String code) throws Exception {

    }

    @Override
    public void printLine(int x1, int y1, int x2, int y2, int height) throws Exception {

    }
}
