/*
 * Builds a top-anchored, full-width filter dialog and turns a user text, a department name and a
 * date range into an OrderInsUserQueryParam. The constructor inflates the layout, creates the
 * dialog, sets both dates to the current date and attaches the listeners, so show() can be called
 * at once. The search button closes the dialog and notifies the registered OnDismissListener.
 * getQueryParam reads the fields as they are when it is called.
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
import com.prironor.main.modulereport.entity.param.OrderInsUserQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogKDYYJTJ implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    /**
     * While this is null, the search button closes nothing and notifies no one.
     */
    private OnDismissListener onDismissListener;

    /**
     * Found under the id ending orderBillUser. Its raw text becomes orderInsUser in the query
     * param.
     */
    private EditText mOrderSalesEt;
    private AutoCompleteTextView mBillDeptNameEt;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogKDYYJTJ(Context context) {
        mContext = context;
        initView();
    }

    /**
     * The null checks make inflation, dialog creation and view lookup run at most once per
     * instance. initEvent runs on each call, and the constructor is the only caller.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_kdyyjtj, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mOrderSalesEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderBillUser_et);
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_billDeptName_et);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogKDYYJTJ_search_btn);

            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // With TYPE_NULL the soft keyboard does not edit this field. The value is the
            // current-date default or a date chosen through the picker icon.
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

        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change of the department field, including text set from code.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 开单起始日期
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));

        // 开单结束日期
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));

        // 查询；自动消失
        mSearchBtn.setOnClickListener(v -> {
            // A tap that ViewUtil.isFastClick treats as a repeat is ignored, so a double tap runs
            // a single search.
            if (ViewUtil.isFastClick()) {
                return;
            }

            if (onDismissListener != null) {
                // The dialog is closed before the listener is called. The field values stay in
                // place for a later getQueryParam.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * The isShowing check makes a second call harmless while the dialog is hidden.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderInsUserQueryParam queryParam = new OrderInsUserQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);

        // Sent exactly as typed, with no lookup, unlike the department name below, which becomes
        // an id.
        queryParam.setOrderInsUser(mOrderSalesEt.getText().toString());
        queryParam.setBillDeptId(departmentAccess.queryByDeptName(
                mBillDeptNameEt.getText().toString()).getDeptId());

        // The day-boundary suffixes stretch the range from the first millisecond of the begin date
        // to the last millisecond of the end date. With both fields at their default, that range
        // is today.
        queryParam.setStartOrderDate(DateUtil.formatDateUnixFromString(
                mOrderDateBgnEt.getText().toString()+ " 00:00:00:000"));
        queryParam.setEndOrderDate(DateUtil.formatDateUnixFromString(
                mOrderDateEndEt.getText().toString()+ " 23:59:59:999"));

        // The module is the name of the permission stored under this fixed code, fetched on each
        // call.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.20").getName());

        return queryParam;
    }
}
