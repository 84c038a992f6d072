/*
 * Wraps a centred, full-width BaseDialog with a text field and commit and cancel buttons, used to
 * collect a non-empty reason. show sets the field's hint, and the same text is toasted when commit
 * is pressed with blank input. A valid commit closes the dialog, passes the trimmed text to the
 * OnReasonDismissListener and clears the field. The dialog is built once in the constructor and
 * reused by each show.
 */
package com.prironor.main.modulebase.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;

public class ReasonDialog {
    private Context mContext;

    private Button mCommitBtn;
    private Button mCancelBtn;
    private EditText mReasonEt;
    private View queryView;
    private String mHitText;

    private BaseDialog dialog;
    private OnReasonDismissListener onDismissListener;

    public ReasonDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.base_dialog_reason_input, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mReasonEt = (EditText) queryView.findViewById(R.id.base_dialog_reason_et);
            mCommitBtn = (Button) queryView.findViewById(R.id.base_dialog_reason_commit_bt);
            mCancelBtn = (Button) queryView.findViewById(R.id.base_dialog_reason_cancel_bt);
        }
        initEvent();
    }

    public void show(String hitText) {
        if (dialog != null) {
            // The hint is stored so the empty-input toast repeats the same prompt.
            this.mHitText = hitText;
            mReasonEt.setHint(hitText);
            dialog.show();
        }
    }

    private void initEvent() {
        mCommitBtn.setOnClickListener(v -> {

            if (ViewUtil.isFastClick()) {
                return;
            }

            // Without a listener, commit does nothing and the dialog stays open.
            if (onDismissListener != null) {
                String reason = mReasonEt.getText().toString().trim();

                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showToast(mHitText);
                    return;
                }

                // The dialog closes before the callback runs. The field is cleared only after a
                // successful commit, so text left by a cancel is still there at the next show.
                dismiss();
                onDismissListener.dismiss(reason);
                mReasonEt.setText("");
            }
        });

        mCancelBtn.setOnClickListener(v -> dismiss());
    }

    public void setOnReasonDismissListener(OnReasonDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }

    /**
     * The isShowing guard makes a cancel or commit on a closed dialog do nothing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnReasonDismissListener {
        void dismiss(String reason);
    }
}
