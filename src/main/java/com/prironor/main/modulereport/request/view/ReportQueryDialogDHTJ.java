/*
 * Builds a top-anchored query dialog for a report and turns its fields into a
 * DiscItemSumReportQueryParam. The constructor inflates the layout, wraps it in a BaseDialog,
 * binds the widgets, loads department areas into the area spinner through a callback, and wires
 * the listeners. The search button closes the dialog and then calls the registered
 * OnDismissListener. getQueryParam reads the current widget values at call time, so whatever the
 * user has left in the fields when it runs is what is sent.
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
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogDHTJ implements IQueryDialog {

    private View queryView;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;
    private Context mContext;
    /**
     * Stays null until the selectAllDeptArea callback runs; after that, its order matches the area
     * spinner's items shifted by one, because of the leading blank entry.
     */
    private List<DeptAreaBean> mDeptAreaList;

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
    private NiceSpinner mDeptAreaSpn;
    private Button mSearchBtn;

    public ReportQueryDialogDHTJ(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Both this check and the dialog check pass on construction, because initView is only
        // called from the constructor while the fields are still null.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dhtj, null);
        }
        if (dialog == null) {
            // The dialog is pinned to the top of the screen at full width, with a 45 dp value
            // converted to pixels for setWy and margins of 60 above and below.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogDHTJ_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogDHTJ_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogDHTJ_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogDHTJ_discDeptType_spn);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogDHTJ_orderType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogDHTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogDHTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_orderDateEndSelect_iv);
            marriveTimeBgnEt = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeBgn_et);
            marriveTimeBgnSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeBgnSelect_iv);
            marriveTimeEndEt = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeEnd_et);
            marriveTimeEndSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeEndSelect_iv);
            mDeptAreaSpn = queryView.findViewById(R.id.reportDialogDHTJ_deptArea_spn);

            mSearchBtn = queryView.findViewById(R.id.reportDialogDHTJ_search_btn);

            // Order dates start at today's date, while arrival times start empty. TYPE_NULL keeps
            // the soft keyboard from editing these fields, so their text changes only through the
            // date picker wired in initEvent.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            marriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setInputType(InputType.TYPE_NULL);
        }

        // The area spinner stays unpopulated until this callback delivers the area list;
        // getQueryParam copes with a list that is still null.
        DictionaryUtil.selectAllDeptArea(deptAreaBeans -> {
            mDeptAreaList = deptAreaBeans;
            List<String> deptAreaStr = new ArrayList<>();
            // The blank first item lets the user choose no area. Its text matches no real area
            // name, so getDeptAreaCode returns "" for it.
            deptAreaStr.add("");
            for (DeptAreaBean deptArea : mDeptAreaList) {
                deptAreaStr.add(deptArea.getAreaName());
            }
            mDeptAreaSpn.attachDataSource(deptAreaStr);
        });


        // Runs after every widget has been bound, because each listener dereferences the fields
        // set above.
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        //单据部门名称
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and passes the field itself, so AccessUtil acts on the
                // field's current text rather than on the changed range.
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

        //订单日期
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        //到车时间
        marriveTimeBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, marriveTimeBgnEt));
        marriveTimeEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, marriveTimeEndEt));

        mSearchBtn.setOnClickListener(v -> {
            // Repeated taps that isFastClick reports as too quick are dropped, so the listener
            // does not fire twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // With no listener registered, the button does nothing, not even closing the dialog.
            // With a listener, the dialog is closed first and the listener is called afterwards.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // Department names are resolved to ids through DepartmentAccess, and spinner labels are
        // mapped to codes through DeptType and OrderType.
        DiscItemSumReportQueryParam queryParam = new DiscItemSumReportQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        queryParam.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        queryParam.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // The time suffixes make the range whole days. If both order-date fields hold the same
        // date D, the range runs from D 00:00:00.000 to D 23:59:59.999, so that whole day is
        // included.
        queryParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        queryParam.setStartArriveTime(DateUtil.formatDateUnixFromString(marriveTimeBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndArriveTime(DateUtil.formatDateUnixFromString(marriveTimeEndEt.getText().toString() + " 23:59:59:999"));
        // If the area callback has not run yet, mDeptAreaList is null and the loop in
        // getDeptAreaCode throws NullPointerException. The exception is swallowed here, so
        // areaCode is simply never set and the rest of the parameters are still returned.
        try {
            queryParam.setAreaCode(getDeptAreaCode(String.valueOf(mDeptAreaSpn.getSelectedItem()), mDeptAreaList));
        } catch (NullPointerException e) {

        }

        // The module is taken from the name of the permission with code "Z.02.02", looked up on
        // every call.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.02").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Checking isShowing keeps the method harmless when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns the code of the first area whose name equals deptAreaName exactly. A null name, or a
     * name that matches no area (such as the blank first spinner item), yields "".
     */
    private String getDeptAreaCode(String deptAreaName, List<DeptAreaBean> deptAreaList) {
        String deptAreaCode = "";
        if (deptAreaName == null) {
            return deptAreaCode;
        }
        for (DeptAreaBean deptAreaBean : deptAreaList) {
            if (deptAreaBean.getAreaName().equals(deptAreaName)) {
                deptAreaCode = deptAreaBean.getAreaCode();
                break;
            }
        }
        return deptAreaCode;
    }
}
