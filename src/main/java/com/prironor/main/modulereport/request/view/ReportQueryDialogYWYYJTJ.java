/*
 * Shows a full-width query dialog pinned to the top, with an order-sales text field, a
 * billing-department name field, an order-date range and a search button, and turns them into an
 * OrderSalesQueryParam. The constructor inflates the layout, builds the dialog, looks up the
 * widgets, presets both dates to today and attaches listeners. Search closes the dialog and calls
 * the registered OnDismissListener. getQueryParam then copies the sales text as typed, resolves
 * the department name to an id, widens the two days to whole-day bounds and adds a module name
 * found by permission code.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderSalesQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * @describe 业务员业绩统计查询对话框
 */
public class ReportQueryDialogYWYYJTJ implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private EditText mOrderSalesEt;
    private AutoCompleteTextView mBillDeptNameEt;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogYWYYJTJ(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ywyyjtj, null);
        }

        if (null == dialog) {
            dialog = new BaseDialog
                    .Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mOrderSalesEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderSales_et);
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_billDeptName_et);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYWYYJTJ_search_btn);

            // Both dates default to today, so an untouched dialog covers one day. TYPE_NULL stops
            // the soft keyboard, which leaves the picker icons as the way to change the dates.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // 搜索部门名称(automatic)
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke with the field itself, so the helper sees the current
                // text.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // 选择开单日期起始日期
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        // 选择开单日期结束日期
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        // 查询
        mSearchBtn.setOnClickListener(v -> {
            // Rapid repeated taps are ignored, and with no listener set the button does nothing at
            // all.
            if (ViewUtil.isFastClick()){
                return;
            }
            if (null != onDismissListener) {
                // The dialog closes first and the listener is notified second. The widgets remain
                // in fields, so getQueryParam reads the same values after the dialog is gone.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    private void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderSalesQueryParam param = new OrderSalesQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // The text is passed as it stands, so a blank field sends an empty string rather than
        // null.
        param.setOrderSales(mOrderSalesEt.getText().toString());
        // Only the id of the department returned for the typed name is kept, and a blank field
        // still goes through the lookup.
        param.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        String startOrderDate = mOrderDateBgnEt.getText().toString() + " 00:00:00:000";
        // With " 00:00:00:000" appended, a picked day D starts at its first millisecond before
        // DateUtil parses it.
        param.setStartOrderDate(DateUtil.formatDateUnixFromString(startOrderDate));
        String endOrderDate = mOrderDateEndEt.getText().toString() + " 23:59:59:999";
        // Appending " 23:59:59:999" makes the end bound the last millisecond of the day, so equal
        // start and end days D still select all of D.
        param.setEndOrderDate(DateUtil.formatDateUnixFromString(endOrderDate));
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name comes from the permission stored under this fixed code.
        param.setModule(permissionAccess.getPermissionByCode("Z.02.19").getName());
        return param;
    }
}
