/*
 * Shows a stock query dialog pinned to the top of the screen and turns its form into a
 * WareHouseStockQueryParam. The constructor inflates the layout, builds the dialog, binds the
 * widgets once and then wires the listeners; show() opens the dialog. The three department name
 * fields pass every text change to AccessUtil.getDeptNameByQry, and the four date fields are
 * filled through a date picker. The search button closes the dialog and notifies the registered
 * OnDismissListener. getQueryParam reads whatever the form holds when it is called, turning
 * department names into ids and day dates into whole-day time bounds.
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
import com.prironor.main.modulereport.entity.param.WareHouseStockQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 描述：库存查询
 */

public class ReportQueryDialogKQKC implements IQueryDialog{

    /**
     * Used to inflate the layout, build the dialog and date pickers, and open the department and
     * permission lookups.
     */
    private Context mContext;
    /**
     * Built once in initView, together with the widget lookups; show and dismiss skip their work
     * while it is null.
     */
    private BaseDialog dialog;
    private View queryView;

    // 控件声明
    private AutoCompleteTextView mCurrentDeptNameEt;
    private NiceSpinner mCurrentDeptTypeSpn;
    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private NiceSpinner mOrderTypeSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private EditText marriveTimeBgnEt;
    private ImageView marriveTimeBgnSelectIv;
    private EditText marriveTimeEndEt;
    private ImageView marriveTimeEndSelectIv;
    private Button mSearchBtn;

    /**
     * Stays null until setOnDismissListener is called; while it is null the search button does
     * nothing.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogKQKC(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // Inflated only once; the dialog below uses this same view as its content, so the widget
        // lookups find their views in it.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_kqkc, null);
        }
        if (dialog == null) {
            // Anchored to the top and filling the width, with 60 margin above and below; the
            // widget lookups sit in this branch so they run only when the dialog is first created.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mCurrentDeptNameEt = queryView.findViewById(R.id.reportDialogKQKC_currentDeptName_et);
            mCurrentDeptTypeSpn = queryView.findViewById(R.id.reportDialogKQKC_currentDeptType_spn);
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogKQKC_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogKQKC_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogKQKC_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogKQKC_discDeptType_spn);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogKQKC_orderType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogKQKC_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogKQKC_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogKQKC_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogKQKC_orderDateEndSelect_iv);
            marriveTimeBgnEt = queryView.findViewById(R.id.reportDialogKQKC_arriveTimeBgn_et);
            marriveTimeBgnSelectIv = queryView.findViewById(R.id.reportDialogKQKC_arriveTimeBgnSelect_iv);
            marriveTimeEndEt = queryView.findViewById(R.id.reportDialogKQKC_arriveTimeEnd_et);
            marriveTimeEndSelectIv = queryView.findViewById(R.id.reportDialogKQKC_arriveTimeEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogKQKC_search_btn);

            // Only the arrival range starts at today; the two order date fields start empty.
            marriveTimeBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing these date fields, so their text
            // comes from the picker buttons or the defaults above.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            marriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setInputType(InputType.TYPE_NULL);
        }

        // Runs outside the null checks, but the constructor calls initView only once, so each
        // watcher is added once.
        initEvent();

    }

    @Override
    public void show() {
        // Does nothing if the dialog was never built.
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        //当前部门名称
        mCurrentDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called with the field itself on every text change, including each typed or
                // deleted character.
                AccessUtil.getDeptNameByQry(mContext, mCurrentDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //开单部门名称
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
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

        // Each picker button writes the chosen date into its matching read-only field.
        mOrderDateBgnSelectIv.setOnClickListener(view -> {
            //开单开始日期选择
            DialogUtil.showDateDialog(mContext, mOrderDateBgnEt);
        });

        mOrderDateEndSelectIv.setOnClickListener(view -> {
            //开单结束日期选择
            DialogUtil.showDateDialog(mContext, mOrderDateEndEt);
        });

        marriveTimeBgnSelectIv.setOnClickListener(view -> {
            //到达部门时间选择
            DialogUtil.showDateDialog(mContext, marriveTimeBgnEt);
        });

        marriveTimeEndSelectIv.setOnClickListener(view -> {
            //到达部门时间选择
            DialogUtil.showDateDialog(mContext, marriveTimeEndEt);
        });

        mSearchBtn.setOnClickListener(view -> {
            // Clicks that isFastClick flags are dropped. Otherwise the dialog is closed before the
            // listener is told, and nothing happens if no listener is set.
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
        WareHouseStockQueryParam param = new WareHouseStockQueryParam();
        // One lookup object serves all three name-to-id conversions below.
        final DepartmentAccess deptAccess = new DepartmentAccess(mContext);
        param.setCurrentDeptId(deptAccess.queryByDeptName(mCurrentDeptNameEt.getText().toString()).getDeptId());
        // String.valueOf turns a null selection into the text "null" before the code lookup.
        param.setCurrentDeptType(DeptType.getDeptTypeCode(String.valueOf(mCurrentDeptTypeSpn.getSelectedItem())));
        param.setBillDeptId(deptAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        param.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        param.setDiscDeptId(deptAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        param.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // Begin dates get the start of the day and end dates its last millisecond. Picking the
        // same day for both ends covers that whole day, and a field left empty sends only the time
        // suffix to the parser.
        param.setOrderDateBen(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() +" 23:59:59:999"));
        param.setArriveTimeBen(DateUtil.formatDateUnixFromString(marriveTimeBgnEt.getText().toString() + " 00:00:00:000"));
        param.setArriveTimeEnd(DateUtil.formatDateUnixFromString(marriveTimeEndEt.getText().toString()+ " 23:59:59:999"));
        // Maps the spinner's displayed text to its order type code, in the same way as the
        // department types.
        param.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // The module name is taken from the permission stored under this fixed code.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.21").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Replaces any earlier listener; only the latest one is told when search is pressed.
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // The isShowing check makes a dismiss on a hidden dialog a no-op.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

 }
