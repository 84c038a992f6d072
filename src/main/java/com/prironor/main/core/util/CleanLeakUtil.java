/*
 * Uses reflection on the InputMethodManager's concrete class to clear fields that still hold a
 * View tied to a given Context. Each of the three field names is read in turn, and a field is
 * nulled only when its View's context is the one passed in.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 修复InputMethodManager引起的内存泄露
 *
 * */
public class CleanLeakUtil {

    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String param : arr) {
            try {
                // getDeclaredField sees only fields declared on the concrete class. A missing
                // field throws; the error is printed and the loop moves on to the next name.
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);

                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == context) {
                        f.set(imm, null);
                    } else {
                        // A View that belongs to another context ends the whole scan and leaves
                        // any later fields untouched.
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Runs only when Build.BRAND is exactly HONOR or HUAWEI (case-sensitive), and it nulls the
     * field without checking whose context its View has.
     */
    private static void fixLeak(Context context){
        // 华为/荣耀机型额外清理 mLastSrvView 字段
        if (Build.BRAND.equals("HONOR") || Build.BRAND.equals("HUAWEI")){
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            String filed = "mLastSrvView";
            String[] arr = new String[]{filed};
            for (String param : arr){
                try{
                    Field f = imm.getClass().getDeclaredField(param);
                    f.setAccessible(true);
                    f.set(imm, null);

                }catch (Throwable t){
                    t.printStackTrace();
                }
            }
        }
    }
}
