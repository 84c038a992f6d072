/*
 * Classifies scanned barcodes into the int kinds below by their prefix and trims order barcodes
 * down to a base number. subOrderBarNo reads the shared Config.ORDER_NO_LENGTH and may set it, and
 * formatOrderBarNoByIndex builds three-digit index strings.
 */
package com.prironor.main.modulebase.entity.dicts;

import android.text.TextUtils;

import com.prironor.main.core.Config;

public class BarcodeType {
    public static final int ORDER = 1;          // 托运单
    public static final int PACKAGE = 2;        // 包号
    public static final int TRANSPORT_NO = 3;   // 行包编号
    public static final int TRUCK = 4;          // 车辆
    public static final int LINE_CODE = 5;      // 线路码
    public static final int TRUCK_CODE = 6;     // 车辆码
    public static final int VOYAGE_NO = 7;      // 航次号

    public static final String XL = "XL";       // 线路码


    /**
     * 识别条码的类型
     *
     * @param barcode 条形码
     * @return 参照 BarcodeType 常量，空条码返回 0
     */
    public static int barcodeType(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            return 0;
        }
        // Prefixes are tested in this order and the first match wins. A barcode that matches none
        // of them is treated as ORDER.
        if (barcode.startsWith("SNT")) {
            return TRANSPORT_NO;
        }
        if (barcode.startsWith("TN")) {
            return TRUCK;
        }
        // 线路码
        if (barcode.startsWith("CODE")) {
            return LINE_CODE;
        }
        // 车辆信息
        if (barcode.startsWith("CPM")) {
            return TRUCK_CODE;
        }
        // 航次号
        if (barcode.startsWith("YL")) {
            return VOYAGE_NO;
        }
        if (barcode.startsWith(Config.voyageNoStart)) {
            return VOYAGE_NO;
        }
        return ORDER;
    }


    public static String subOrderBarNo(String orderBarNo) {
        if (TextUtils.isEmpty(orderBarNo)) {
            return "";
        }
        // A zero length is replaced with 11 in the shared Config field itself, so every later
        // reader of Config.ORDER_NO_LENGTH also sees 11.
        if (Config.ORDER_NO_LENGTH == 0) {
            Config.ORDER_NO_LENGTH = 11;
        }
        // Barcodes starting with "YF" or "HD" get two extra characters of allowance, so with a
        // length of 11 they pass through unchanged up to 13 characters.
        if ((orderBarNo.startsWith("YF") || orderBarNo.startsWith("HD"))
                && orderBarNo.length() <= Config.ORDER_NO_LENGTH + 2) {
            return orderBarNo;
        }

        if (orderBarNo.length() <= Config.ORDER_NO_LENGTH) {
            return orderBarNo;
        }
        // Longer barcodes drop their last three characters, so the 14-character "12345678901001"
        // becomes "12345678901". Three characters is the same width that formatOrderBarNoByIndex
        // produces.
        return orderBarNo.substring(0, orderBarNo.length() - 3);

    }

    public static String formatOrderBarNoByIndex(int index) {
        // Pads the index to three digits: 5 gives "005", 42 gives "042", and 123 or more is
        // returned as is.
        if (index <= 9) {
            return "00" + index;
        } else if (index <= 99) {
            return "0" + index;
        }
        return String.valueOf(index);
    }

}
