/*
 * Builds and shows modal dialogs: a progress dialog, a confirm/cancel message dialog, a bottom
 * payment-password dialog driven by an on-screen number keyboard, a date picker that writes into
 * an EditText, and a second message dialog that hands itself to its callback. The progress,
 * message and pay dialogs share the static mDialog, so creating any of them first dismisses
 * whichever of them is showing, and dismissDialog closes it. Each method that shows a dialog casts
 * its context to Activity and returns without showing anything while that Activity is finishing.
 */
package com.prironor.libdialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * 描述：弹框工具类：进度dialog，信息dialog
 */
public class DialogUtil {
    /**
     * Holds the latest progress, message or pay dialog; being static, it keeps that dialog
     * referenced until a create call replaces it or dismissDialog clears it.
     */
    private static Dialog mDialog;

    /**
     * Shows a full-width progress dialog with the given message; the previous shared dialog is
     * dismissed before the finishing check, so it closes even when no new dialog is shown.
     */
    public static void createProgressDialog(final Context context, String title, String message) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException, here and in the other show methods.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_progress, null);
        TextView dialog_progress_message_tv = view.findViewById(R.id.dialog_progress_message_tv);
        dialog_progress_message_tv.setText(message);
        // Replacing the shared reference makes dismissDialog and later create calls act on this
        // dialog.
        mDialog = new BaseDialog.Builder(context)
                .setFillWidth(true)
                .setDialogStyle(R.style.progress_dialog_style)
                .setContentView(view)
                .create();
        mDialog.setCancelable(true);
        mDialog.setTitle(title);
        mDialog.show();
    }

    //message：提示信息
    //sureMes：确定按钮内容
    //cancelMes：取消按钮内容，如果为空则只显示确定按钮
    //callbackMsg：回调方法；点击确定和取消执行方法，如果为空则点击在关闭dialog
    public static void createMessageDialog(final Context context, String message, String sureMes, String cancelMes, final CallbackMsg callbackMsg) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        // With both labels empty there is no button to answer with, so only a toast is shown and
        // nothing is created; if only sureMes is empty, the confirm button still appears, with no
        // text.
        if (TextUtils.isEmpty(cancelMes) && TextUtils.isEmpty(sureMes)) {
            Toast.makeText(context, "操作按钮不能都为空", Toast.LENGTH_SHORT).show();
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        // Centered and full width with margins of 60 on each side; DensityUtils.dp2px converts 45
        // dp to pixels for setWy.
        mDialog = new BaseDialog.Builder(context)
                .setWy(DensityUtils.dp2px(context, 45))
                .setMargin(60, 60, 60, 60)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(view)
                .create();

        TextView message_tv = (TextView) view.findViewById(R.id.dialogMessage_message_tv);
        Button sure_btn = (Button) view.findViewById(R.id.dialogMessage_confirm_btn);
        Button cancel_btn = (Button) view.findViewById(R.id.dialogMessage_cancel_btn);
        View divider = view.findViewById(R.id.dialogMessage_divider2);

        message_tv.setText(message);
        sure_btn.setText(sureMes);
        // With no cancel label, the cancel button and its divider are removed and the confirm
        // button takes the dialog_corners_left_right background in place of its own.
        if (TextUtils.isEmpty(cancelMes)) {
            cancel_btn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            sure_btn.setBackgroundResource(R.drawable.dialog_corners_left_right);
        } else {
            cancel_btn.setText(cancelMes);
        }
        mDialog.setCancelable(true);/** 设置点击返回键，触发消失事件 */
        mDialog.show();

        // With a callback, neither button dismisses the dialog, so the callback has to close it,
        // for example through dismissDialog; without one, the click dismisses whatever dialog
        // mDialog holds at click time.
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackMsg != null) {
                    callbackMsg.confirmClick();
                } else {
                    mDialog.dismiss();
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackMsg != null) {
                    callbackMsg.cancelClick();
                } else {
                    mDialog.dismiss();
                }
            }
        });

        //监听返回键取消
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // 执行回调事件
                dialogInterface.dismiss();
                // Back-key cancels dismiss here and are reported as cancelClick, so the callback
                // sees the back key and the cancel button alike.
                if (callbackMsg != null) {
                    callbackMsg.cancelClick();
                }
            }
        });
    }

    /**
     * Shows the payment-password dialog at the bottom of the screen at full width; callbackPay
     * must not be null, because every listener below calls it without a check.
     */
    public static void createPayDialog(final Context context, final CallbackPay callbackPay) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        // The dialog keeps Dialog's default cancelable setting and gets no cancel listener, so the
        // back key closes it without calling callbackPay.close().
        mDialog = new Dialog(context, R.style.DialogPay);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        mDialog.setContentView(view);

        ImageView dialogPay_close_iv = (ImageView) view.findViewById(R.id.dialogPay_close_iv);
        final PasswordEditText dialogPay_password_et = (PasswordEditText) view.findViewById(R.id.dialogPay_password_et);
        TextView dialogPay_forgetPassword_tv = (TextView) view.findViewById(R.id.dialogPay_forgetPassword_tv);
        final NumberKeyboardView dialogPay_keyboard = view.findViewById(R.id.dialogPay_keyboard);
        dialogPay_keyboard.shuffleKeyboard();

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();


        dialogPay_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()) {  //连续快速点击不执行
                    return;
                }

                // Closing is left to the callback; this listener does not dismiss the dialog.
                callbackPay.close();
            }
        });

        dialogPay_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires each time the text becomes exactly six characters long, so deleting one
                // digit and entering another fires passwordFull again; lengths above six do not
                // fire.
                if (charSequence.length() == 6) {
                    callbackPay.passwordFull(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialogPay_forgetPassword_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()) {
                    return;
                }

                callbackPay.forgetPassword();
            }
        });

        dialogPay_keyboard.setIOnKeyboardListener(new NumberKeyboardView.OnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                // Key text is always appended at the end, so the password grows one key at a time
                // and the watcher above sees each new length.
                dialogPay_password_et.append(text);
            }

            @Override
            public void onDeleteKeyEvent() {
                // Removes the last character: for "123" the length 3 gives index 2 and delete(2,
                // 3) leaves "12"; an empty field gives -1 and nothing is deleted.
                int index = dialogPay_password_et.length() - 1;
                if (index >= 0) {
                    dialogPay_password_et.getText().delete(index, index + 1);
                }
            }
        });
    }


    /**
     * Only a showing dialog is dismissed and cleared; one already closed stays in mDialog until
     * the next create call replaces it. Dialogs from createSecondDialog and showDateDialog are not
     * affected.
     */
    public static void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Opens a date picker set to the current date and, when a date is chosen, writes it into
     * editText as the year, a two-digit month and a two-digit day joined by dashes.
     */
    public static void showDateDialog(final Context mContext, final EditText editText) {
        Activity activity = (Activity) mContext;
        if (activity.isFinishing()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, so 1 is added: month 0 becomes "1" and is
                // padded to "01"; day 9 becomes "09" while day 12 stays "12".
                String months = "" + (month + 1);
                String days = "" + day;
                if (months.length() < 2) {
                    months = "0" + months;
                }
                if (days.length() < 2) {
                    days = "0" + days;
                }
                String date = year + "-" + months + "-" + days;
                editText.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Uses the same layout and label rules as createMessageDialog, but the dialog is local and
     * never stored in mDialog, so neither dismissDialog nor the other create methods close it, and
     * no shared dialog is dismissed first.
     */
    public static void createSecondDialog(final Context context, String message, String sureMes, String cancelMes, final DialogCallback callbackMsg) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(cancelMes) && TextUtils.isEmpty(sureMes)) {
            Toast.makeText(context, "操作按钮不能都为空", Toast.LENGTH_SHORT).show();
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        final Dialog dialog = new BaseDialog.Builder(context)
                .setWy(DensityUtils.dp2px(context, 45))
                .setMargin(60, 60, 60, 60)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(view)
                .create();

        TextView message_tv = (TextView) view.findViewById(R.id.dialogMessage_message_tv);
        Button sure_btn = (Button) view.findViewById(R.id.dialogMessage_confirm_btn);
        Button cancel_btn = (Button) view.findViewById(R.id.dialogMessage_cancel_btn);
        View divider = view.findViewById(R.id.dialogMessage_divider2);

        message_tv.setText(message);
        sure_btn.setText(sureMes);
        if (TextUtils.isEmpty(cancelMes)) {
            cancel_btn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            sure_btn.setBackgroundResource(R.drawable.dialog_corners_left_right);
        } else {
            cancel_btn.setText(cancelMes);
        }
        dialog.setCancelable(false);/** 设置点击返回键，不触发消失事件 */
        dialog.show();

        // Without a callback each button dismisses this dialog; with one, the dialog stays open
        // until the callback dismisses the instance it is given.
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackMsg != null) {
                    callbackMsg.confirmClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackMsg != null) {
                    callbackMsg.cancelClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });

        //监听返回键取消
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // 执行回调事件
                if (callbackMsg != null) {
                    // This listener does not dismiss; since the dialog is not cancelable the back
                    // key never reaches it, so it runs only when cancel() is called on the dialog,
                    // which closes it anyway.
                    callbackMsg.cancelClick(dialog);
                }
            }
        });
    }


}
