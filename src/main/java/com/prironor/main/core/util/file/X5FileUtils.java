/*
 * Checks for, and deletes, the two X5 kernel directories under the app's data directory, which is
 * resolved from ApplicationInfo.dataDir on each call. Deletion walks each tree depth-first, so
 * directories are empty before they are removed.
 */
package com.prironor.main.core.util.file;

import android.content.Context;

import java.io.File;

/**
 * 腾讯 X5 内核（tbssdk）留在应用数据目录中的文件
 */
public class X5FileUtils {

    /**
     * X5 内核所用目录：Context.getDir("tbs") 与 getDir("tbs_64") 建立的 app_tbs、app_tbs_64
     */
    private static final String[] X5_DIRS = {"app_tbs", "app_tbs_64"};

    /**
     * 应用数据目录下是否存在 X5 内核目录
     */
    public static boolean exitX5FileDir(Context context) {
        for (String name : X5_DIRS) {
            if (new File(context.getApplicationInfo().dataDir, name).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除 X5 内核目录及其中所有文件，应用重新打开后生效
     */
    public static void cleanX5Cache(Context context) {
        for (String name : X5_DIRS) {
            deleteFile(new File(context.getApplicationInfo().dataDir, name));
        }
    }

    /**
     * Deletes children before the file itself, since File.delete fails on a non-empty directory;
     * listFiles returns null for plain files and missing paths, which ends the recursion, and
     * delete results are ignored.
     */
    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
