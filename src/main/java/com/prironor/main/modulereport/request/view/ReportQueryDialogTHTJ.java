/*
 * Shows a top-anchored query dialog for a customer sign-in summary report and turns its inputs
 * into a CustSigninSumReportQueryParam. It follows the same sequence as the receipt dialog: the
 * constructor inflates and binds the layout, fills both shipping-date fields with today's date,
 * and attaches the listeners. Search closes the dialog and calls the registered listener, and
 * getQueryParam reads the widgets when it is called. Unlike the receipt dialog, it has no area
 * spinner, filters by shipping date rather than order date, and adds a signer field with user
 * suggestions.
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
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.CustSigninSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 客户签收汇总报表 查询对话框
 */

public class ReportQueryDialogTHTJ implements IQueryDialog {
    /**
     * Used to inflate the layout, build the dialog, open date pickers and create the department
     * and permission lookups.
     */
    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;

    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;

    private NiceSpinner mOrderTypeSpn;

    private EditText mShpDateBgnEt;
    private ImageView mShpDateBgnSelectIv;

    private EditText mShpDateEndEt;
    private ImageView mShpDateEndSelectIv;

    private AutoCompleteTextView mOrderSalesEt;

    private Button mSearchBtn;

    /**
     * Receives the search event; while it is null, the search button does nothing.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogTHTJ(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_thtj, null);
        }
        if(dialog == null){
            // Built once per instance at the top of the screen, full width, with 45 dp converted
            // to pixels for the current density before it is passed to setWy.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();
            mBillDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogTHTJ_billDeptName_et);
            mBillDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogTHTJ_billDeptType_spn);
            mDiscDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogTHTJ_discDeptName_et);
            mDiscDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogTHTJ_discDeptType_spn);
            mOrderTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogTHTJ_orderType_spn);
            mShpDateBgnEt = (EditText) queryView.findViewById(R.id.reportDialogTHTJ_shpDateBgn_et);
            mShpDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogTHTJ_shpDateBgnSelect_iv);
            mShpDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogTHTJ_shpDateEnd_et);
            mShpDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogTHTJ_shpDateEndSelect_iv);
            mOrderSalesEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogTHTJ_orderSales_et);
            mSearchBtn = (Button) queryView.findViewById(R.id.reportDialogTHTJ_search_btn);
            // TYPE_NULL keeps the soft keyboard closed, so the shipping dates are set through the
            // calendar icons. Both start at today, giving a one-day range.
            mShpDateBgnEt.setText(DateUtil.getCurrentDateStr());// 设置默认当天开始
            mShpDateBgnEt.setInputType(InputType.TYPE_NULL);
            mShpDateEndEt.setText(DateUtil.getCurrentDateStr());
            mShpDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // Listeners are attached only after the widgets are bound, since initEvent dereferences
        // them.
        initEvent();
    }

    @Override
    public void show() {
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent(){
        // 开单部门名称输入时联想部门
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change asks AccessUtil to refresh the department suggestions for this
                // field.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 到达部门名称输入时联想部门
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
        // 开始发货日期日历选择器
        mShpDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mShpDateBgnEt));
        // 结束发货日期日历选择器
        mShpDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mShpDateEndEt));
        // 签收人名称输入时联想用户
        mOrderSalesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change asks AccessUtil to refresh the user suggestions for the signer
                // field.
                AccessUtil.selectUserByQry(mContext, mOrderSalesEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // isFastClick drops rapid repeat taps. The dialog is closed before the listener is told,
        // so the listener runs with the dialog already gone.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {return;}
            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        CustSigninSumReportQueryParam param = new CustSigninSumReportQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Each department id comes from the local department record whose name matches the field
        // text exactly.
        param.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // String.valueOf turns a null spinner selection into the text "null" before the code
        // lookup.
        param.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        param.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        param.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        param.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // The appended times make the range cover whole days: the same day in both fields spans
        // 00:00:00:000 to 23:59:59:999.
        param.setShpTimeBen(DateUtil.formatDateUnixFromString(mShpDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setShpTimeEnd(DateUtil.formatDateUnixFromString(mShpDateEndEt.getText().toString() + " 23:59:59:999"));
        // The signer is passed as the raw field text and is not resolved to an id, unlike the two
        // department fields.
        param.setSignUser(mOrderSalesEt.getText().toString());
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is taken from the permission stored under code Z.02.05.
        param.setModule(permissionAccess.getPermissionByCode("Z.02.05").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Closes only a dialog that is currently showing.
     */
    private void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
