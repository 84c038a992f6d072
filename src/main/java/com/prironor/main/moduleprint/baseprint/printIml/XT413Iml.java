/*
 * Implements PrintSpoolerInterface for one printer model; among the implementations in this
 * package, it is the only one whose openPrintInstance opens a port and returns a non-null
 * PrintInstance. Opening goes through zpSDK_2.OpenPrinter with the given address and reports back
 * by a message on the supplied Handler, and closing goes through zpSDK_2.zp_close. The caller
 * therefore learns of the open through the Handler as well as through the returned instance.
 */
package com.prironor.main.moduleprint.baseprint.printIml;

import android.os.Handler;
import android.os.Message;

import com.prironor.main.moduleprint.baseprint.core.PrintSpoolerInterface;
import com.prironor.main.moduleprint.baseprint.print.PrintInstance;
import com.prironor.main.moduleprint.baseprint.utills.PrintSpoolerUtils;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;

import zpSDK.zpSDK.zpSDK_2;

public class XT413Iml implements PrintSpoolerInterface {
    @Override
    public PrintInstance openPrintInstance(String address, Handler mHandler) {
        //打开打印端口
        zpSDK_2.OpenPrinter(address);

        // The message with what SUCCESS is sent whatever OpenPrinter's result, and mHandler must
        // not be null. Code waiting on the handler should check what == SUCCESS.
        Message msg = new Message();
        msg.what = PrintSpoolerUtils.SUCCESS;
        mHandler.sendMessage(msg);
        // A new, empty PrintInstance is made on every call; it holds no link to the opened port,
        // so closing relies on zp_close rather than on this object.
        return new PrintInstance();
    }

    /**
     * The address is not used; zp_close is called with no arguments, whatever address was opened.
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
