/*
 * Downloads an update apk on an OkHttp background thread, writing it to the app's download folder
 * while a horizontal progress dialog shows the percentage. The download thread moves every dialog
 * change, toast and callback to the UI thread through runOnUiThread. Only after the stream and
 * file are closed is the dialog dismissed and the installer opened.
 */
package com.prironor.main.core.util.apk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.provider.ProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新
 * <p>
 * Downloads the update apk from the given address with a progress dialog, then hands the file to
 * the system installer. A failed download closes the dialog, shows a toast and reports the reason
 * to the callback.
 */
public class UploadApkUtil {

    /**
     * A fixed name, so each download overwrites the previous file.
     */
    private static final String APK_NAME = "update.apk";

    public static void upLoadAPK(Activity activity, String url) {
        // No callback, so a failure only closes the dialog and shows a toast.
        upLoadAPK(activity, url, null);
    }

    public static void upLoadAPK(final Activity activity, String url, final Callback callback) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("版本更新");
        dialog.setMessage("正在下载安装包...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        // Not cancelable, so the dialog stays until the download ends or fails.
        dialog.setCancelable(false);
        dialog.show();

        // The app-specific external folder is written without the storage permission.
        final File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the callbacks off the main thread, which is why each UI step below goes
        // through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadError(activity, dialog, callback, "安装包下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // The body is closed before returning, and the status code goes into the
                    // message, e.g. a 404 gives "安装包下载失败(404)".
                    response.close();
                    onDownloadError(activity, dialog, callback, "安装包下载失败(" + response.code() + ")");
                    return;
                }
                // try-with-resources closes the body, the input stream and the file in all cases.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(apkFile)) {
                    // contentLength is -1 when the server sends no length; then total > 0 fails
                    // and the bar stays at 0.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = 0;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        // 进度变化时才刷新
                        if (total > 0 && sum * 100 / total != lastProgress) {
                            lastProgress = (int) (sum * 100 / total);
                            // A final copy is needed for the lambda, since lastProgress keeps
                            // changing.
                            final int progress = lastProgress;
                            activity.runOnUiThread(() -> dialog.setProgress(progress));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Read or write failures end here, so the installer is never opened.
                    onDownloadError(activity, dialog, callback, "安装包保存失败");
                    return;
                }
                // Reached only after the try has closed the file, so the installer sees the
                // complete apk.
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    installApk(activity, apkFile);
                });
            }
        });
    }

    private static void onDownloadError(Activity activity, final ProgressDialog dialog, final Callback callback,
                                        final String message) {
        // Dismiss, toast and callback all run on the UI thread, in that order.
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            ToastUtil.showToast(message);
            if (callback != null) {
                callback.onError(message);
            }
        });
    }

    /**
     * 交给系统安装。Android 7.0 起文件经 FileProvider 共享
     */
    private static void installApk(Activity activity, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, ProviderUtil.authority(activity), apkFile);
            // Lets the installer read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
