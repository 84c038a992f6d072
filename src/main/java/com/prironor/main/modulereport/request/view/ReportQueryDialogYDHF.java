/*
 * Shows a top-anchored query dialog with four text fields and a search button, and copies those
 * fields into an OrderVisitParam. The constructor inflates the layout, builds the BaseDialog once
 * and binds the views. After a fast-click check, the search button closes the dialog and notifies
 * the registered OnDismissListener. getQueryParam reads the four fields exactly as typed, with no
 * trimming or conversion, and adds the module name from permission code "Z.02.18".
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderVisitParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 运单回访
 */
public class ReportQueryDialogYDHF implements IQueryDialog {
    private Context mContext;
    private OnDismissListener onDismissListener;
    /**
     * Kept for the life of this object, so its fields still hold their text after a dismiss.
     */
    private BaseDialog dialog;
    private View queryView;

    private AutoCompleteTextView mOrderNoEt;
    private AutoCompleteTextView mVisitUserEt;
    private AutoCompleteTextView mAcceptPicEt;
    private AutoCompleteTextView mAcceptPicMobileEt;
    private Button mSearchBtn;

    public ReportQueryDialogYDHF(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The null checks make inflation and dialog building happen at most once per instance.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ydhf, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mOrderNoEt = queryView.findViewById(R.id.reportDialogYDHF_orderNo_et);
            mVisitUserEt = queryView.findViewById(R.id.reportDialogYDHF_visitUser_et);
            mAcceptPicEt = queryView.findViewById(R.id.reportDialogYDHF_acceptPic_et);
            mAcceptPicMobileEt = queryView.findViewById(R.id.reportDialogYDHF_acceptPicMobile_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYDHF_search_btn);
        }
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent(){
        // Without a registered listener, a tap leaves the dialog open; otherwise the dialog is
        // hidden before the listener runs.
        mSearchBtn.setOnClickListener(v -> {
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
        // A new parameter is built on each call, so repeated calls reflect the current field text.
        OrderVisitParam mOrderVisitParam = new OrderVisitParam();
        mOrderVisitParam.setOrderNo(mOrderNoEt.getText().toString());
        mOrderVisitParam.setVisitUserName(mVisitUserEt.getText().toString());
        mOrderVisitParam.setAcceptPic(mAcceptPicEt.getText().toString());
        mOrderVisitParam.setAcceptPicMobile(mAcceptPicMobileEt.getText().toString());
        // The module name comes from the permission stored under code "Z.02.18".
        mOrderVisitParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.18").getName());
        return mOrderVisitParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener l) {
        onDismissListener = l;
    }

    private void dismiss() {
        // Only a showing dialog is dismissed, so a second call has no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
