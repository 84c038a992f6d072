/*
 * Builds a top-anchored, full-width query dialog for a scan-based report, where the user enters an
 * operator name and a begin and end date; those fields then become a ScanLoadAndOutQueryParam. The
 * constructor inflates the layout and wires the listeners, and show opens the dialog. The search
 * button closes the dialog and calls the registered OnDismissListener, after which the caller
 * reads getQueryParam. mCode both picks the field labels and looks up the module name sent with
 * the query.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ScanLoadAndOutQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogZXCYYJTJ implements IQueryDialog {

    private Context mContext;
    private String mCode;
    private View queryView;
    private BaseDialog dialog;
    private TextView mScanUsetTv;
    private EditText mScanUserEt;
    private TextView mScanDateTv;
    private EditText mScanDateBgnEt, mScanDateEndEt;
    private ImageView mScanDateBgnSelectIv, mScanDateEndSelectIv;
    private Button mSearchBtn;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogZXCYYJTJ(Context mContext, String mCode){
        this.mCode = mCode;
        this.mContext = mContext;
        initView();
    }

    /**
     * The null checks mean the layout and the dialog are built only once per instance. The view
     * lookups and default values sit inside the dialog check, so they run only on that first
     * build.
     */
    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zxcywtj, null);
        }
        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mScanUsetTv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderSales_tv);
            mScanUserEt = queryView.findViewById(R.id.reportDialogZXYWTJ_orderSales_et);
            mScanDateTv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDate_tv);
            mScanDateBgnEt = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDateBgn_et);
            mScanDateBgnSelectIv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDateBgnSelect_iv);
            mScanDateEndEt = queryView.findViewById(R.id.reportDialogZXCYWTJ_orderDateEnd_et);
            mScanDateEndSelectIv = queryView.findViewById(R.id.reportDialogZXCYWTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZXCYWTJ_search_btn);
            // Both dates start as today. TYPE_NULL keeps the soft keyboard away, so the dates can
            // be changed only through the picker icons below.
            mScanDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mScanDateBgnEt.setInputType(InputType.TYPE_NULL);
            mScanDateEndEt.setText(DateUtil.getCurrentDateStr());
            mScanDateEndEt.setInputType(InputType.TYPE_NULL);
            // Z.02.27 为装车，其余为卸车
            boolean flag = mCode.equals("Z.02.27");
            mScanUsetTv.setText(flag ? "装车员" : "卸车员");
            mScanDateTv.setText(flag ? "装车时间" : "卸车时间");
        }
        initEvent();
    }

    @Override
    public void show(){
        if (dialog != null) dialog.show();

    }

    private void initEvent(){
        mScanDateBgnSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mScanDateBgnEt);
        });
        mScanDateEndSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mScanDateEndEt);
        });
        mSearchBtn.setOnClickListener(v -> {
            // Rapid repeat taps are ignored. Without a registered listener the button does
            // nothing; with one, the dialog closes first and then the caller is told to reload.
            if (ViewUtil.isFastClick()) return;
            if (onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    private void dismiss(){
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }


    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        ScanLoadAndOutQueryParam queryParam = new ScanLoadAndOutQueryParam();
        queryParam.setInsUser(mScanUserEt.getText().toString());
        // Each date is widened to a whole-day bound: a begin date D becomes "D 00:00:00:000" and
        // an end date D becomes "D 23:59:59:999", so picking the same day for both covers that
        // full day.
        queryParam.setScanTimeBgn(DateUtil.formatDateUnixFromString(mScanDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setScanTimeEnd(DateUtil.formatDateUnixFromString(mScanDateEndEt.getText().toString() + " 23:59:59:999"));
        // The permission lookup for mCode must return an entry, because getName is called on the
        // result directly.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode(mCode).getName());
        return queryParam;
    }
}
