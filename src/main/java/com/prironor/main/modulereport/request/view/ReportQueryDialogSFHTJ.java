/*
 * Shows a delivery statistics query dialog pinned to the top of the screen and turns its form into
 * a DiscOrderGroupQueryParam. The constructor inflates the layout, builds the dialog, binds the
 * widgets once and wires the listeners; show() opens it. The billing and dispatch department name
 * fields pass every text change to AccessUtil.getDeptNameByQry, and one order date range is filled
 * through a date picker. The search button closes the dialog and notifies the registered
 * OnDismissListener, and getQueryParam reads the form when it is called.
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
import com.prironor.main.modulereport.entity.param.DiscOrderGroupQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 描述：送货统计查询
 */

public class ReportQueryDialogSFHTJ implements IQueryDialog{

    private Context mContext;
    /**
     * Built once in initView; show and dismiss do nothing while it is null.
     */
    private BaseDialog dialog;
    private View queryView;

    // 控件声明
    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;

    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    /**
     * Stays null until setOnDismissListener is called, and until then the search button has no
     * effect.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogSFHTJ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            // Inflated only once and handed to the dialog as its content, so the lookups below
            // search this view.
            queryView = View.inflate(mContext, R.layout.report_query_dialog_sfhtj, null);
        }
        if (dialog == null) {
            // The widget binding and default dates are inside this branch, so they run only when
            // the dialog is first created.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogSFHTJ_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogSFHTJ_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogSFHTJ_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogSFHTJ_discDeptType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogSFHTJ_search_btn);
            // Both ends of the range start at today, so an untouched form queries today only.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL blocks soft keyboard editing, so the dates change only through the picker
            // buttons.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }

        // The constructor calls initView once, so each watcher and click listener is attached
        // once.
        initEvent();

    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {

        //开单部门名称
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change of the field, such as each typed character, and
                // receives the field itself.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //派件部门名称
        mDiscDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Writes the picked date into the matching read-only field.
        mOrderDateBgnSelectIv.setOnClickListener(view -> {
            //开单开始日期选择
            DialogUtil.showDateDialog(mContext, mOrderDateBgnEt);
        });

        mOrderDateEndSelectIv.setOnClickListener(view -> {
            //开单结束日期选择
            DialogUtil.showDateDialog(mContext, mOrderDateEndEt);
        });

        mSearchBtn.setOnClickListener(view -> {
            // Clicks that isFastClick flags are dropped. Otherwise the dialog is closed first and
            // the listener is told after, and a missing listener makes the click do nothing.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });


    }

    @Override
    public BaseQueryParam getQueryParam() {
        // Reads the widgets at call time, and one DepartmentAccess resolves both department names
        // to ids.
        DiscOrderGroupQueryParam param = new DiscOrderGroupQueryParam();
        final DepartmentAccess deptAccess = new DepartmentAccess(mContext);
        param.setBillDeptId(deptAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // A null spinner selection becomes the text "null" through String.valueOf before the type
        // code lookup.
        param.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        param.setDiscDeptId(deptAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        param.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // The begin date is padded to the start of its day and the end date to its last
        // millisecond, so two equal dates span one full day.
        param.setBeginDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() +" 23:59:59:999"));
        // The module name is taken from the permission stored under this fixed code.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.09").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Overwrites any earlier listener.
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // Skips the call when the dialog is missing or already hidden.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

 }
