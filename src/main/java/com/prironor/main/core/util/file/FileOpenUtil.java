/*
 * Gives two file helpers: one returns the cache subdirectory for compressed images and creates it
 * when needed, and one passes an existing file to an installed app that can view its type. To open
 * a file, it takes a MIME type from the lowercased extension, wraps the file in a content URI from
 * FileProvider under the authority ProviderUtil supplies, and starts an ACTION_VIEW intent. A
 * missing file or a missing viewer is reported with a toast.
 */
package com.prironor.main.core.util.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.provider.ProviderUtil;

import java.io.File;
import java.util.Locale;

/**
 * 文件打开与图片压缩目录
 */
public class FileOpenUtil {

    /**
     * Luban 压缩后图片的存放目录（应用缓存下的 luban），不存在时创建
     */
    public static String getLubanPath() {
        File dir = new File(X.app().getCacheDir(), "luban");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 用系统中能打开此类型的应用查看文件（按扩展名取 MIME 类型，经 FileProvider 授权读取）
     */
    public static void openFile(Context context, File file) {
        if (file == null || !file.exists()) {
            ToastUtil.showToast("文件不存在");
            return;
        }
        String name = file.getName();
        // Takes the text after the last dot, lowercased with Locale.ROOT so locale rules cannot
        // change the letters; e.g. "Report.PDF" gives "pdf".
        String extension = name.lastIndexOf('.') == -1 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // getUriForFile throws IllegalArgumentException when the file is outside the paths
        // configured for that provider authority.
        Uri uri = FileProvider.getUriForFile(context, ProviderUtil.authority(context), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // When the extension has no known type, the lookup returns null and the wildcard type is
        // used instead.
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the receiving app open the content URI; NEW_TASK allows starting
        // from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有可打开此文件的应用");
        }
    }
}
