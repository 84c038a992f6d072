/*
 * Builds a top-anchored filter dialog for transfer receipts and turns its inputs into a
 * SelectTransferReceiptHdrParam. The constructor inflates the layout, builds the dialog, binds the
 * fields and then wires their listeners; show opens it. Tapping search closes the dialog and calls
 * the registered OnDismissListener. That callback carries no data, so the filter has to be read
 * afterwards with getQueryParam.
 */
package com.prironor.tms.modulereceipt.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.dicts.TransferStatus;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;

import org.angmarch.views.NiceSpinner;

/**
 * 中转 筛选的 弹框
 */
public class ReceiptQueryDialog {
    private Context mContext;

    private View queryView;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mDiscDeptNameEt;//到达站点
    private AutoCompleteTextView mLoadDeptNameEt;//装车部门
    private NiceSpinner mTransportStatusSpn;//运输状态
    private EditText mOrderDateBgnEt;//单据日期起
    private ImageView mOrderDateBgnSelectIv;//单据日期起
    private EditText mOrderDateEndEt;//单据日期止
    private ImageView mOrderDateEndSelectIv;//单据日期止
    private Button mSearchBtn;//查询

    public ReceiptQueryDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // initView is called only from the constructor, where both fields are still null, so both
        // branches run once per instance.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.receipt_query_dialog, null);
        }
        if (dialog == null) {
            // The dialog fills the width and sits at the top, shifted down by 45 dp converted to
            // pixels for the device's density.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0f))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDiscDeptNameEt = queryView.findViewById(R.id.receipt_query_disc_place_name_et);
            mLoadDeptNameEt = queryView.findViewById(R.id.receipt_query_load_place_name_et);
            mTransportStatusSpn = queryView.findViewById(R.id.receipt_query_transport_status_sp);
            mOrderDateBgnEt = queryView.findViewById(R.id.receipt_query_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.receipt_query_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.receipt_query_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.receipt_query_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.receipt_query_query_bt);

            // Both dates default to today, so an untouched dialog filters to the current day only.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL stops keyboard input, leaving the icon click handlers below as the way to
            // change each date.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // Must come after the findViewById calls above, because initEvent dereferences every field
        // they set.
        initEvent();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // Each text change passes the field itself to AccessUtil.getDeptNameByQry, once per
        // keystroke.
        mLoadDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mLoadDeptNameEt);
            }
        });

        mDiscDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }
        });

        mOrderDateBgnSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateBgnEt);
        });

        mOrderDateEndSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateEndEt);
        });

        mSearchBtn.setOnClickListener(view -> {
            // Taps that ViewUtil.isFastClick flags are ignored before any dismissal happens.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // With no listener set, the tap neither closes the dialog nor reports anything;
            // otherwise the dialog closes first and the callback runs after it.
            if (onDismissListener != null) {
                //返回筛选参数
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Builds a fresh param from the current field values on each call; both department names are
     * mapped back to IDs through DepartmentAccess.queryByDeptName.
     */
    public SelectTransferReceiptHdrParam getQueryParam() {
        SelectTransferReceiptHdrParam param = new SelectTransferReceiptHdrParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        param.setTransferDeptId(access.queryByDeptName(mLoadDeptNameEt.getText().toString()).getDeptId());
        param.setArrivedDeptId(access.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        // Appending 00:00:00:000 to the start date and 23:59:59:999 to the end date makes the
        // range cover both whole days; with both left at today it spans only the current day.
        param.setStartTransferTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndTransferTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // The spinner's selected item is turned to text and mapped to a status value by
        // TransferStatus.getTransferStatus.
        param.setTransferStatus(TransferStatus.getTransferStatus(String.valueOf(
                mTransportStatusSpn.getSelectedItem())));
        return param;
    }

    /**
     * Must be set before the search button is tapped, or the tap leaves the dialog open and
     * nothing is reported.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // The isShowing check makes this a no-op when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
