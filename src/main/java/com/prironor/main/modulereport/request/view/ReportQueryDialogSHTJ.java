/*
 * Shows a top-anchored query dialog for a receipt summary report and turns its inputs into an
 * OrderRcvSumReportQueryParam. The constructor inflates the layout, builds the dialog and binds
 * the widgets. It then fills both order-date fields with today's date, starts an asynchronous load
 * of department areas for the area spinner, and attaches the listeners. Pressing search closes the
 * dialog and calls the listener given to setOnDismissListener. getQueryParam reads the widgets at
 * the moment it is called and turns department names, spinner labels, dates and the area name into
 * ids, codes and time values.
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
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.dicts.AmountFreightType;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderRcvSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 收货汇总报表 查询对话框
 */

public class ReportQueryDialogSHTJ implements IQueryDialog {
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

    private EditText mContractNoEt;

    private NiceSpinner mAmountFreightPtSpn;

    private NiceSpinner mOrderTypeSpn;

    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;

    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;

    private EditText mShpDateBgnEt;
    private ImageView mShpDateBgnSelectIv;

    private EditText mShpDateEndEt;
    private ImageView mShpDateEndSelectIv;

    private NiceSpinner mDeptAreaSpn;
    private Button mSearchBtn;

    /**
     * Holds the areas from the last load callback. It stays null until that callback runs, and
     * getQueryParam needs it to turn the chosen area name back into a code.
     */
    private List<DeptAreaBean> mDeptAreaList;

    /**
     * Receives the search event; while it is null, the search button neither closes the dialog nor
     * does anything else.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogSHTJ(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_shtj, null);
        }
        if(dialog == null){
            // Built once per instance, anchored to the top of the screen at full width; 45 dp is
            // converted to pixels for the current density before it is passed to setWy.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();
            mBillDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogSHTJ_billDeptName_et);
            mBillDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogSHTJ_billDeptType_spn);
            mDiscDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogSHTJ_discDeptName_et);
            mDiscDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogSHTJ_discDeptType_spn);
            mContractNoEt = (EditText) queryView.findViewById(R.id.reportDialogSHTJ_contractNo_et);
            mAmountFreightPtSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogSHTJ_amountFreightPt_spn);
            mOrderTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogSHTJ_orderType_spn);
            mOrderDateBgnEt = (EditText) queryView.findViewById(R.id.reportDialogSHTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogSHTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogSHTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogSHTJ_orderDateEndSelect_iv);
            mShpDateBgnEt = (EditText) queryView.findViewById(R.id.reportDialogSHTJ_shpDateBgn_et);
            mShpDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogSHTJ_shpDateBgnSelect_iv);
            mShpDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogSHTJ_shpDateEnd_et);
            mShpDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogSHTJ_shpDateEndSelect_iv);
            mSearchBtn = (Button) queryView.findViewById(R.id.reportDialogSHTJ_search_btn);
            mDeptAreaSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogSHTJ_deptArea_spn);
            // TYPE_NULL keeps the soft keyboard from opening, so these dates are changed through
            // the calendar icons rather than typed. Both default to today, which gives a one-day
            // range.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());// 设置默认当天开始
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // 加载所有地区
        DictionaryUtil.selectAllDeptArea(deptAreaList -> {
            // Runs when the areas arrive. The spinner list starts with an empty entry so the area
            // can be left unchosen. With areas A and B the spinner shows blank, A, B, so its
            // labels line up with mDeptAreaList shifted by one.
            mDeptAreaList = deptAreaList;
            List<String> areaList = new ArrayList<>();
            areaList.add("");
            for(DeptAreaBean deptArea : deptAreaList){
                areaList.add(deptArea.getAreaName());
            }
            mDeptAreaSpn.attachDataSource(areaList);
        });
        // Listeners are attached only after the widgets have been looked up above, since initEvent
        // dereferences them.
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
                // Every text change, including one made by picking a suggestion, asks AccessUtil
                // to refresh the department suggestions for this field.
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
        // 开始开单日期日历选择器
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        // 结束开单日期日历选择器
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        // isFastClick drops rapid repeat taps. The dialog is closed before the listener runs, so
        // the listener sees it already dismissed and can then read the inputs through
        // getQueryParam.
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
        OrderRcvSumReportQueryParam param = new OrderRcvSumReportQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Each department id comes from the local department record whose name matches the field
        // text exactly.
        param.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // Spinner labels go through String.valueOf, so a null selection reaches the code lookup as
        // the text "null" rather than as null.
        param.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        param.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        param.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // The appended times widen the picked days to whole days: choosing the same day in both
        // fields covers 00:00:00:000 through 23:59:59:999 of that day.
        param.setStartOrderDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndOrderDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        param.setContractNo(mContractNoEt.getText().toString());
        param.setAmountFreightPt(AmountFreightType.getAmountFreightTypeCode(String.valueOf(mAmountFreightPtSpn.getSelectedItem())));
        param.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // A NullPointerException here leaves the area code unset while the rest of the parameter
        // is still returned. This happens, for instance, when the area list has not loaded yet and
        // mDeptAreaList is still null.
        try {
            param.setAreaCode(getDeptAreaCode(String.valueOf(mDeptAreaSpn.getSelectedItem()), mDeptAreaList));
        }catch (NullPointerException ignored){
        }
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is taken from the permission stored under code Z.02.01.
        param.setModule(permissionAccess.getPermissionByCode("Z.02.01").getName());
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

    /**
     * 通过地区名称获取编码
     * @param areaName 地区名称
     * @param deptAreaList 地区列表
     */
    private String getDeptAreaCode(String areaName, List<DeptAreaBean> deptAreaList){
        // A null name gives an empty code. Otherwise the list is scanned in order, and the first
        // area whose name equals areaName supplies the code. With no match the result stays empty;
        // this includes the blank first spinner entry unless an area has that name.
        if(areaName == null){return "";}
        String areaCode = "";
        for(DeptAreaBean deptArea : deptAreaList){
            if(deptArea.getAreaName().equals(areaName)){
                areaCode = deptArea.getAreaCode();
                break;
            }
        }
        return areaCode;
    }
}
