/*
 * Builds a top-anchored, full-width query dialog with filters for department, dictionary, delivery
 * way, report type and order date, and turns the current selections into a
 * BusinessReportQueryParam. The constructor inflates the layout, creates the dialog, binds the
 * views, sets both dates to today and fills the delivery-way choices. It then wires the listeners.
 * show() opens the dialog. Pressing search closes it and notifies the OnDismissListener registered
 * through setOnDismissListener. getQueryParam() reads the widgets at the moment it is called, not
 * as they were when search was pressed.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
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
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.view.baseselectspinner.TextSelectSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.BusinessReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogYYETJ implements IQueryDialog {
    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private DictionarySpinner mBusinessDs;
    private NiceSpinner mContainCodSpn;
    private DictionarySpinner mDeptCateGoryDs;
    private TextSelectSpinner mDeliveryWaySs;
    private NiceSpinner mReportTypeSpn;
    private DictionarySpinner mDeptModeDs;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    /**
     * The dialog is built eagerly, so every view field is bound once the constructor returns.
     * show() or getQueryParam() can be called right away.
     */
    public ReportQueryDialogYYETJ(Context context) {
        mContext = context;
        initView();
    }

    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yyetj, null);
        }

        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            // The lookups go through queryView because these ids belong to the dialog's own
            // inflated layout.
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogYYETJ_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogYYETJ_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogYYETJ_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogYYETJ_discDeptType_spn);
            mBusinessDs = queryView.findViewById(R.id.reportDialogYYETJ_business_ds);
            mContainCodSpn = queryView.findViewById(R.id.reportDialogYYETJ_contain_cod_spn);
            mDeptCateGoryDs = queryView.findViewById(R.id.reportDialogYYETJ_dept_cate_groy_ds);
            mDeliveryWaySs = queryView.findViewById(R.id.reportDialogYYETJ_delivery_way_select_sp);
            mReportTypeSpn = queryView.findViewById(R.id.reportDialogYYETJ_reportType_spn);
            mDeptModeDs = queryView.findViewById(R.id.reportDialogYYETJ_dept_mode_ds);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogYYETJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogYYETJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogYYETJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogYYETJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYYETJ_search_btn);

            // Both dates default to today. TYPE_NULL keeps the soft keyboard from editing them, so
            // they change only through the date dialogs wired in initEvent.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            initDate();
        }
        // initEvent sits outside the dialog branch and adds listeners every time it runs. It is
        // reached only from the constructor, so each widget gets one set of listeners.
        initEvent();
    }

    /**
     * Each entry pairs a display name with the code that getQueryParam later sends through
     * mDeliveryWaySs.getSelectCode(). The entries are added in this order.
     */
    private void initDate(){//初始化配送方式选项
        List<DictionaryBean> list = new ArrayList<>();
        DictionaryBean self = new DictionaryBean();
        self.setDictionaryName("自提");
        self.setDictionaryCode("0");
        DictionaryBean delivery = new DictionaryBean();
        delivery.setDictionaryName("直送");
        delivery.setDictionaryCode("64101");
        DictionaryBean pickup = new DictionaryBean();
        pickup.setDictionaryName("小票快运");
        pickup.setDictionaryCode("64102");
        DictionaryBean nomal_delivery = new DictionaryBean();
        nomal_delivery.setDictionaryName("普通配送");
        nomal_delivery.setDictionaryCode("64103");
        list.add(self);
        list.add(delivery);
        list.add(pickup);
        list.add(nomal_delivery);
        // This replaces whatever choices the spinner held before with these four beans.
        mDeliveryWaySs.setSelectBeans(list);
    }

    @Override
    public void show() {
        // show() does nothing if the dialog was never built, but the constructor always builds it.
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent() {
        mBillDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every text change and passes the whole field, not just s, to
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }
        });

        mDiscDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }
        });

        // Tapping an icon opens a date dialog bound to its own field. This is the only route that
        // changes the read-only date fields.
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));

        mSearchBtn.setOnClickListener(v -> {
            // isFastClick drops rapid repeat taps, so one search does not notify the listener
            // twice.
            if(ViewUtil.isFastClick()){
                return;
            }

            // With no listener registered, the button does nothing and the dialog stays open. The
            // dialog is closed before the listener runs.
            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        BusinessReportQueryParam yyetjQueryParams = new BusinessReportQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Department names are resolved to ids through DepartmentAccess using the raw field text.
        // The lookup runs even when a field is empty.
        yyetjQueryParams.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // String.valueOf turns the selected item into its label, or into "null" if the item is
        // null. DeptType then maps that label to a type code.
        yyetjQueryParams.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        yyetjQueryParams.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        yyetjQueryParams.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        yyetjQueryParams.setBusinessAttributes(mBusinessDs.getSelectDictionaryCode());
        // Index 0 sends an empty string, index 1 sends "0", and any later index sends "1". For
        // example, selecting the third entry (index 2) yields "1".
        String contain_cod = mContainCodSpn.getSelectedIndex() == 0 ? "" : (mContainCodSpn.getSelectedIndex() == 1 ? "0" : "1");
        yyetjQueryParams.setIsAmountCod(contain_cod);
        yyetjQueryParams.setDiscDeptCateGory(mDeptCateGoryDs.getSelectDictionaryCode());
        yyetjQueryParams.setDeliveryWay(mDeliveryWaySs.getSelectCode());
        yyetjQueryParams.setDeptMode(mDeptModeDs.getSelectDictionaryCode());
        // Index 0 totals by "bill", and every other index totals by "disc".
        String report_type = mReportTypeSpn.getSelectedIndex() == 0 ? "bill" : "disc";
        yyetjQueryParams.setTotalType(report_type);
        // The begin day is padded with the first millisecond of the day and the end day with the
        // last one. When both fields hold today, the range covers that whole day inclusively.
        yyetjQueryParams.setOrderDateBegin(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        yyetjQueryParams.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // The module name is fixed for this dialog rather than taken from a permission lookup.
        yyetjQueryParams.setModule("turnoverStatistics");
        return yyetjQueryParams;
    }

    @Override
    public void setOnDismissListener(OnDismissListener dismissListener) {
        onDismissListener = dismissListener;
    }

    /**
     * The isShowing check avoids dismissing a dialog that is already closed.
     */
    private void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
