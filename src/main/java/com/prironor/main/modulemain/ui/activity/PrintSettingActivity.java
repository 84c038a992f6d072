/*
 * Lets the user choose one printer mode (Bluetooth, Wi-Fi or remote), the order and label printer
 * addresses, the waybill paper type and two-sided printing, then saves the choice. initPresenter
 * loads the saved Printer and builds the list of paired Bluetooth devices. initView binds that
 * list to both spinners, and initControlValue copies the saved values into the controls. On save,
 * setPrinter checks the form and writes a new Printer to SharedPreferencesPrinter. It then copies
 * the same values into the static PrintConfig fields, binds the Bluetooth print service again and
 * closes the screen.
 */
package com.prironor.main.modulemain.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.moduleprint.bluemanage.BluePrintManger;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 打印机设置界面
 */

public class PrintSettingActivity extends BaseActivity {

    private RadioGroup mPrinterRgp;
    private RadioButton mBlueEnableRbt;
    private RadioButton mWifiEnableRbtn;
    private RadioButton mRemoteEnableRbtn;
    private RadioButton mOrderPaperLabelRbt;
    private RadioButton mOrderPaperPaperRbt;
    private Spinner mBlueOrderSpn;
    private Spinner mBlueLabelSpn;
    private EditText mWifiOrderEt;
    private EditText mWifiLabelEt;
    private CheckBox mForwardBackCbx;
    private Button mSaveBtn;
    /**
     * Saved configuration read in initPresenter; it only seeds the controls, because saving always
     * builds a fresh Printer.
     */
    private Printer mPrinter;
    /**
     * Entries for both Bluetooth spinners: index 0 is an empty string meaning no printer, followed
     * by one "address-name" entry per bonded device.
     */
    private List<String> mBlueToothList = new ArrayList<>();


