/*
 * Collects one department balance payment in a dialog pinned to the bottom at full width. The
 * view, dialog and widgets are built once in the constructor and reused on every show.
 * showByDeptNameAndType fills the header and clears the inputs. The save button checks the amount,
 * hides the dialog and calls the OnDismissListener. That listener receives no data, so
 * getQueryParam is how the entry is read, from widgets that still hold it.
 */
package com.prironor.tms.moduledeptbalance.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.moduledeptbalance.R;
import com.prironor.tms.moduledeptbalance.entity.param.DeptBalanceAddParam;

import org.angmarch.views.NiceSpinner;

public class DeptBalanceAddDialog {

    private BaseDialog dialog;
    private Context mContext;
    private View queryView;
    /**
     * Only this listener lets the save button close the dialog; with none set, a valid tap neither
     * closes it nor reports the entry.
     */
    private OnDismissListener onDismissListener;

    private TextView mDialogTitleTv;
    private TextView mDeptNameTv;
    private NiceSpinner mLineTypeSp;
    private EditText mPaymentAmountEt, mPaymentUserEt, mPaymentRemarkEt;
    private Button mSaveBt;

    public DeptBalanceAddDialog(Context context) {
        mContext = context;
        initView();
    }

    /**
     * The two null checks keep inflation, dialog creation and the spinner fill to a single run;
     * the spinner is filled from the DeptBalanceType dictionary, the same type code getQueryParam
     * uses to map the selection back to a code.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.dialog_dept_balance_add, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45f))
                    .setMargin(0, 60, 0, 0)
                    .setGravity(Gravity.BOTTOM)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mDialogTitleTv = queryView.findViewById(R.id.dialog_balance_add_title_tv);
            mDeptNameTv = queryView.findViewById(R.id.dialog_balance_add_dept_name_tv);
            mLineTypeSp = queryView.findViewById(R.id.dialog_balance_add_payment_line_type_sp);
            mPaymentAmountEt = queryView.findViewById(R.id.dialog_balance_add_payment_amount_et);
            mPaymentUserEt = queryView.findViewById(R.id.dialog_balance_add_user_et);
            mPaymentRemarkEt = queryView.findViewById(R.id.dialog_balance_add_remark_et);
            mSaveBt = queryView.findViewById(R.id.dialog_balance_add_save_bt);

            AccessUtil.selectDictionaryNameByTypeCode(mContext, "DeptBalanceType", mLineTypeSp);
        }

        initEvent();
    }

    /**
     * The spinner is not reset here, so it keeps the line type chosen on the previous show.
     */
    public void showByDeptNameAndType(String deptName, String title) {
        if (dialog != null) {
            mDialogTitleTv.setText(title);
            mDeptNameTv.setText(deptName);
            mPaymentAmountEt.setText("");
            mPaymentUserEt.setText("");
            mPaymentRemarkEt.setText("");
            dialog.show();
        }
    }

    private void initEvent() {

        // Trimming makes an all-space amount count as empty, which keeps the dialog open with a
        // toast; the dialog is hidden before the listener runs, while the inputs still hold the
        // entry for getQueryParam.
        mSaveBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mPaymentAmountEt.getText().toString().trim())) {
                ToastUtil.showToast("请输入交款金额!");
                return;
            }

            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Reads the current widget state without validating it; the department id is looked up by the
     * name shown in the dialog, and the amount stays a trimmed string, e.g. " 100.50 " becomes
     * "100.50".
     */
    public DeptBalanceAddParam getQueryParam() {
        DeptBalanceAddParam param = new DeptBalanceAddParam();
        String paidDeptName = mDeptNameTv.getText().toString().trim();
        param.setPaidDeptId(AccessUtil.getDeptIdByDeptName(mContext, paidDeptName));
        param.setPaidDeptName(paidDeptName);
        param.setPaidAmount(mPaymentAmountEt.getText().toString().trim());
        param.setLineTypeCode(AccessUtil.getDictionaryCodeByName("DeptBalanceType", mLineTypeSp));
        param.setPaidUser(mPaymentUserEt.getText().toString().trim());
        param.setPaidRemark(mPaymentRemarkEt.getText().toString().trim());

        return param;
    }

    public interface OnDismissListener {
        void dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Guarded so calling it on an already hidden dialog does nothing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
