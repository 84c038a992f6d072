package com.prironor.main.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Application 基类
 * <p>
 * Starts the router, installs the leak watcher and keeps the list of open activities so that the
 * app can be closed as a whole.
 */
public class BaseApplication extends Application {

    // 打开的 Activity
    private final List<Activity> mActivityList = new LinkedList<>();

    private RefWatcher mRefWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        // 内存泄漏监测
        mRefWatcher = LeakCanary.install(this);
        // 路由
        ARouter.init(this);
    }

    /**
     * 内存泄漏监测
     */
    public static RefWatcher getRefWatcher(Context context) {
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        return application.mRefWatcher;
    }

    /**
     * 放入管理队列
     */
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 退出应用：关闭所有打开的 Activity
     */
    public void appExit() {
        // A copy is walked, because each activity also removes itself in its onDestroy.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityList.clear();
    }
}
