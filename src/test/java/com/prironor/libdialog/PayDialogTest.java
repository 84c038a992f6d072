/*
 * Drives the pay dialog's number keyboard directly through onKey and reads the password box. It
 * then checks which callbacks the message dialog fires for a button, for the back key and for
 * being replaced. Dialogs are found with ShadowDialog.getLatestDialog and closed through
 * DialogUtil.dismissDialog, which the test expects to close the dialog it opened.
 */
package com.prironor.libdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay dialog: digits from the number keyboard fill the password box, which holds at most six and
 * reports the full password once the sixth is typed; delete takes the last one back. Message
 * dialog: each button or the back key reports once, and only what the user did.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {

    @Test
    public void sixDigitsCompleteThePassword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> full = new ArrayList<>();
        // Only passwordFull records anything; close and forgetPassword stay empty because this
        // test never presses those controls.
        DialogUtil.createPayDialog(activity, new CallbackPay() {
            @Override
            public void close() {
            }

            @Override
            public void passwordFull(String password) {
                full.add(password);
            }

            @Override
            public void forgetPassword() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberKeyboardView keyboard = dialog.findViewById(R.id.dialogPay_keyboard);
        PasswordEditText password = dialog.findViewById(R.id.dialogPay_password_et);

        for (char c : "12345".toCharArray()) {
            // A char is widened to its code, so '1' arrives as 49, the code a keyboard key would
            // pass.
            keyboard.onKey(c, null);
        }
        assertEquals("12345", password.getText().toString());
        assertEquals(0, full.size());

        keyboard.onKey('6', null);
        // The seventh digit must be dropped: the box keeps "123456" and passwordFull has fired
        // exactly once.
        keyboard.onKey('7', null);
        assertEquals("123456", password.getText().toString());
        assertEquals(1, full.size());
        assertEquals("123456", full.get(0));

        // Delete removes the last digit and leaves "12345"; the key -10 that follows must change
        // nothing.
        keyboard.onKey(android.inputmethodservice.Keyboard.KEYCODE_DELETE, null);
        // The blank key types nothing.
        keyboard.onKey(-10, null);
        assertEquals("12345", password.getText().toString());
        DialogUtil.dismissDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageDialogReportsOnlyWhatTheUserDid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        CallbackMsg callback = new CallbackMsg() {
            @Override
            public void confirmClick() {
                clicks.add("confirm");
                // Each callback closes the dialog itself, so the next createMessageDialog starts
                // with none open.
                DialogUtil.dismissDialog();
            }

            @Override
            public void cancelClick() {
                clicks.add("cancel");
                DialogUtil.dismissDialog();
            }
        };
        DialogUtil.createMessageDialog(activity, "确认删除?", "确认", "取消", callback);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessage_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.size());
        assertEquals("confirm", clicks.get(0));

        DialogUtil.createMessageDialog(activity, "确认删除?", "确认", "取消", callback);
        // The back key must be reported as cancel.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, clicks.size());
        assertEquals("cancel", clicks.get(1));

        // a dialog that replaces an open one stays open
        DialogUtil.createMessageDialog(activity, "确认删除?", "确认", "取消", callback);
        // Opening the progress dialog replaces the message dialog; the click count staying at 2
        // shows that the replaced dialog reports no cancel.
        DialogUtil.createProgressDialog(activity, "", "正在删除...");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, clicks.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        DialogUtil.dismissDialog();
    }
}
