package com.prironor.main.core.util;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * 全局入口：取得当前进程的 Application
 */
public class X {

    private static Method sCurrentApplication;

    /**
     * The Application of this process, asked from the framework's ActivityThread on every call,
     * so no init is needed and a new Application (as in each test run) is always the one returned.
     */
    @SuppressLint("PrivateApi")
    public static Application app() {
        try {
            if (sCurrentApplication == null) {
                sCurrentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Application) sCurrentApplication.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("Application not available", e);
        }
    }
}
