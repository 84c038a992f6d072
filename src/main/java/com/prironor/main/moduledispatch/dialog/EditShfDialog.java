/*
 * Shows a centred dialog for editing the delivery fee of one pending order. show() loads the
 * order's current fee and remembers the row position. Confirm rejects an empty entry, and
 * otherwise closes the dialog and reports the position and the new text to the listener. Cancel
 * only closes the dialog.
 */
package com.prironor.main.moduledispatch.dialog;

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
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.WaitOrderBean;

public class EditShfDialog {
  private BaseDialog dialog;
  private View queryView;
  private Context mContext;
  private Button mCommitBtn, mCancelBtn;
  private EditText mAmountShfEt;
  private OnEditDismissListener onDismissListener;
  /**
   * Row index from the latest show() call, returned unchanged to the listener so the caller knows
   * which order was edited.
   */
  private int position;

  public EditShfDialog(Context context) {
    mContext = context;
    initView();
  }

  private void initView() {
    if (queryView == null) {
      queryView = View.inflate(mContext, R.layout.dialog_edit_amount_shf, null);
    }
    if (dialog == null) {
      dialog = new BaseDialog.Builder(mContext)
          .setWy(DensityUtils.dp2px(mContext, 45))
          .setMargin(15, 60, 15, 60)
          .setGravity(Gravity.CENTER)
          .setFillWidth(true)
          .setContentView(queryView)
          .create();

      mAmountShfEt = queryView.findViewById(R.id.dialog_amount_shf_edit_et);
      mCommitBtn = queryView.findViewById(R.id.dialog_amount_shf_edit_commit_bt);
      mCancelBtn = queryView.findViewById(R.id.dialog_amount_shf_edit_cancel_bt);
    }
    initEvent();
  }

  public void show(WaitOrderBean waitOrderBean, int position) {
    if (dialog != null) {
      this.position = position;
      // The concatenation with "" turns the fee into text, whatever type getAmountShf returns.
      mAmountShfEt.setText("" + waitOrderBean.getAmountShf());
      dialog.show();
    }
  }

  private void initEvent() {
    //确定事件
    mCommitBtn.setOnClickListener(v -> {
      if (ViewUtil.isFastClick()) {
        return;
      }
      // With no listener set, confirm does nothing at all, not even the empty-input check.
      if (onDismissListener != null) {
        String newAmount = mAmountShfEt.getText().toString().trim();
        if (TextUtils.isEmpty(newAmount)) {
          ToastUtil.showToast("请输入送货费");
          return;
        }
        dismiss();
        // The amount is passed on as trimmed text and is not parsed here. For example, an entry of
        // " 12.5 " arrives as "12.5", and non-numeric text is passed on unchanged.
        onDismissListener.dismiss(position, newAmount);
        // The field is cleared only after a successful confirm. Cancel leaves the typed text in
        // place, but the next show() overwrites it.
        mAmountShfEt.setText("");
      }
    });
    //取消事件
    mCancelBtn.setOnClickListener(v -> dismiss());
  }

  public void setOnEditDismissListener(OnEditDismissListener onDismissListener) {
    this.onDismissListener = onDismissListener;
  }

  private void dismiss() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public interface OnEditDismissListener {
    void dismiss(int position, String amount);
  }
}
