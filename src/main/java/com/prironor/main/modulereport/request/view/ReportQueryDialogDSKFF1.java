/*
 * Shows a query dialog pinned to the top of the screen and turns its inputs into a
 * CodSummaryReportParam. The inputs are contract number and name, bank, two department names, a
 * service option, an order-date range and an order number. The constructor inflates the layout,
 * builds the dialog and wires the listeners once, then fills the bank and service spinners from
 * the dictionary. The search button closes the dialog and notifies the registered listener.
 * getQueryParam reads the widgets at the moment it is called, maps spinner names back to codes and
 * department names to ids, and turns the date text into whole-day timestamps.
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
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.CodSummaryReportParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 代收款汇总报表查询条件
 */
public class ReportQueryDialogDSKFF1 implements IQueryDialog {

    /**
     * Built once in initView and reused; show and dismiss both guard against it being null.
     */
    private BaseDialog dialog;
    /**
     * Supplied by the caller; while it is null the search button neither closes the dialog nor
     * reports anything.
     */
    private OnDismissListener onDismissListener;

    private Context mContext;
    private View queryView;

    private EditText mContractNoEt;
    private EditText mContractNameEt;
    private NiceSpinner mBankNameSpn;
    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private NiceSpinner mAmountCodServiceSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private EditText mOrderNoEt;
    private Button mSearchBtn;

    public ReportQueryDialogDSKFF1(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // These null checks keep the inflated view and dialog from being rebuilt. initEvent and
        // the spinner loads sit outside them, so a repeat call would run those again.
        if(queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dskff1, null);
        }
        if(dialog == null) {
            // Anchors the dialog to the top at full width, with margins of 60 above and below. The
            // first builder value is 45 dp converted to pixels for the current screen density.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mContractNoEt = queryView.findViewById(R.id.reportDialogDSKFF1_contractNo_et);
            mContractNameEt = queryView.findViewById(R.id.reportDialogDSKFF1_contractName_et);
            mBankNameSpn = queryView.findViewById(R.id.reportDialogDSKFF1_bankName_spn);
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogDSKFF1_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogDSKFF1_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogDSKFF1_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogDSKFF1_discDeptType_spn);
            mAmountCodServiceSpn = queryView.findViewById(R.id.reportDialogDSKFF1_amountCodService_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogDSKFF1_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogDSKFF1_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogDSKFF1_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogDSKFF1_orderDateEndSelect_iv);
            mOrderNoEt = queryView.findViewById(R.id.reportDialogDSKFF1_orderNo_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogDSKFF1_search_btn);

            // TYPE_NULL keeps the soft keyboard away, so the dates are changed through the picker
            // icons. Both dates default to today, which makes the default range a single day.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        }
        initEvent();
        // The same type code strings are used again in getQueryParam to map the chosen name back
        // to a code, so both places must stay in step.
        AccessUtil.selectDictionaryNameByTypeCode(X.app(), "BankName", mBankNameSpn);
        AccessUtil.selectDictionaryNameByTypeCode(X.app(), "AmountCodService", mAmountCodServiceSpn);
    }

    @Override
    public void show() {
        if(dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mBillDeptNameEt.addTextChangedListener(new BillDeptNameTextWatcher());
        mDiscDeptNameEt.addTextChangedListener(new DiscDeptNameTextWatcher());

        // Each icon opens a date picker tied to its own field, so the start and end dates are
        // picked independently.
        mOrderDateBgnSelectIv.setOnClickListener(v ->
                DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));

        mOrderDateEndSelectIv.setOnClickListener(v ->
                DialogUtil.showDateDialog(mContext, mOrderDateEndEt));

        mSearchBtn.setOnClickListener(v -> {
            // Ignores taps that come too close together, so one search is not sent twice.
            if(ViewUtil.isFastClick()) {
                return;
            }
            if(onDismissListener != null) {
                // The dialog is closed before the listener is told, so the listener runs with the
                // dialog already gone.
                this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // Nothing is cached here: every call builds a fresh param from the current widget
        // contents, even after the dialog is dismissed.
        CodSummaryReportParam param = new CodSummaryReportParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        param.setContractNo(mContractNoEt.getText().toString());
        param.setContractName(mContractNameEt.getText().toString());
        // String.valueOf turns a null selection into the text "null", which is then looked up like
        // any other dictionary name.
        param.setBankName(AccessUtil.getDictionaryCodeByName(X.app(), String.valueOf(mBankNameSpn.getSelectedItem()), "BankName"));
        // The typed department names are resolved to ids through DepartmentAccess, and the
        // result's getDeptId is read directly.
        param.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        param.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        param.setAmountCodService(AccessUtil.getDictionaryCodeByName(X.app(), String.valueOf(mAmountCodServiceSpn.getSelectedItem()), "AmountCodService"));
        // The suffixes stretch the picked days to whole days. If both fields hold day D, the range
        // runs from D 00:00:00.000 to D 23:59:59.999, so orders on the end day are included. The
        // suffix layout must match what formatDateUnixFromString parses.
        param.setOrderDateBen(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText() + " 00:00:00:000"));
        param.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText() + " 23:59:59:999"));
        param.setOrderNo(mOrderNoEt.getText().toString());
        // The module name is taken from the permission record looked up by this fixed code.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.31").getName());
        return param;
    }


    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // The isShowing check skips dismissing a dialog that was never shown or is already closed.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only onTextChanged does any work: each edit passes the field to AccessUtil.getDeptNameByQry,
     * so a lookup runs once per change.
     */
    private class BillDeptNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * Runs the same per-change lookup as BillDeptNameTextWatcher, but for mDiscDeptNameEt.
     */
    private class DiscDeptNameTextWatcher implements TextWatcher {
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
    }
}
