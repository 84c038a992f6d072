/*
 * Builds a top-anchored, full-width filter dialog and turns its inputs into a
 * BillStockReportQueryParam. The constructor does all the setup: it inflates the layout, creates
 * the dialog, looks up the views, sets both date fields to the current date and attaches the
 * listeners, so show() can be called at once. Pressing search closes the dialog and calls the
 * registered OnDismissListener. getQueryParam reads whatever the fields hold when it is called,
 * turning department names into ids and spinner labels into codes.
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
import com.prironor.main.modulebase.entity.dicts.AmountFreightType;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.BillStockReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogFHKC implements IQueryDialog {

    private Context mContext;
    private View queryView;
    /**
     * Created once in initView and never cleared, so after construction the null checks in show
     * and dismiss always find a dialog.
     */
    private BaseDialog dialog;
    /**
     * Set through setOnDismissListener. While it is null, pressing search only runs the fast-click
     * check and the dialog stays open.
     */
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private EditText mContractNoEt;
    private NiceSpinner mAmountFreightPtSpn;
    private NiceSpinner mOrderTypeSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogFHKC(Context context) {
        mContext = context;
        initView();
    }

    /**
     * Each step sits behind a null check, so inflation, dialog creation and view lookup run at
     * most once per instance. Views are looked up only in the branch that creates the dialog.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_fhkc, null);
        }

        if (dialog == null) {
            // The dialog sits at the top and fills the width, with top and bottom margins of 60.
            // setWy gets 45 dp converted to pixels by DensityUtils.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogFHKC_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogFHKC_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogFHKC_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogFHKC_discDeptType_spn);
            mContractNoEt = queryView.findViewById(R.id.reportDialogFHKC_contractNo_et);
            mAmountFreightPtSpn = queryView.findViewById(R.id.reportDialogFHKC_amountFreightPt_spn);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogFHKC_orderType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogFHKC_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogFHKC_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogFHKC_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogFHKC_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogFHKC_search_btn);

            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL stops the soft keyboard from being used to edit the date text, so the date
            // changes only through the picker icons wired in initEvent.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // Runs on every initView call, outside the null checks. The constructor is its only
        // caller, so each listener is attached once.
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
                // Runs on every text change, including text set from code, and passes the field
                // itself to AccessUtil for the department name lookup.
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
            // A click that ViewUtil.isFastClick reports as too soon after the last one is ignored,
            // so a double tap starts a single search.
            if (ViewUtil.isFastClick()) {
                return;
            }

            if (onDismissListener != null) {
                // The dialog closes before the listener runs. The views keep their values, so the
                // listener can still read them through getQueryParam.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        BillStockReportQueryParam queryParam = new BillStockReportQueryParam();

        // A new DepartmentAccess is made on each call. Each department is matched by the full text
        // of its name field, and only the matching id is sent.
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        queryParam.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // The selected item passes through String.valueOf, so a null selection becomes the text
        // "null" before DeptType maps it to a code.
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));

        queryParam.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));

        // A begin field holding date D is converted as "D 00:00:00:000" and the end field as "D
        // 23:59:59:999". Both fields default to today, so the default range covers the whole
        // current day.
        queryParam.setStartOrderDate(DateUtil.formatDateUnixFromString(
                mOrderDateBgnEt.getText().toString()+ " 00:00:00:000"));
        queryParam.setEndOrderDate(DateUtil.formatDateUnixFromString(
                mOrderDateEndEt.getText().toString()+ " 23:59:59:999"));

        // The contract number is sent as typed, with no lookup. An empty field sends an empty
        // string.
        queryParam.setContractNo(mContractNoEt.getText().toString());
        queryParam.setAmountFreightPt(AmountFreightType.getAmountFreightTypeCode(
                String.valueOf(mAmountFreightPtSpn.getSelectedItem())));
        queryParam.setOrderType(OrderType.getOrderTypeCode(
                String.valueOf(mOrderTypeSpn.getSelectedItem())));

        // The module is the name of the permission stored under this fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.03").getName());

        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Checks isShowing first, so calling this while the dialog is hidden does nothing.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
