/*
 * Update prompt dialog that shows a message, a version label and confirm, cancel and close
 * controls, and reports the choice through OnCloseListener. Content, button labels and the
 * forced-update flag are read once, in onCreate through initView, so setters must run before the
 * dialog is first created. Cancel and close report false and then dismiss. Confirm reports true
 * and leaves the dialog open, so the listener decides what happens next. Only the six-argument
 * constructor sets the listener, the version text and the forced-update flag.
 */
package com.prironor.main.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.main.modulemain.R;

/**
 * 更新dialog
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private OnCloseListener listener;
    private ImageView mDialogCloseImg;
    private TextView mDialogMessageTv;
    private TextView mDialogVersionCodeTv;
    private Button mDialogCancleBtn;
    private Button mDialogSureBtn;
    private String mVersionCode;
    private boolean mIsUpDate;
    private String positiveName;
    private String negativeName;
    /**
     * Leaves the listener unset and the forced-update flag false, so the cancel button shows,
     * cancel and close only dismiss, and confirm does nothing.
     */
    public UpdataDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public UpdataDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public UpdataDialog(Context context, int themeResId,String content, String mVersionCode,boolean isUpdate, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.mVersionCode=mVersionCode;
        this.mIsUpDate=isUpdate;
    }

    protected UpdataDialog(Context context, boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }
    /**
     * Takes effect only if called before onCreate; later calls do not refresh the visible text.
     */
    public void setContent(String content){
        this.content = content;
    }
    public void setPositiveName(String positiveName ){
        this.positiveName =positiveName;
    }
    public void setNegativeName(String negativeName){
        this.negativeName = negativeName;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_updata_layout);
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        mDialogCloseImg=findViewById(R.id.main_updata_close_img);
        mDialogMessageTv = findViewById(R.id.main_updata_message_tv);
        mDialogCancleBtn = findViewById(R.id.main_updata_cancle_btn);
        mDialogSureBtn = findViewById(R.id.main_updata_sure_btn);
        mDialogVersionCodeTv=findViewById(R.id.main_updata_version_code_tv);
        mDialogCancleBtn.setOnClickListener(this);
        mDialogSureBtn.setOnClickListener(this);
        mDialogCloseImg.setOnClickListener(this);
        mDialogMessageTv.setText(content);
        mDialogVersionCodeTv.setText("新版本"+mVersionCode);
        // A null or empty label keeps the layout's default button text.
        if (!TextUtils.isEmpty(positiveName)) {
            mDialogSureBtn.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            mDialogCancleBtn.setText(negativeName);
        }
        // When the update is forced, the cancel button is removed, and the close image is the only
        // control left that reports false.
        if (mIsUpDate){
            mDialogCancleBtn.setVisibility(View.GONE);
        }else {
            mDialogCancleBtn.setVisibility(View.VISIBLE);
        }
        // This blocks only outside touches; the dialog's cancelable setting, and with it the back
        // key, is left unchanged.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.main_updata_cancle_btn) {
            // 取消更新按钮
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Dismisses even when no listener is set.
            this.dismiss();
        } else if (id == R.id.main_updata_sure_btn) {
            // 立即更新按钮
            if (listener != null) {
                // There is no dismiss here, so the dialog stays up after confirm unless the
                // listener closes it.
                listener.onClick(this, true);
            }
        } else if (id == R.id.main_updata_close_img) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();
        }
    }

    /**
     * 设置监听的接口
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
