/*
 * Shows a centered, full-width dialog with one password field and a commit button, and passes the
 * trimmed entry to a listener the caller supplies. The constructor inflates the layout and builds
 * the dialog at once, so show() can be called right after construction. setOnDismissListener must
 * be called before the user commits, or the button does nothing. Within this class the dialog is
 * closed only by the commit path.
 */
package com.prironor.main.modulemain.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulemain.R;

public class PasswordDialog {
    private View queryView;
    private BaseDialog dialog;
    private Context mContext;
    private Button mCommitBtn;
    private EditText mPasswordEt;
    private OnPasswordDismissListener onDismissListener;

    public PasswordDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The null checks keep a second call from inflating the layout or building the dialog
        // twice; here the constructor is the only caller.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.main_dialog_password_commit, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mPasswordEt = queryView.findViewById(R.id.main_dialog_password_et);
            mCommitBtn = queryView.findViewById(R.id.main_dialog_password_commit_bt);
        }
        initEvent();
    }

    public void show(){
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent(){
        // With no listener set, a click neither closes the dialog nor clears the field. Otherwise
        // it closes first, passes the trimmed text (for example "  abc " gives "abc"), then
        // empties the field so the next show starts blank.
        mCommitBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss(mPasswordEt.getText().toString().trim());
                mPasswordEt.setText("");
            }
        });
    }

    public void setOnDismissListener(OnPasswordDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // The dismiss is skipped when the dialog is not on screen.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public interface OnPasswordDismissListener{
        void dismiss(String password);
    }
}
