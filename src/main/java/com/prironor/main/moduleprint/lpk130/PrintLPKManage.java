/*
 * Holds process-wide LPK130 printer state for the order and label roles in static fields. init
 * copies the saved printer settings into PrintConfig addresses, resolves the printer names and
 * decides whether both roles share one address. bindPrintTaskService must come after init, since
 * it uses those names and the stored Application to create LPK130 objects and open Bluetooth
 * links. The connection flags are raised only by the two Handler callbacks and cleared only by
 * disconnectCurrentPort. BluePrintLPK130 reads the printers and flags directly.
 */
package com.prironor.main.moduleprint.lpk130;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fujitsu.sdk.LPK130;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.Map;

public class PrintLPKManage {

    private static Application mApplication;
    /**
     * The instance carries no state of its own, because every field is static.
     */
    private static PrintLPKManage mInstance = null;
    private static String mPrintNameOrder;
    private static String mPrintNameLabel;
    public static LPK130 orderPrint;
    public static LPK130 labelPrint;

    /**
     * Set by a handler callback and reset by disconnectCurrentPort.
     */
    public static boolean isOrderConnect;
    public static boolean isLabelConnect;
    /**
     * Set by initPrintAddress. When true, both roles use one LPK130 object.
     */
    public static boolean isSame;
    /**
     * True when either role's printer name contains "LPK". unBindTaskService does nothing while it
     * is false.
     */
    public static boolean isInit;


    public static PrintLPKManage init(Application application) {
        mApplication = application;

        // Addresses are recomputed on every call, even when the instance already exists.
        initPrintAddress();

        if (mInstance == null) {
            synchronized (PrintLPKManage.class) {
                if (mInstance == null) {
                    mInstance = new PrintLPKManage();
                }
            }
        }
        return mInstance;
    }

    public static void bindPrintTaskService() {

        // 移除原链接
        disconnectCurrentPort();

        isInit = CommonUtil.judgmentTxtValue(mPrintNameOrder).contains("LPK")
                || CommonUtil.judgmentTxtValue(mPrintNameLabel).contains("LPK");

        if (!isInit) {
            LogUtils.i("PrintTaskManger", "isInit");
            return;
        }

        if (CommonUtil.judgmentTxtValue(mPrintNameOrder).contains("LPK")) {
            orderPrint = new LPK130(mApplication, mOrderHandler);
        }

        // With a shared address the label role reuses the order object, so one connection and one
        // handler serve both roles.
        if (isSame) {
            labelPrint = orderPrint;
        } else {
            if (CommonUtil.judgmentTxtValue(mPrintNameLabel).contains("LPK")) {

                labelPrint = new LPK130(mApplication, mLabelHandler);
            }
        }
        try {
            // Connection failures are only printed as stack traces. Callers see no error, and the
            // flags stay false.
            connectBtPort();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("HandlerLeak")
    private static Handler mOrderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Only what 1 with arg1 3 sets flags. With a shared printer this handler marks
                    // both roles, because the label handler is never attached to that object.
                    if (msg.arg1 == 3) {
                        if (isSame) {
                            isOrderConnect = true;
                            isLabelConnect = true;
                        } else {
                            isOrderConnect = true;
                        }
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    // These messages carry a "toast" string in their Bundle, which is shown to the
                    // user.
                    Bundle bundle2 = msg.getData();
                    String strMsg = bundle2.getString("toast");
                    ToastUtil.showToast(strMsg);

                    break;

                default:
                    break;
            }
        }
    };


    @SuppressLint("HandlerLeak")
    private static Handler mLabelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Reached only when the label role has its own LPK130 object.
                    if (msg.arg1 == 3) {
                        isLabelConnect = true;
                    }
                    break;

                case 2:
                case 3:
                case 4:
                case 5:
                    Bundle bundle2 = msg.getData();
                    String strMsg = bundle2.getString("toast");
                    ToastUtil.showToast(strMsg);

                    break;

                default:
                    break;
            }
        }
    };

    public static void unBindTaskService() {
        if (!isInit) {
            return;
        }
        // Ports are closed only if some connection was reported.
        if (isOrderConnect || isLabelConnect) {
            disconnectCurrentPort();
        }
    }

    public static void connectBtPort() throws Exception {
        // A shared printer is opened once, through the order address. getRemoteDevice throws
        // IllegalArgumentException for a string that is not a valid Bluetooth hardware address.
        if (isSame) {
            if (orderPrint != null) {
                orderPrint.openDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PrintConfig.ADDRESS_ORDER));
            }
        } else {
            if (orderPrint != null) {
                orderPrint.openDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PrintConfig.ADDRESS_ORDER));
            }
            if (labelPrint != null) {
                labelPrint.openDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PrintConfig.ADDRESS_LABEL));
            }
        }
    }

    public static void disconnectCurrentPort() {
        // With a shared printer, closeDevice runs twice on the same object. The flags are cleared
        // even when neither object exists.
        if (orderPrint != null) {
            orderPrint.closeDevice();
        }
        if (labelPrint != null) {
            labelPrint.closeDevice();
        }
        isOrderConnect = false;
        isLabelConnect = false;
    }

    private static void initPrintAddress() {

        Printer printer = SharedPreferencesPrinter.getInstance().getPrint(X.app());
        // Values left from a previous init are cleared before the transport settings are applied.
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";

        if (printer.isBlueEnable()) {
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.ADDRESS_ORDER = printer.getBlueOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getBlueLabelAddress();
        }
        // When both Bluetooth and Wi-Fi are enabled, the Wi-Fi addresses win. When neither is
        // enabled, both addresses are empty.
        if (printer.isWifiEnabel()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.ADDRESS_ORDER = printer.getWifiOrderAddress();
            PrintConfig.ADDRESS_LABEL = printer.getWifiLabelAddress();
        }


        Map<String, String> printMap = BluePrintUtil.getAddressMap();
        // Names are looked up by address in BluePrintUtil's address map, and an address missing
        // from the map yields null.
        mPrintNameOrder = printMap.get(PrintConfig.ADDRESS_ORDER);
        mPrintNameLabel = printMap.get(PrintConfig.ADDRESS_LABEL);
        // Whether both roles use the same printer is decided by their addresses, not by the printer
        // names from the address map.
        isSame = CommonUtil.judgmentTxtValue(PrintConfig.ADDRESS_ORDER).equals(CommonUtil.judgmentTxtValue(PrintConfig.ADDRESS_LABEL));
    }
}
