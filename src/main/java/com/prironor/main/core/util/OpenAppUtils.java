/*
 * Launches another installed app by package name. The public entry first checks through
 * PackageManager that the package is installed, and shows a Toast if it is not. Otherwise it
 * builds an explicit launcher Intent for that package and starts it from a Context of the target
 * package. If either the Context or the Intent cannot be made, nothing is started and no message
 * is shown, because the boolean from openPackage is not used.
 */
package com.prironor.main.core.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

public class OpenAppUtils {

    /**
     * 根据包名打开应用
     */
    public static void openAppByPackageName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        //判断是否安装
        if (checkPackInfo(context, packageName)) {
            openPackage(context, packageName);
        } else {
            Toast.makeText(context, "应用未安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检测某个应用是否安装
     */
    private static boolean checkPackInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException means the package is not installed; it is printed and
            // packageInfo stays null.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 根据包名获取启动该应用的Intent
     */
    private static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the package Context, which is not an
        // Activity.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> resolveInfos = packageManager
                .queryIntentActivities(mainIntent, 1);
        ResolveInfo resolveInfo;
        String className = null;
        for (int i = 0; i < resolveInfos.size(); i++) {
            resolveInfo = resolveInfos.get(i);
            // Scans every launcher activity on the device and keeps the first one whose package
            // matches, so an app with several launcher entries opens the first one listed.
            if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                className = resolveInfo.activityInfo.name;
                break;
            }
        }
        // A package with no launcher activity yields null.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        ComponentName cn = new ComponentName(packageName, className);
        mainIntent.setComponent(cn);
        return mainIntent;
    }

    /**
     * 创建目标应用的上下文
     */
    private static Context getPackageContext(Context context, String packageName) {
        //获取需要跳转的原包名的上下文内容
        Context pkgContext = null;
        // For the app's own package, the caller's context is reused instead of creating a new one.
        if (context.getPackageName().equals(packageName)) {
            pkgContext = context;
        } else {
            try {
                //创建第三方应用的上下文环境
                pkgContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkgContext;
    }

    /**
     * 打开目标应用
     */
    private static boolean openPackage(Context context, String packageName) {
        Context pkgContext = getPackageContext(context, packageName);
        Intent intent = getAppOpenIntentByPackageName(context, packageName);
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        }
        return false;
    }

}
