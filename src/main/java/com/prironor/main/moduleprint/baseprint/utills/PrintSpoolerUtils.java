/*
 * Copies the saved printer settings into the static PrintConfig fields and then answers two
 * questions from those fields: whether printing can start, and whether the order and label
 * printers share one address. initPrintSetting has to run before checkPrintSpooler or
 * printAddressIsSame, because those two read only what it wrote. It resets every switch and
 * address first. It then applies Bluetooth and afterwards WiFi, so WiFi wins when both are saved
 * as enabled.
 */
package com.prironor.main.moduleprint.baseprint.utills;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.Map;

public class PrintSpoolerUtils {
    /** 打印成功 */
    public static final int SUCCESS = 100;
    /** 打印失败 */
    public static final int FAIL = 101;

    /**
     * Display names looked up from BluePrintUtil's address map for the chosen order and label
     * addresses. Each stays null when its address has no entry in the map.
     */
    private static String mPrintNameOrder;
    private static String mPrintNameLabel;

    /**
     * 初始化打印开关
     */
    public static void initPrintSetting() {
        Printer printer = SharedPreferencesPrinter.getInstance().getPrint(X.app());
        // Resets the switches first, so if neither Bluetooth nor WiFi is enabled, values from an
        // earlier call do not carry over and checkPrintSpooler refuses to print.
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
        //蓝牙
        if (printer.isBlueEnable()) {
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.ADDRESS_ORDER = printer.getBlueOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getBlueLabelAddress();
        }
        //WiFi
        if (printer.isWifiEnabel()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.ADDRESS_ORDER = printer.getWifiOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getWifiLabelAddress();
        }
        PrintConfig.FORWARD_BACK = printer.isForwardBack();

        //初始化打印机名称列表
        final Map<String, String> addressMap = BluePrintUtil.getAddressMap();
        //设置打印机名称显示
        mPrintNameOrder = addressMap.get(PrintConfig.ADDRESS_ORDER);
        mPrintNameLabel = addressMap.get(PrintConfig.ADDRESS_LABEL);
    }

    /**
     * 判断是否可进行打印
     *
     * @return 是否可进行打印
     */
    public static boolean checkPrintSpooler() {
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return false;
        }
        // One configured address is enough. Printing is refused only when both the order address
        // and the label address are empty.
        if (PrintConfig.ADDRESS_ORDER.isEmpty() && PrintConfig.ADDRESS_LABEL.isEmpty()) {
            ToastUtil.showToast("请设置打印机地址");
            return false;
        }
        return true;
    }

    /**
     * 判断小票打印机地址与标签打印机地址是否一致,一致 返回true，不一致返回 false
     *
     * @return 是否一致
     */
    public static boolean printAddressIsSame() {
        // Compares the raw printer addresses.
        return CommonUtil.judgmentTxtValue(PrintConfig.ADDRESS_ORDER).equals(PrintConfig.ADDRESS_LABEL);
    }
}
