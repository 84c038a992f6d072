/*
 * Shows a short toast from any thread. On the thread named "main" it reuses one shared Toast and
 * replaces its text. From other threads it posts a new toast to the main looper.
 */
package com.prironor.main.core.util.log;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import com.prironor.main.core.util.X;

public class ToastUtil {

    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static final String THREAD_MAIN = "main";
    private static Toast mToast;


    public static void showToast(final String msg) {

        try {
            final String name = Thread.currentThread().getName();
            // The thread is recognised by its name alone.
            if (THREAD_MAIN.equals(name)) { // 主线程
                if (null == mToast) {
                    mToast = Toast.makeText(X.app(), msg, Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(msg);
                }
                mToast.show();
            } else { // 子线程
                // Toasts shown from other threads are new each time, so they do not replace the
                // shared one. A BadTokenException thrown later inside the posted task is not
                // caught by this try block.
                mHandler.post(() -> Toast.makeText(X.app(), msg, Toast.LENGTH_SHORT).show());
            }

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }


    }
}
