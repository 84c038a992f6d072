package com.prironor.main.modulereport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.stub.backend.Backend;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the report tests share: the stub backend the app is pointed at, the caches that login
 * leaves (the permitted menus and the departments, as the backend holds them) and waiting for the
 * answers on the main looper.
 */
public final class ReportSteps {

    private ReportSteps() {
    }

    /**
     * Starts the stub backend, points the app at it and fills the permission and department caches
     * with the backend's rows.
     */
    public static Backend startBackend() throws IOException {
        Backend backend = Backend.start(0);
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.prironor.main.chuck.provider");
        RetrofitUtil.changeApiBaseUrl(backend.url());
        Gson gson = new Gson();
        List<HomeMenuPerissionBean> menus = new ArrayList<>();
        for (JsonObject row : backend.rows("webMenus")) {
            menus.add(gson.fromJson(row, HomeMenuPerissionBean.class));
        }
        new PermissionAccess(RuntimeEnvironment.getApplication(), true).insert(menus);
        List<DepartmentBean> departments = new ArrayList<>();
        for (JsonObject row : backend.rows("departments")) {
            departments.add(gson.fromJson(row, DepartmentBean.class));
        }
        new DepartmentAccess(RuntimeEnvironment.getApplication(), true).insert(departments);
        return backend;
    }

    /**
     * Presses a button that ViewUtil.isFastClick guards: a press within 500 ms of the one before
     * (in any test of this run) would be dropped.
     */
    public static void press(View button) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
