/*
 * Static Bluetooth helpers for the print module. checkPrinter goes from the address to the adapter
 * to the pairing state and shows a toast for the first problem it finds. getAddressMap lists
 * paired devices by address, and the receiver logs devices found during discovery.
 * isPrintDeliverySub matches a system parameter against the logged-in user's department.
 */
package com.prironor.main.moduleprint.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BluePrintUtil {
    /**
     * 检测蓝牙打印机
     *
     * @return boolean
     */
    public static boolean checkPrinter(String address) {
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("未设置蓝牙打印机地址");
            return false;
        }
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        if (blueAdapter == null) {
            ToastUtil.showToast("没有找到蓝牙适配器!");
            return false;
        }
        if (!blueAdapter.isEnabled()) {
            ToastUtil.showToast("请打开蓝牙");
            return false;
        }

        // An adapter with no paired devices fails here, before the address itself is looked at.
        Set<BluetoothDevice> blueDevs = blueAdapter.getBondedDevices();

        if (blueDevs.size() <= 0) {
            ToastUtil.showToast("没找到已经配对过的蓝牙设备!");
            return false;
        }
        // getRemoteDevice returns a device object for any well-formed address, paired or not, so
        // only the bond state below shows pairing. A malformed address throws
        // IllegalArgumentException.
        BluetoothDevice bluetoothDevices = blueAdapter.getRemoteDevice(address);

        if (bluetoothDevices == null) {
            ToastUtil.showToast("读取蓝牙设备错误");
            return false;
        }
        // createBond only starts pairing, and true means it started. The method then returns false
        // while pairing is unfinished. Below KITKAT no bond is attempted and false is returned.
        if (bluetoothDevices.getBondState() == BluetoothDevice.BOND_NONE) {
            ToastUtil.showToast("蓝牙未绑定");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                boolean bondResult = bluetoothDevices.createBond();
                if (!bondResult) {
                    ToastUtil.showToast("蓝牙设备未配对，请重新绑定蓝牙设备");
                    return false;
                }
            }
            return false;
        }

        // Any bond state other than BOND_NONE counts as ready, including a bond still in progress.
        return true;
    }


    /**
     * Only ACTION_FOUND intents are handled: each found device is logged, and a toast is shown
     * when it is unpaired.
     */
    public static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    ToastUtil.showToast(device.getAddress() + "未配对");
                }
                LogUtils.i("---扫描到的蓝牙设备:" + device.getAddress() + "--name:" + device.getName());
            }
        }
    };

    /**
     * Returns an empty map when there is no adapter or no paired device. Otherwise each paired
     * address maps to its device name, which may be null.
     */
    public static Map<String, String> getAddressMap(){
        BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> blueDevs = blueAdapter == null ? null : blueAdapter.getBondedDevices();
        Map<String, String> ketValueMap = new HashMap<>();
        if (blueDevs != null && blueDevs.size() > 0){
            Iterator<BluetoothDevice> iterator = blueDevs.iterator();
            while (iterator.hasNext()){
                BluetoothDevice next = iterator.next();
                ketValueMap.put(next.getAddress(), next.getName());
                Log.i("BluePrintUtil", "---KEY:" + next.getAddress() + "---VALUE:" + next.getName());
            }
        }else {
            Log.i("", "----NONONNNNNNNNNNNNNNNNNNNNN");
        }
        return ketValueMap;
    }

    /**
     * Returns true when the printDeliveryStuDeptIds parameter is absent, which queryParamValue
     * reports as -1. Otherwise the value is split on "#", and the result is true only if one id
     * equals the user's department id. With "12#34", department 34 gives true and department 56
     * gives false.
     */
    public static boolean isPrintDeliverySub() {
        ConfigSystemAccess access = new ConfigSystemAccess(X.app());
        boolean isPrintDeliverySub = true;
        if (access.queryParamValue("printDeliveryStuDeptIds") != -1) {
            String storeIds = access.query("printDeliveryStuDeptIds").getParamValue();
            String[] ids = storeIds.split("#");
            for (String id : ids) {
                isPrintDeliverySub = id.equals(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId());
                if (isPrintDeliverySub) break;
            }
        }
        return isPrintDeliverySub;
    }
}
