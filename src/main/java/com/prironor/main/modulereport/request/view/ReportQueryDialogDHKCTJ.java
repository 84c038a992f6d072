/*
 * Builds a top-anchored filter dialog with billing and destination department names and types, an
 * order type, an order date pair and an arrival date pair. The constructor inflates the layout,
 * creates the dialog, binds the views, defaults the arrival dates to today and then attaches the
 * listeners. Pressing search closes the dialog and calls the OnDismissListener, which can then
 * call getQueryParam because the views stay bound. getQueryParam maps names to ids with
 * DepartmentAccess and spinner labels to codes with DeptType and OrderType. It stretches the
 * arrival dates to whole days and names the module after the permission under code Z.02.06.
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
import com.prironor.main.modulereport.entity.param.DiscStockSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * Each instance owns one dialog and its views; only the IQueryDialog methods are exposed.
 */
public class ReportQueryDialogDHKCTJ implements IQueryDialog {

    // <editor-fold defaultstate="collapsed" desc="变量定义">
    private Context mContext;
    /**
     * Created once in initView; show and dismiss test it for null.
     */
    private BaseDialog dialog;
    /**
     * Inflated layout root; every view field is looked up in it.
     */
    private View queryView;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Dialog View 定义">
    private AutoCompleteTextView mBillDeptNameEt;
    /**
     * DeptType.getDeptTypeCode converts its selected label into the billing department type code.
     */
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    /**
     * Its selected label becomes the destination department type code the same way.
     */
    private NiceSpinner mDiscDeptTypeSpn;
    /**
     * OrderType.getOrderTypeCode converts its selected label into the order type code.
     */
    private NiceSpinner mOrderTypeSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    /**
     * Arrival start date; the arrival pair supplies the date bounds of the query.
     */
    private EditText marriveTimeBgnEt;
    /**
     * Launches the date picker that fills the arrival start field.
     */
    private ImageView marriveTimeBgnSelectIv;
    private EditText marriveTimeEndEt;
    private ImageView marriveTimeEndSelectIv;
    /**
     * Closes the dialog and passes control to the listener.
     */
    private Button mSearchBtn;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="事件变量定义">
    private OnDismissListener onDismissListener;
    // </editor-fold>


    public ReportQueryDialogDHKCTJ(Context context) {
        // The context is stored first because initView inflates and builds with it.
        mContext = context;
        initView();
    }

    private void initView() {

        // The null guards keep inflation and building to a single pass; only the constructor calls
        // initView.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dhkctj, null);
        }

        // The dialog is top-anchored and full width, with 60 as its top and bottom margin values;
        // setWy gets 45 dp converted to pixels, so it follows screen density.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // <editor-fold defaultstate="collapsed" desc="控件初始化">
            mBillDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogDHKCTJ_billDeptName_et);
            // Each cast assumes the layout gives that id that widget type; a mismatch throws
            // ClassCastException while constructing.
            mBillDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogDHKCTJ_billDeptType_spn);
            mDiscDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogDHKCTJ_discDeptName_et);
            mDiscDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogDHKCTJ_discDeptType_spn);
            mOrderTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogDHKCTJ_orderType_spn);
            mOrderDateBgnEt = (EditText) queryView.findViewById(R.id.reportDialogDHKCTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogDHKCTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogDHKCTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogDHKCTJ_orderDateEndSelect_iv);
            marriveTimeBgnEt = (EditText) queryView.findViewById(R.id.reportDialogDHKCTJ_arriveTimeBgn_et);
            marriveTimeBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogDHKCTJ_arriveTimeBgnSelect_iv);
            marriveTimeEndEt = (EditText) queryView.findViewById(R.id.reportDialogDHKCTJ_arriveTimeEnd_et);
            marriveTimeEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogDHKCTJ_arriveTimeEndSelect_iv);
            mSearchBtn = (Button) queryView.findViewById(R.id.reportDialogDHKCTJ_search_btn);
            // </editor-fold>

            marriveTimeBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL on all four date fields blocks soft-keyboard editing, leaving the picker
            // icons as the way to set dates.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            // Arrival end also defaults to today, so an untouched dialog covers one arrival day;
            // the order date fields start empty.
            marriveTimeEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);

            marriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setInputType(InputType.TYPE_NULL);
        }

        // Must follow view binding, since every registration below dereferences a view field.
        initEvent();

    }

    @Override
    public void show() {
        // Skips showing when no dialog was built.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Hooks text watchers on both department fields, launchers on the four date icons and the
     * search handler.
     */
    private void initEvent() {

        // 下单部门查询
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the billing field passes it to AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // discDeptNameEt 目的站
        mDiscDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Makes the same call on each change of the destination field.
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 日期
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        // Every icon writes only to its own field, and the pickers are independent, so each range
        // end stays as chosen.
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        marriveTimeBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, marriveTimeBgnEt));
        marriveTimeEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, marriveTimeEndEt));

        // 查询
        mSearchBtn.setOnClickListener(view -> {
            // Clicks that ViewUtil.isFastClick flags are ignored.
            if (ViewUtil.isFastClick()) return;
            // If no listener is registered, the button neither closes the dialog nor notifies
            // anyone.
            if (onDismissListener != null) {
                // The dialog closes before the listener runs; the views it reads remain bound to
                // this object.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Returns a fresh DiscStockSumReportQueryParam built from the views on each call.
     */
    @Override
    public BaseQueryParam getQueryParam() {

        DiscStockSumReportQueryParam queryParam = new DiscStockSumReportQueryParam();
        // A single DepartmentAccess handles both department lookups.
        DepartmentAccess access = new DepartmentAccess(mContext);
        // Finds the record for the typed name with queryByDeptName and takes its id.
        queryParam.setBillDeptId(access.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // String.valueOf renders the selected item as text, turning a null selection into the
        // string "null" before DeptType maps it.
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        queryParam.setDiscDeptId(access.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // The order type label is converted the same way before OrderType maps it.
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // Appended times cover full days: with both arrival fields on day D, the span runs from D
        // 00:00:00:000 to D 23:59:59:999 inclusive.
        queryParam.setStartArriveTime(DateUtil.formatDateUnixFromString(marriveTimeBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndArriveTime(DateUtil.formatDateUnixFromString(marriveTimeEndEt.getText().toString() + " 23:59:59:999"));

        // The module name comes from the permission under code Z.02.06 and is looked up on every
        // call.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.06").getName());
        return queryParam;
    }

    // <editor-fold defaultstate="collapsed" desc="Dialog Dismiss">
    private void dismiss() {
        // Acts only on a built dialog that is showing, so repeat calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Replaces any earlier listener; setting null makes the search button do nothing.
        this.onDismissListener = onDismissListener;
    }
    // </editor-fold>
}
