/*
 * Shows a top-anchored query dialog for a line profit report and converts its fields into a
 * LineProfitDtlQueryParam. The constructor inflates the layout, builds the BaseDialog once, binds
 * the views and wires the listeners. The caller registers an OnDismissListener and calls show. The
 * search button closes the dialog and notifies the listener, and getQueryParam reads the retained
 * views to fill the parameter.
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

import com.codbking.widget.DatePickerUtil;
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
import com.prironor.main.modulereport.entity.param.LineProfitDtlQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 线路利润报表
 */
public class ReportQueryDialogXLLRFC implements IQueryDialog {
    private Context mContext;
    /**
     * While this is null, pressing search leaves the dialog open and does nothing else.
     */
    private OnDismissListener onDismissListener;
    /**
     * Built once and kept, so the entered values remain readable by getQueryParam after the dialog
     * is dismissed.
     */
    private BaseDialog dialog;
    private View queryView;

    private AutoCompleteTextView mProfitDeptNameEt;
    private NiceSpinner mProfitDeptTypeSpn;
    private EditText mProfitDateBgnEt;
    private ImageView mProfitDateBgnSelectIv;
    private EditText mProfitDateEndEt;
    private ImageView mProfitDateEndSelectIv;
    private EditText mProfitMonthEt;
    private ImageView mProfitMonthSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogXLLRFC(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The null checks keep inflation, dialog building and view lookups to a single run per
        // instance.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_xllrfc, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mProfitDeptNameEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDeptName_et);
            mProfitDeptTypeSpn = queryView.findViewById(R.id.reportDialogXLLRFC_profitDeptType_spn);
            mProfitDateBgnEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateBgn_et);
            mProfitDateBgnSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateBgnSelect_iv);
            mProfitDateEndEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateEnd_et);
            mProfitDateEndSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateEndSelect_iv);
            mProfitMonthEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitMonth_et);
            mProfitMonthSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitMonthSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogXLLRFC_search_btn);

            // With TYPE_NULL, the date fields are filled only through the pickers; the month field
            // keeps its layout input type.
            mProfitDateBgnEt.setInputType(InputType.TYPE_NULL);
            mProfitDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent(){
        mProfitDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every text change, including changes made in code, with the whole
                // department name field.
                AccessUtil.getDeptNameByQry(mContext,mProfitDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each icon opens a picker that writes into its paired field: day pickers for the range, a
        // month picker for the month.
        mProfitDateBgnSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mProfitDateBgnEt);
        });
        mProfitDateEndSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mProfitDateEndEt);
        });
        mProfitMonthSelectIv.setOnClickListener(v -> {
            DatePickerUtil.showMonthDialog(mContext, mProfitMonthEt);
        });

        mSearchBtn.setOnClickListener(v -> {
            // The fast-click guard drops repeated taps before the dialog is touched.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // The dialog is hidden first, then the listener is notified; the field values stay
                // in the retained views.
                dismiss();
                onDismissListener.dismiss();
            }

        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        LineProfitDtlQueryParam mLineProfitDtlQueryParam = new LineProfitDtlQueryParam();
        DepartmentAccess mDepartmentAccess = new DepartmentAccess(mContext);
        mLineProfitDtlQueryParam.setProfitStasticsType("33103");
        // The department id is found by the exact typed name through a new DepartmentAccess.
        mLineProfitDtlQueryParam.setDeptId(mDepartmentAccess.queryByDeptName(mProfitDeptNameEt.getText().toString()).getDeptId());
        // String.valueOf maps a null selection to "null" before DeptType.getDeptTypeCode converts
        // the label to a code.
        mLineProfitDtlQueryParam.setDeptType(DeptType.getDeptTypeCode(String.valueOf(mProfitDeptTypeSpn.getSelectedItem())));
        // The module name comes from the permission stored under code "Z.02.16".
        mLineProfitDtlQueryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.16").getName());
        // The begin date gets the first millisecond of its day and the end date the last, so equal
        // dates cover one full day.
        mLineProfitDtlQueryParam.setBgnTime(DateUtil.formatDateUnixFromString(mProfitDateBgnEt.getText().toString() + " 00:00:00:000"));
        mLineProfitDtlQueryParam.setEndTime(DateUtil.formatDateUnixFromString(mProfitDateEndEt.getText().toString() + " 23:59:59:999"));
        mLineProfitDtlQueryParam.setMonth(mProfitMonthEt.getText().toString());
        return mLineProfitDtlQueryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener l) {
        onDismissListener = l;
    }

    private void dismiss() {
        // Only a showing dialog is dismissed, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
