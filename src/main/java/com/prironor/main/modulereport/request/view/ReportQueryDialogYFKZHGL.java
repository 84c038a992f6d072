/*
 * Shows a full-width query dialog pinned to the top of the screen, with one department-name field
 * and a search button, and turns its input into a PrepayAccountQueryParam. The constructor
 * inflates the layout, builds the dialog, looks up the widgets and attaches listeners, so show()
 * only has to display it. Tapping search closes the dialog and then calls the registered
 * OnDismissListener. getQueryParam reads the field, resolves the name to a department id and adds
 * the module name of the PRE_PAY_ACCOUNT_MANGER permission.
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
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.PrepayAccountQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * @说明: 预付款账户管理对话框
 */
public class ReportQueryDialogYFKZHGL implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    private AutoCompleteTextView mDeptNameEt;
    private Button mSearchBtn;

    /**
     * While this is null, tapping search does nothing at all, not even closing the dialog.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogYFKZHGL(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yfkzhgl, null);
        }

        if (null == dialog) {
            dialog = new BaseDialog
                    .Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDeptNameEt = queryView.findViewById(R.id.reportDialogYFKZHGL_deptName_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYFKZHGL_search_btn);
        }

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // 事件监听
        // 搜索部门名称(automatic)
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke and passes the field itself, so the helper works with
                // the current text.
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 查询
        mSearchBtn.setOnClickListener(v -> {
            // Taps inside the fast-click window are dropped, so one search is not reported twice.
            if (ViewUtil.isFastClick()){
                return;
            }
            if (null != onDismissListener) {
                // The dialog is closed before the listener runs, but the widgets stay referenced
                // in fields, so getQueryParam can still read their values afterwards.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        PrepayAccountQueryParam param = new PrepayAccountQueryParam();
        // 部门部门ID
        String deptName = mDeptNameEt.getText().toString();
        // The raw text goes to the department lookup, and it is empty when the field was left
        // blank; only the id of the returned department is kept.
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        param.setDeptId(departmentAccess.queryByDeptName(deptName).getDeptId());
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        param.setModule(permissionAccess.getPermissionByCode(MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString()).getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // The isShowing check makes a repeated call a no-op.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
