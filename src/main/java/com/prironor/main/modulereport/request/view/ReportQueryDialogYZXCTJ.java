/*
 * Shows a top-anchored dialog with one department-name filter and a search button. It builds a
 * VoyageInLoadQueryParam whose module and sum type come from the permission code passed to the
 * constructor. Construction inflates and binds everything. Search closes the dialog and then
 * notifies the registered OnDismissListener, and getQueryParam() reads the field at call time.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogYZXCTJ implements IQueryDialog {
    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private OnDismissListener onDismissListener;
    /**
     * The permission code is fixed at construction. getQueryParam calls equals on it, so it must
     * not be null.
     */
    private String mCode;

    private AutoCompleteTextView mDeptNameEt;
    private Button mSearchBtn;//查询按钮

    public ReportQueryDialogYZXCTJ(Context context,String code) {
        mContext = context;
        mCode = code;
        initView();
    }

    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yzxctj, null);
        }

        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            // The ids are resolved inside the dialog's own inflated layout.
            mDeptNameEt = queryView.findViewById(R.id.reportDialogYZXCTI_deptName_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYZXCTI_search_btn);
        }
        initEvent();
    }

    @Override
    public void show() {
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent() {
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit passes the field itself to AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchBtn.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){
                return;
            }

            // The dialog closes before the listener runs. Without a listener, a search tap changes
            // nothing.
            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        VoyageInLoadQueryParam voyageInLoadQueryParam = new VoyageInLoadQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // The typed department name is resolved to a single id, which is passed to setDeptIds as
        // is, even for empty text.
        voyageInLoadQueryParam.setDeptIds(departmentAccess.queryByDeptName(mDeptNameEt.getText().toString()).getDeptId());
        // Module and module code both take the permission's name, each through its own
        // PermissionAccess lookup of mCode.
        voyageInLoadQueryParam.setModule(new PermissionAccess(mContext).getPermissionByCode(mCode).getName());
        voyageInLoadQueryParam.setModuleCode(new PermissionAccess(mContext).getPermissionByCode(mCode).getName());
        // "Z.02.25" gives sum type "0", "Z.02.26" gives "1", and any other code gives an empty
        // string.
        String sumType = mCode.equals("Z.02.25") ? "0" : (mCode.equals("Z.02.26") ? "1":"");
        voyageInLoadQueryParam.setSumType(sumType);
        return voyageInLoadQueryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener dismissListener) {
        onDismissListener = dismissListener;
    }

    private void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