    @Override
    protected void initPresenter() {
        mPrinter = SharedPreferencesPrinter.getInstance().getPrint(getContext());
        mBlueToothList = new ArrayList<>();
        // The blank first entry gives a no-printer choice and lets setPrinter treat a size of 1 or
        // less as no paired devices.
        mBlueToothList.add(0, "");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the list keeps only the blank entry.
        if (adapter == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            // The enable request is fired without waiting for its result, so the bonded-device
            // query below runs with the adapter's current state.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 2);
        }
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        if (pairedDevices.size() <= 0) {
            return;
        }
        for (BluetoothDevice device : pairedDevices) {
            // Each entry is the device's hardware address, a "-", then its name; setPrinter
            // recovers the address by splitting on "-" and taking the first part.
            mBlueToothList.add(device.getAddress() + "-" + device.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_print_setting;
    }

    @Override
    protected void initView() {
        setToolbarTitle("打印机设置");
        // 控件查找
        mPrinterRgp = (RadioGroup) findViewById(R.id.printSetting_printer_rgp);
        mBlueEnableRbt = (RadioButton) findViewById(R.id.printSetting_blueEnable_rbt);
        mWifiEnableRbtn = (RadioButton) findViewById(R.id.printSetting_wifiEnable_rbt);
        mRemoteEnableRbtn = (RadioButton) findViewById(R.id.printSetting_remoteEnable_rbt);
        mOrderPaperLabelRbt = findViewById(R.id.printSetting_order_paper_label_rbt);
        mOrderPaperPaperRbt = findViewById(R.id.printSetting_order_paper_paper_rbt);
        mBlueOrderSpn = (Spinner) findViewById(R.id.printSetting_blueOrder_spn);
        mBlueLabelSpn = (Spinner) findViewById(R.id.printSetting_blueLabel_spn);
        mWifiOrderEt = (EditText) findViewById(R.id.printSetting_wifiOrder_et);
        mWifiLabelEt = (EditText) findViewById(R.id.printSetting_wifiLabel_et);
        mForwardBackCbx = (CheckBox) findViewById(R.id.printSetting_forwardBack_cbx);
        mSaveBtn = (Button) findViewById(R.id.printSetting_save_btn);

        //远程打印机权限判断
        DepartmentBean departmentBean = GsonUtil.GsonToBean(
                SharedPreferencesUser.getInstance().getUser(this).getDepartment(), DepartmentBean.class);
        // The remote option can only be picked when the user's stored department has permission
        // flag "1"; initControlValue still checks it if it was saved as the mode.
        mRemoteEnableRbtn.setEnabled("1".equals(departmentBean.getPermissionRemote()));
        // One adapter backs both spinners, so a spinner position is also an index into
        // mBlueToothList.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(getContext(), R.layout.core_item_spinner, mBlueToothList);
        mBlueOrderSpn.setAdapter(arrayAdapter);
        mBlueLabelSpn.setAdapter(arrayAdapter);
        //数据初始化
        initControlValue();
    }

    @Override
    protected void initEvent() {
        // 选择监听
        mPrinterRgp.setOnCheckedChangeListener((group, checkedId) -> {
            // Bluetooth and remote both show the device spinners and hide the Wi-Fi address
            // fields; Wi-Fi does the reverse.
            if (checkedId == R.id.printSetting_blueEnable_rbt) {
                mBlueOrderSpn.setVisibility(View.VISIBLE);
                mBlueLabelSpn.setVisibility(View.VISIBLE);
                mWifiOrderEt.setVisibility(View.GONE);
                mWifiLabelEt.setVisibility(View.GONE);
            } else if (checkedId == R.id.printSetting_wifiEnable_rbt) {
                mBlueOrderSpn.setVisibility(View.GONE);
                mBlueLabelSpn.setVisibility(View.GONE);
                mWifiOrderEt.setVisibility(View.VISIBLE);
                mWifiLabelEt.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.printSetting_remoteEnable_rbt) {
                mBlueOrderSpn.setVisibility(View.VISIBLE);
                mBlueLabelSpn.setVisibility(View.VISIBLE);
                mWifiOrderEt.setVisibility(View.GONE);
                mWifiLabelEt.setVisibility(View.GONE);
            }
        });
        // 保存按钮事件
        mSaveBtn.setOnClickListener(v -> setPrinter());
    }

    /**
     * 初始化控件的值
     */
    private void initControlValue() {
        // Selects the row whose text contains the saved address. The loop does not stop at a
        // match, so the last matching row wins. An address missing from the bonded devices leaves
        // the blank row selected.
        if (!TextUtils.isEmpty(mPrinter.getBlueOrderAddress())) {
            for (int i = 0; i < mBlueToothList.size(); i++) {
                if (mBlueToothList.get(i).contains(mPrinter.getBlueOrderAddress())) {
                    mBlueOrderSpn.setSelection(i, true);
                }
            }
        }
        // Same lookup for the label printer, using the same shared list.
        if (!TextUtils.isEmpty(mPrinter.getBlueLabelAddress())) {
            for (int i = 0; i < mBlueToothList.size(); i++) {
                if (mBlueToothList.get(i).contains(mPrinter.getBlueLabelAddress())) {
                    mBlueLabelSpn.setSelection(i, true);
                }
            }
        }
        mBlueEnableRbt.setChecked(mPrinter.isBlueEnable());
        mWifiEnableRbtn.setChecked(mPrinter.isWifiEnabel());
        mRemoteEnableRbtn.setChecked(mPrinter.isRemoteEnable());
        mOrderPaperLabelRbt.setChecked(mPrinter.isOrderLabel());
        mOrderPaperPaperRbt.setChecked(mPrinter.isOrderPaper());
        mWifiOrderEt.setText(mPrinter.getWifiOrderAddress());
        mWifiLabelEt.setText(mPrinter.getWifiLabelAddress());
        mForwardBackCbx.setChecked(mPrinter.isForwardBack());
        // Applies the listener's visibility rules once for the saved mode; with no mode saved, the
        // layout's own visibility stays.
        if (mPrinter.isBlueEnable()) {
            mBlueOrderSpn.setVisibility(View.VISIBLE);
            mBlueLabelSpn.setVisibility(View.VISIBLE);
            mWifiOrderEt.setVisibility(View.GONE);
            mWifiLabelEt.setVisibility(View.GONE);
        } else if (mPrinter.isWifiEnabel()) {
            mBlueOrderSpn.setVisibility(View.GONE);
            mBlueLabelSpn.setVisibility(View.GONE);
            mWifiOrderEt.setVisibility(View.VISIBLE);
            mWifiLabelEt.setVisibility(View.VISIBLE);
        } else if (mPrinter.isRemoteEnable()) {
            mBlueOrderSpn.setVisibility(View.VISIBLE);
            mBlueLabelSpn.setVisibility(View.VISIBLE);
            mWifiOrderEt.setVisibility(View.GONE);
            mWifiLabelEt.setVisibility(View.GONE);
        }
    }

    /**
     * 设置打印机
     */
    private void setPrinter() {
        // At least one mode must be checked before anything is saved.
        if (!mBlueEnableRbt.isChecked() && !mWifiEnableRbtn.isChecked()
                && !mRemoteEnableRbtn.isChecked()) {
            Toast.makeText(getContext(), "请选择一种打印机后再保存", Toast.LENGTH_SHORT).show();
            return;
        }
        // Paper type is required for Bluetooth and Wi-Fi only; remote mode skips this check.
        if (!mRemoteEnableRbtn.isChecked()) {
            if (!mOrderPaperLabelRbt.isChecked() && !mOrderPaperPaperRbt.isChecked()) {
                ToastUtil.showToast("请选择运单打印纸张类型!");
                return;
            }
        }
        // 转化打印机缓存
        Printer printer = new Printer();
        // The blank entry means each spinner has an item whenever the list was built, so
        // getSelectedItem has something to return.
        String blueOrderItem = mBlueOrderSpn.getSelectedItem().toString();
        String blueLabelItem = mBlueLabelSpn.getSelectedItem().toString();
        // 保存蓝牙打印机地址
        if (mBlueEnableRbt.isChecked()) {
            // A size of 1 means only the blank placeholder is present, so no bonded device was
            // found.
            if (mBlueToothList.size() <= 1) {
                ToastUtil.showToast("未绑定蓝牙设备，请绑定!");
                return;
            }
            // Only two blank choices are rejected. If one spinner is blank, that role is saved
            // with an empty address, because "".split("-")[0] is "".
            if (TextUtils.isEmpty(blueOrderItem) && TextUtils.isEmpty(blueLabelItem)) {
                ToastUtil.showToast("请选择蓝牙打印机地址");
                return;
            }
            // Keeps only the text before the first "-", the hardware address, and drops the device
            // name.
            printer.setBlueOrderAddress(blueOrderItem.split("-")[0]);
            printer.setBlueLabelAddress(blueLabelItem.split("-")[0]);
            printer.setBlueEnable(mBlueEnableRbt.isChecked());
            // 其他置false
            printer.setWifiEnabel(false);
            printer.setRemoteEnable(false);
        }

        // 保存WIFI打印机地址
        if (mWifiEnableRbtn.isChecked()) {
            // Wi-Fi addresses are saved as typed; the only check rejects both fields being empty.
            if (String.valueOf(mWifiOrderEt.getText()).isEmpty() &&
                    String.valueOf(mWifiLabelEt.getText()).isEmpty()) {
                ToastUtil.showToast("请选择WIFI打印机地址");
                return;
            }
            printer.setWifiOrderAddress(mWifiOrderEt.getText().toString());
            printer.setWifiLabelAddress(mWifiLabelEt.getText().toString());
            printer.setWifiEnabel(mWifiEnableRbtn.isChecked());
            // 其他置false
            printer.setBlueEnable(false);
            printer.setRemoteEnable(false);
        }
        // 保存远程打印机地址
        if (mRemoteEnableRbtn.isChecked()) {
            // 远程打印机没有地址
            printer.setWifiOrderAddress("");
            // Remote mode clears the Wi-Fi addresses and leaves the new Printer's Bluetooth
            // addresses unset.
            printer.setWifiLabelAddress("");
            printer.setWifiEnabel(false);
            printer.setBlueEnable(false);
            printer.setRemoteEnable(true);
        }
        //运单打印机纸张类型
        if (mOrderPaperLabelRbt.isChecked()) {
            printer.setOrderLabel(true);
            printer.setOrderPaper(false);
        }
        if (mOrderPaperPaperRbt.isChecked()) {
            printer.setOrderLabel(false);
            printer.setOrderPaper(true);
        }
        // Computed again for the PrintConfig block below, where it is used only in Bluetooth mode.
        String blueOrderAddress = blueOrderItem.split("-")[0];
        String blueLabeladdress = blueLabelItem.split("-")[0];
        // 是否打印正反面
        printer.setForwardBack(mForwardBackCbx.isChecked());
        // 保存缓存
        SharedPreferencesPrinter.getInstance().savePrinter(printer, getContext());
        // 保存静态变量
        if (mBlueEnableRbt.isChecked()) {
            // PrintConfig's static fields get the same mode, addresses and flags as the saved
            // Printer, for code in this process that reads them.
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.IS_REMOTE_ENABLE = false;
            //保存运单、标签蓝牙打印机地址
            PrintConfig.ADDRESS_ORDER = blueOrderAddress;
            PrintConfig.ADDRESS_LABEL = blueLabeladdress;
        }
        if (mWifiEnableRbtn.isChecked()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.IS_REMOTE_ENABLE = false;
            //保存运单、标签打印机地址
            PrintConfig.ADDRESS_ORDER = mWifiOrderEt.getText().toString();
            PrintConfig.ADDRESS_LABEL = mWifiLabelEt.getText().toString();
        }
        if (mRemoteEnableRbtn.isChecked()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.IS_REMOTE_ENABLE = true;
            //清空运单、标签打印机地址
            PrintConfig.ADDRESS_ORDER = "";
            PrintConfig.ADDRESS_LABEL = "";
        }
        // 保存运单打印纸张类型
        if (mOrderPaperLabelRbt.isChecked()) {
            PrintConfig.ORDER_LABEL= true;
            PrintConfig.ORDER_PAPER = false;
        }
        if (mOrderPaperPaperRbt.isChecked()) {
            PrintConfig.ORDER_LABEL= false;
            PrintConfig.ORDER_PAPER = true;
        }
        // Two-sided printing is copied whatever the mode.
        PrintConfig.FORWARD_BACK = mForwardBackCbx.isChecked();
        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();

        // Once the new values are in place, the Bluetooth print manager is set up with the
        // application context and its print task service is bound before the screen closes.
        BluePrintManger.init(getApplication());
        BluePrintManger.bindPrintTaskService();

        finish();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for toasts, adapters and preferences.
        return this;
    }
}
