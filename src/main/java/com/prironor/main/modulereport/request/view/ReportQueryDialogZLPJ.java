/*
 * Shows a top-anchored filter dialog with bill and disc department name and type fields plus an
 * order-date range, and converts them into a RetentionOrderQueryParam. The constructor inflates
 * the layout, builds the dialog, binds the views, defaults both dates to today and wires the
 * listeners. Search closes the dialog and then notifies the OnDismissListener set through
 * setOnDismissListener. getQueryParam() reads the widgets whenever it is called.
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
import com.prironor.main.modulereport.entity.param.RetentionOrderQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogZLPJ implements IQueryDialog {
    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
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

    /**
     * Everything is built here, so the views are bound before show() or getQueryParam() can run.
     */
    public ReportQueryDialogZLPJ(Context context) {
        mContext = context;
        initView();
    }

    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zlpj, null);
        }

        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogZLPJ_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogZLPJ_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogZLPJ_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogZLPJ_discDeptType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogZLPJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogZLPJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogZLPJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogZLPJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZLPJ_search_btn);

            // Both dates start as today. TYPE_NULL stops keyboard editing, leaving the date
            // dialogs as the only way to change them.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // Listeners are added on each call. initView runs only from the constructor, so each
        // widget is wired once.
        initEvent();
    }

    @Override
    public void show() {
        if(dialog != null){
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
                // Each text change passes the bill name field to AccessUtil.getDeptNameByQry.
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
                // The same lookup runs for the disc name field on each change.
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each icon opens a date dialog that writes into its paired field.
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));

        mSearchBtn.setOnClickListener(v -> {
            // Rapid repeat taps are ignored, so the listener is not notified twice for one search.
            if(ViewUtil.isFastClick()){
                return;
            }

            // The dialog is dismissed first and the listener is notified after. With no listener
            // set, the tap does nothing.
            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        RetentionOrderQueryParam retentionOrderQueryParam = new RetentionOrderQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Both ids are looked up and wrapped in one-element arrays before the emptiness checks
        // below. The lookups therefore run even for empty fields.
        String[] deptId_bill = {departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId()};
        String[] deptId_disc = {departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId()};

        // An id array is set only when its name field has text. An empty field leaves that setter
        // uncalled, and the param keeps its initial value.
        if(mBillDeptNameEt.getText().toString().length()>0){
        retentionOrderQueryParam.setBillDeptIds(deptId_bill);}
        // The department types are always sent, whether or not a name was typed. String.valueOf
        // gives "null" for a null item before DeptType maps the label to a code.
        retentionOrderQueryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        if(mDiscDeptNameEt.getText().toString().length()>0){
            retentionOrderQueryParam.setDiscDeptIds(deptId_disc);}
        retentionOrderQueryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // Padding the begin day with the first millisecond and the end day with the last makes the
        // range include both whole days. For example, today to today spans one full day.
        retentionOrderQueryParam.setBeginTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        retentionOrderQueryParam.setEndTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // The module name comes from the permission with the fixed code "Z.02.08".
        retentionOrderQueryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.08").getName());
        return retentionOrderQueryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener dismissListener) {
        onDismissListener = dismissListener;
    }

    /**
     * The dialog is dismissed only while it is showing.
     */
    private void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
