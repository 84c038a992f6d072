package com.prironor.main.moduleprint.baseprint.core;

import android.os.Handler;

import com.prironor.main.moduleprint.baseprint.print.PrintInstance;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;

/**
 * 打印标准接口
 */
public interface PrintSpoolerInterface {

      //打开打印实例
      PrintInstance openPrintInstance(String address, Handler mHandler);

      //关闭打印实例
      void closePrintInstance(String address);

      //开始打印任务
      void startPrint(final int printWidth, final int printHeight, final String printMethod) throws Exception;

      //结束打印任务
      void endPrint(String printMethod) throws Exception;

      //打印文本内容 参数x y表示打印位置 w h表示宽高
      void printTextTemplate(int x, int y, int w, int h, int pt,
                             String printText) throws Exception;

      //打印文本内容 参数x y表示打印位置 w h表示宽高 extentConfigJson表示打印自定义内容
      void printTextTemplate(int x, int y, int w, int h, int pt,
                             String printText, ExtentConfigJson extentConfigJson) throws Exception;

      //打印二维码
      void printQrCode(int x, int y, int size, String code) throws Exception;

      //打印条形码
      void printBarCode(int x, int y, int length, int height, int type, String code) throws Exception;
      // 打印直线
      void printLine(int x1, int y1, int x2, int y2,
                     int height) throws Exception;

}
