/*
 * Builds a top-anchored, full-width filter dialog with two department name fields, their type
 * spinners and a date range, and turns them into an OrderBillDeptCountByDiscDeptParam. The
 * constructor does all the setup: it inflates the layout, creates the dialog, looks up the views,
 * sets both dates to the current date and wires the listeners. The search button closes the dialog
 * and passes control to the registered OnDismissListener. getQueryParam sends each department as a
 * one-element id array, and only when its name field is not empty.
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
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderBillDeptCountByDiscDeptParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogKPXXTJ implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    /**
     * Set through setOnDismissListener. Until it is set, pressing search has no effect beyond the
     * fast-click check.
     */
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogKPXXTJ(Context context) {
        mContext = context;
        initView();
    }

    /**
     * The null checks keep inflation, dialog creation and view lookup to one run per instance. The
     * views are bound only in the branch that creates the dialog.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_kpxxtj, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogKPXXTJ_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogKPXXTJ_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogKPXXTJ_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogKPXXTJ_discDeptType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogKPXXTJ_search_btn);

            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing the date, so changes come from the
            // picker icon.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // Sits outside the null checks. It runs once because only the constructor calls initView.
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
                // Runs on every change to the text, including changes made in code, and passes the
                // field to AccessUtil.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDiscDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same lookup as the bill department field, but for the disc department field.
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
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
            // Repeated taps that ViewUtil.isFastClick flags are ignored, so a double tap runs one
            // search.
            if (ViewUtil.isFastClick()) {
                return;
            }

            if (onDismissListener != null) {
                // The dialog closes first, then the listener runs. The fields keep their values
                // for getQueryParam.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderBillDeptCountByDiscDeptParam queryParam = new OrderBillDeptCountByDiscDeptParam();

        // A new DepartmentAccess is made on each call, and both name fields go through it.
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);

        // Both lookups run before the emptiness checks below, so they also run for an empty name
        // field. Each id is wrapped in a one-element array.
        String[] billDeptIds = new String[]{departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId()};
        String[] discDeptIds = new String[]{departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId()};

        // billDeptIds is set only for a non-empty name, so an empty field leaves it at the param's
        // default. The type code is sent either way.
        if (mBillDeptNameEt.getText().toString().length()>0) {
            queryParam.setBillDeptIds(billDeptIds);
        }
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));

        // The same rule applies to the disc department: the id array is sent only for a non-empty
        // name, and the type code always.
        if (mDiscDeptNameEt.getText().toString().length()>0) {
            queryParam.setDiscDeptIds(discDeptIds);
        }
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));

        // A date D becomes "D 00:00:00:000" for beginTime and "D 23:59:59:999" for endTime, so the
        // range covers whole days, and today by default.
        queryParam.setBeginTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));

        // The module is the name of the permission stored under this fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.07").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Does nothing unless the dialog is showing, so calling it again is harmless.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

}
