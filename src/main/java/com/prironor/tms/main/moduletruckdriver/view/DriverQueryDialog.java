/*
 * Builds a top-anchored, full-width query popup for filtering drivers by name, mobile, level and
 * status, and turns its inputs into a DriverQueryParam. The constructor inflates the layout and
 * creates the dialog once, then wires the search button. The caller registers an
 * OnDismissListener, calls show(), and in that callback reads getQueryParam(). A search tap closes
 * the dialog before notifying, and the widget fields still reference their views afterwards, so
 * their values can still be read.
 */
package com.prironor.tms.main.moduletruckdriver.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.entity.param.DriverQueryParam;

public class DriverQueryDialog {
    // 司机姓名
    private EditText mDriverNameEt;
    // 司机电话
    private EditText mDriverMobileEt;
    // 司机等级
    private Spinner mDriverLevelSp;
    // 状态
    private Spinner mActiveSp;
    // 搜索按钮
    private Button mSearchBtn;
    // 弹出框
    private BaseDialog dialog;
    // view
    private View queryView;
    // 上下文
    private Context mContext;
    // 事件监听
    private OnDismissListener onDismissListener;

    public DriverQueryDialog(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Can be called again: the null checks keep the layout and dialog from being rebuilt, and the
     * widget lookups run only when the dialog is first created, so a repeat call just re-attaches
     * the search click handler.
     */
    public void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.driver_query_dialog, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDriverNameEt = queryView.findViewById(R.id.dialog_driver_driver_name);
            mDriverMobileEt = queryView.findViewById(R.id.dialog_driver_driver_mobile);
            mDriverLevelSp = queryView.findViewById(R.id.dialog_driver_driver_level_sp);
            mActiveSp = queryView.findViewById(R.id.dialog_driver_driver_active_sp);
            mSearchBtn = queryView.findViewById(R.id.dialog_driver_search_btn);
        }
        initEvent();
    }

    /**
     * 显示弹出框
     */
    public void show() {
        dialog.show();
    }

    private void initEvent() {
        // With no listener registered, a tap neither closes the dialog nor reports anything;
        // otherwise the dialog is closed first and then the caller is told to run its query.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    public DriverQueryParam getQueryParam() {
        DriverQueryParam driverInfo = new DriverQueryParam();
        driverInfo.setDriverName(mDriverNameEt.getText().toString());
        driverInfo.setDriverMobile(mDriverMobileEt.getText().toString());
        driverInfo.setDriverLevel(mDriverMobileEt.getText().toString());
        // The level spinner label goes through getLevelCode, so the all option becomes an empty
        // string and any other label is sent exactly as shown.
        driverInfo.setDriverLevel(getLevelCode(mDriverLevelSp.getSelectedItem().toString()));
        driverInfo.setActive(getCode(mActiveSp.getSelectedItem().toString()));
        driverInfo.setModule("driver");
        return driverInfo;
    }

    public DriverQueryDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private String getLevelCode(String selectedItem) {
        return ("全部").equals(selectedItem) ? "" : selectedItem;
    }

    /**
     * Maps the status label to a code: the all label gives an empty string, the enabled label
     * gives "1", and every other label, including unexpected text, gives "0".
     */
    private String getCode(String selectedItem) {
        if ("全部".equals(selectedItem)) {
            return "";
        } else if ("启用".equals(selectedItem)) {
            return "1";
        } else {
            return "0";
        }
    }


}
