/*
 * Shows a query dialog pinned to the top of the screen and turns its inputs into a
 * TransferReportQueryParam. The inputs are departure and arrival department names, a
 * departure-date range, a truck code, and a driver name and mobile number. The constructor
 * inflates the layout, builds the dialog and wires the listeners once. Four text watchers run
 * lookups as the user types in the two department fields, the truck field and the driver field.
 * The search button closes the dialog and notifies the registered listener. getQueryParam then
 * reads the widgets, resolves department names to ids, and turns the date text into whole-day
 * timestamps.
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
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 发车统计查询条件
 */
public class ReportQueryDialogFCTJ implements IQueryDialog {

    /**
     * Built once in initView and reused; show and dismiss both check it for null first.
     */
    private BaseDialog dialog;
    /**
     * Set by the caller; while it is null, pressing search leaves the dialog open and reports
     * nothing.
     */
    private OnDismissListener onDismissListener;

    private Context mContext;
    private View queryView;


   private AutoCompleteTextView mDepartDeptNameEt;
   private NiceSpinner mDepartDeptTypeSpn;
   private AutoCompleteTextView mArriveDeptNameEt;
   private NiceSpinner mArriveDeptTypeSpn;
   private EditText mDepartDateBgnEt;
   private ImageView mDepartDateBgnSelectIv;
   private EditText mDepartDateEndEt;
   private ImageView mDepartDateEndSelectIv;
   private AutoCompleteTextView mTruckCodeEt;
   private AutoCompleteTextView mDriverNameEt;
   private EditText mDriverMobileEt;
   private Button mSearchBtn;

    public ReportQueryDialogFCTJ(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The null checks stop the view and dialog from being rebuilt, but initEvent below sits
        // outside them, so a second call would attach its listeners again.
        if(queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_fctj, null);
        }
        if(dialog == null) {
            // Same top-anchored, full-width layout as the other report dialogs, with margins of 60
            // above and below. The first value is 45 dp converted to pixels.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDepartDeptNameEt = queryView.findViewById(R.id.reportDialogFCTJ_departDeptName_et);
            mDepartDeptTypeSpn = queryView.findViewById(R.id.reportDialogFCTJ_departDeptType_spn);
            mArriveDeptNameEt = queryView.findViewById(R.id.reportDialogFCTJ_arriveDeptName_et);
            mArriveDeptTypeSpn = queryView.findViewById(R.id.reportDialogFCTJ_arriveDeptType_spn);
            mDepartDateBgnEt = queryView.findViewById(R.id.reportDialogFCTJ_departDateBgn_et);
            mDepartDateBgnSelectIv = queryView.findViewById(R.id.reportDialogFCTJ_departDateBgnSelect_iv);
            mDepartDateEndEt = queryView.findViewById(R.id.reportDialogFCTJ_departDateEnd_et);
            mDepartDateEndSelectIv = queryView.findViewById(R.id.reportDialogFCTJ_departDateEndSelect_iv);
            mTruckCodeEt = queryView.findViewById(R.id.reportDialogFCTJ_truckCode_et);
            mDriverNameEt = queryView.findViewById(R.id.reportDialogFCTJ_driverName_et);
            mDriverMobileEt = queryView.findViewById(R.id.reportDialogFCTJ_driverMobile_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogFCTJ_search_btn);

            // Both dates default to today, giving a one-day range until the user picks others.
            // TYPE_NULL keeps the keyboard from editing them, so changes come through the picker
            // icons.
            mDepartDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mDepartDateBgnEt.setInputType(InputType.TYPE_NULL);
            mDepartDateEndEt.setText(DateUtil.getCurrentDateStr());
            mDepartDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        initEvent();
    }

    @Override
    public void show() {
        if(dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mDepartDeptNameEt.addTextChangedListener(new DepartDeptNameTextWatcher());
        mArriveDeptNameEt.addTextChangedListener(new ArriveDeptNameTextWatcher());
        // Each icon opens a date picker bound to its own field, so the start and end dates are
        // picked independently.
        mDepartDateBgnSelectIv.setOnClickListener(v ->
                DialogUtil.showDateDialog(mContext, mDepartDateBgnEt));
        mDepartDateEndSelectIv.setOnClickListener(v ->
                DialogUtil.showDateDialog(mContext, mDepartDateEndEt));
        // Truck and driver fields get their own watchers, which query on every edit just as the
        // department fields do.
        mTruckCodeEt.addTextChangedListener(new TruckCodeTextWatcher());
        mDriverNameEt.addTextChangedListener(new DriverCodeTextWatcher());

        mSearchBtn.setOnClickListener(v -> {
            // Drops taps that come too close together, so one search is not sent twice.
            if(ViewUtil.isFastClick()) {
                return;
            }
            if(onDismissListener != null) {
                // The dialog closes first and then the listener is told, so the listener sees it
                // already dismissed.
                this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // Built fresh on every call from the current widget contents, so it reflects the last
        // input even after dismissal.
        TransferReportQueryParam param = new TransferReportQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // The departure name fills setLoadPlaceId and the arrival name fills setDiscPlaceId, each
        // resolved by name through DepartmentAccess.
        param.setLoadPlaceId(departmentAccess.queryByDeptName(mDepartDeptNameEt.getText().toString()).getDeptId());
        param.setDiscPlaceId(departmentAccess.queryByDeptName(mArriveDeptNameEt.getText().toString()).getDeptId());
        // The same start-of-day value goes to both setTransTimeBen and setTransportTimeBgn, so
        // those two start fields always agree.
        param.setTransTimeBen(DateUtil.formatDateUnixFromString(mDepartDateBgnEt.getText() + " 00:00:00:000"));
        param.setTransportTimeBgn(DateUtil.formatDateUnixFromString(mDepartDateBgnEt.getText() + " 00:00:00:000"));
        // The end date is padded to its last millisecond. With both fields on day D, the range is
        // D 00:00:00.000 to D 23:59:59.999, so departures on the end day are included. The suffix
        // layout must match what formatDateUnixFromString parses.
        param.setTransportTimeEnd(DateUtil.formatDateUnixFromString(mDepartDateEndEt.getText() + " 23:59:59:999"));
        // Truck, driver name and mobile are sent as raw text; an empty field yields an empty
        // string, not null.
        param.setTruckCode(mTruckCodeEt.getText().toString());
        param.setDriverName1(mDriverNameEt.getText().toString());
        param.setDriverMobile1(mDriverMobileEt.getText().toString());
        // The module name comes from the permission record looked up by this fixed code.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.15").getName());
        return param;
    }


    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Dismisses only when the dialog is present and currently showing, so a second call does
        // nothing.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only onTextChanged acts: each edit passes mDepartDeptNameEt to AccessUtil.getDeptNameByQry,
     * one lookup per change.
     */
    private class DepartDeptNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AccessUtil.getDeptNameByQry(mContext, mDepartDeptNameEt);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Runs the same per-change department lookup, for mArriveDeptNameEt.
     */
    private class ArriveDeptNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AccessUtil.getDeptNameByQry(mContext, mArriveDeptNameEt);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Each edit passes mTruckCodeEt to AccessUtil.getTruckCodeByQry, so the truck lookup follows
     * every change in the typed code.
     */
    private class TruckCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AccessUtil.getTruckCodeByQry(mContext, mTruckCodeEt);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Attached to mDriverNameEt; each edit hands that field to AccessUtil.getDriverNameByQry.
     */
    private class DriverCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AccessUtil.getDriverNameByQry(mContext, mDriverNameEt);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
