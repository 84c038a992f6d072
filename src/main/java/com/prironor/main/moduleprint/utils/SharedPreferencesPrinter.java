/*
 * Saves and loads a Printer's Bluetooth and Wi-Fi order and label addresses and its enable
 * switches in a private SharedPreferences file named after the Printer class. savePrinter writes
 * ten keys and getPrint reads back those same ten keys. Missing addresses default to an empty
 * string and missing switches to false. The instance holds no state of its own, so the singleton
 * and the public constructor behave the same.
 */
package com.prironor.main.moduleprint.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prironor.main.moduleprint.entity.bean.Printer;

public class SharedPreferencesPrinter {

    /**
     * The key strings are the names stored on the device. Renaming any of them, including
     * "WIFI_LABLE", leaves values saved earlier unreadable.
     */
    private static final String REMOTE_IS_ENABLE = "REMOTE_IS_ENABLE";
    final private String forwardBack = "forwardBack";//返面
    final private String OrderPaper = "OrderPaper";//订单打印
    final private String OrderLabel = "OrderLabel";//标签打印
    private static SharedPreferencesPrinter mInstance;
    private static final String BLUE_ORDER_ADDR = "BLUE_ORDER";
    private static final String BLUE_LABEL_ADDR = "BLUE_LABEL";
    private static final String BLUE_IS_ENABLE = "BLUE_IS_ENABLE";

    private static final String WIFI_ORDER_ADDR = "WIFI_ORDER";
    private static final String WIFI_LABEL_ADDR = "WIFI_LABLE";
    private static final String WIFI_IS_ENABLE = "WIFI_IS_ENABLE";

    public SharedPreferencesPrinter() {

    }

    /**
     * Creates the shared instance lazily, checking again under the class lock so two threads don't
     * both construct it.
     */
    public static SharedPreferencesPrinter getInstance() {
        if (mInstance == null) {
            synchronized (SharedPreferencesPrinter.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesPrinter();
                }
            }
        }
        return mInstance;
    }


    public void savePrinter(Printer printer, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                Printer.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(BLUE_ORDER_ADDR, printer.getBlueOrderAddress());
        editor.putString(BLUE_LABEL_ADDR, printer.getBlueLabelAddress());
        editor.putBoolean(BLUE_IS_ENABLE, printer.isBlueEnable());


        editor.putString(WIFI_ORDER_ADDR, printer.getWifiOrderAddress());
        editor.putString(WIFI_LABEL_ADDR, printer.getWifiLabelAddress());
        editor.putBoolean(WIFI_IS_ENABLE, printer.isWifiEnabel());
        editor.putBoolean(forwardBack,printer.isForwardBack());//返面

        editor.putBoolean(OrderPaper,printer.isOrderPaper());//订单打印
        editor.putBoolean(OrderLabel,printer.isOrderLabel());//标签打印

        editor.putBoolean(REMOTE_IS_ENABLE, printer.isRemoteEnable());//远程打印开关
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getPrint call right after sees the new values.
        editor.apply();
    }

    /**
     * Builds a new Printer on each call, and keys never saved come back as "" or false.
     */
    public Printer getPrint(Context context) {
        Printer printer = new Printer();
        SharedPreferences sp = context.getSharedPreferences(Printer.class.getName(), Context.MODE_PRIVATE);
        printer.setBlueOrderAddress(sp.getString(BLUE_ORDER_ADDR, ""));
        printer.setBlueLabelAddress(sp.getString(BLUE_LABEL_ADDR,""));
        printer.setBlueEnable(sp.getBoolean(BLUE_IS_ENABLE, false));

        printer.setWifiOrderAddress(sp.getString(WIFI_ORDER_ADDR, ""));
        printer.setWifiLabelAddress(sp.getString(WIFI_LABEL_ADDR, ""));
        printer.setWifiEnabel(sp.getBoolean(WIFI_IS_ENABLE, false));

        printer.setForwardBack(sp.getBoolean(forwardBack,false));//返面

        printer.setOrderPaper(sp.getBoolean(OrderPaper,false));//订单打印
        printer.setOrderLabel(sp.getBoolean(OrderLabel,false));//标签打印

        printer.setRemoteEnable(sp.getBoolean(REMOTE_IS_ENABLE, false));//远程打印开关

        return printer;
    }
}
