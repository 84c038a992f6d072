package com.prironor.main.modulereport;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.stub.backend.Backend;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the report tests share: the stub backend the app is pointed at and the caches that login
 * leaves (the permitted menus and the departments, as the backend holds them).
 */
public final class ReportSteps {

    private ReportSteps() {
    }

    /**
     * Starts the stub backend, points the app at it and fills the permission and department caches
     * with the backend's rows.
     */
    public static Backend startBackend() throws IOException {
        Backend backend = TestSteps.startBackend();
        Gson gson = new Gson();
        List<HomeMenuPerissionBean> menus = new ArrayList<>();
        for (JsonObject row : backend.rows("webMenus")) {
            menus.add(gson.fromJson(row, HomeMenuPerissionBean.class));
        }
        new PermissionAccess(RuntimeEnvironment.getApplication(), true).insert(menus);
        cacheDepartments(backend);
        return backend;
    }

    /**
     * Fills the department cache with the backend's rows, as login does.
     */
    public static void cacheDepartments(Backend backend) {
        List<DepartmentBean> departments = new ArrayList<>();
        for (JsonObject row : backend.rows("departments")) {
            departments.add(new Gson().fromJson(row, DepartmentBean.class));
        }
        new DepartmentAccess(RuntimeEnvironment.getApplication(), true).insert(departments);
    }
}
