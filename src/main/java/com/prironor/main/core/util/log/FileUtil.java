/*
 * Static helpers for external storage: checking that it is mounted, returning its root path, and
 * clearing, creating or deleting files and folders. A separate check reports whether five
 * permissions are all granted. No state is kept between calls. Most paths are taken relative to
 * the storage root, but deleteFile takes a full path.
 */
package com.prironor.main.core.util.log;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 描述：操作文件的工具类
 */
public class FileUtil {

    /**
     * 读取sd卡是否存在
     *
     * @return
     */
    public static boolean isSDcardExsit() {
        // The mounted state is compared case-sensitively here, while getSdcardDir ignores case.
        String status = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(status);
    }

    /**
     * 获得Sd卡目录
     *
     * @return
     */
    public static String getSdcardDir() {
        //判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        // Returns null when storage is not mounted, so callers must check the result before
        // building paths from it.
        if (sdCardExist) {
            //获取跟目录
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    public static boolean isHasPermission(Context context) {
        boolean flag = false;
        // A null context returns false without checking anything.
        if (context != null) {
            //访问网络权限是否被赋予
            int internet = context.checkCallingOrSelfPermission(Manifest.permission.INTERNET);
            //读取手机状态权限
            int phone = context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE);
            //写外部存储权限
            int sd_write = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 获取网络状态权限
            int net_state = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
            //获取WIFI状态权限
            int wifi_state = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);

            boolean internetGranted = internet == PackageManager.PERMISSION_GRANTED;
            boolean phoneGranted = phone == PackageManager.PERMISSION_GRANTED;
            boolean sdWriteGranted = sd_write == PackageManager.PERMISSION_GRANTED;
            boolean netStateGranted = net_state == PackageManager.PERMISSION_GRANTED;
            boolean wifiStateGranted = wifi_state == PackageManager.PERMISSION_GRANTED;

            // Logs once if any of the five permissions is missing. The result below is true only
            // when all five are granted.
            if (!internetGranted || !phoneGranted || !sdWriteGranted || !netStateGranted || !wifiStateGranted) {
                Log.d("FileUtil", "---没有添加权限");
            }
            if (internetGranted && phoneGranted && sdWriteGranted && netStateGranted && wifiStateGranted) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 清除文件内容
     *
     * @param fileName
     * @return
     */
    public static boolean clearFile(String fileName) {
        // The name is taken relative to the external storage root. A file that does not exist is
        // not created, and the method returns false.
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        int result = -1;
        if (file.exists()) {
            if (file.delete()) {
                try {
                    // Deleting and then recreating the file leaves it empty. result stays -1 if
                    // the file was absent, could not be deleted, or creation threw; it becomes 0
                    // if createNewFile returned false. Only 1 counts as success.
                    result = file.createNewFile() ? 1 : 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result == 1;
    }

    /**
     * 创建目录
     *
     * @param foldername 路径
     * @return false 失败
     * true 成功
     */
    public static boolean initDir(String foldername) {
        boolean rlt = true;
        File file = new File(Environment.getExternalStorageDirectory(), foldername);
        if (!file.exists()) {
            try {
                // The result turns false only when mkdir throws, because its boolean return is not
                // checked. mkdir makes only the final folder, so any parent folders must already
                // exist.
                file.mkdir();
            } catch (Exception e) {
                rlt = false;
                e.printStackTrace();
            }
        }
        return rlt;
    }

    /**
     * 删除文件
     *
     * @param filepath 要删除的文件路径
     */
    public static void deleteFile(String filepath) {
        // A missing file is skipped without notice, and the delete outcome is not returned.
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }

    }


}
