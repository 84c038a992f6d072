/*
 * Provides a top-anchored, full-width popup for filtering trucks by plate, owning department,
 * owner type, truck type and status, and maps those entries to a TruckQueryParam. Construction
 * inflates the layout, creates the dialog once and wires two listeners. Department text changes
 * call AccessUtil with the field, and the search button closes the dialog before notifying the
 * registered OnDismissListener. The caller then reads getQueryParam(), which turns display labels
 * into ids and codes through AccessUtil lookups.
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
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckQueryParam;

public class TruckQueryDialog {

    // 车牌号
    private EditText mTruckCodeEt;
    // 车辆所属单位
    private AutoEditTextView mOwnDeptNameEt;
    // 车辆所属类型
    private Spinner mOwnTypeSp;
    // 车辆类型
    private Spinner mTruckTypeSp;
    // 车辆状态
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

    public TruckQueryDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.truck_query_dialog, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mTruckCodeEt = queryView.findViewById(R.id.dialog_truck_truck_code);
            mOwnDeptNameEt = queryView.findViewById(R.id.dialog_truck_dept_name_at);
            mOwnTypeSp = queryView.findViewById(R.id.dialog_truck_own_type_sp);
            mTruckTypeSp = queryView.findViewById(R.id.dialog_truck_truck_type_sp);
            mActiveSp = queryView.findViewById(R.id.dialog_truck_truck_active_sp);
            mSearchBtn = queryView.findViewById(R.id.dialog_truck_search_btn);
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
        // Runs on each edit of the department field, handing the field to
        // AccessUtil.getDeptNameByQry; its final text is later resolved to an id in getQueryParam.
        mOwnDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mOwnDeptNameEt);
            }
        });

        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // A tap with no listener registered leaves the dialog open and sends nothing.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Each spinner must have a selected item, since its label is read with toString. Spinner
     * labels are not sent as-is: owner type and truck type go through the "TruckOwner" and
     * "TruckType" dictionaries, and status goes through getCode. The plate, unlike in the
     * transport cost dialog, is sent untrimmed.
     */
    public TruckQueryParam getQueryParam() {
        TruckQueryParam truckInfo = new TruckQueryParam();
        truckInfo.setTruckCode(mTruckCodeEt.getText().toString());
        truckInfo.setOwnerDeptId(AccessUtil.getDeptIdByName(mOwnDeptNameEt));
        truckInfo.setOwnerType(AccessUtil.getDictionaryCodeByName("TruckOwner", mOwnTypeSp.getSelectedItem().toString()));
        truckInfo.setTruckTypeId(AccessUtil.getDictionaryCodeByName("TruckType", mTruckTypeSp.getSelectedItem().toString()));
        truckInfo.setActive(getCode(mActiveSp.getSelectedItem().toString()));
        truckInfo.setModule("truck");
        return truckInfo;
    }

    public TruckQueryDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same mapping as the driver dialog: the all label gives an empty string, the enabled label
     * gives "1", and any other label gives "0".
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
