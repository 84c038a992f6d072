/*
 * Downloads a zip archive of web content into the public Downloads folder and extracts it there,
 * and can delete a file tree recursively. downLoadFile streams the response body to a fixed zip
 * path, then passes the written file to unZipFolder, which expands it under Downloads plus
 * DECOM_LOAD. The only state is the shared singleton reference, so every call works purely from
 * its arguments and the Downloads location.
 */
package com.prironor.main.modulebase;

import android.os.Environment;
import android.util.Log;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.util.file.FileUtils;
import com.prironor.main.modulebase.api.CommonService;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.ResponseBody;

public class WebViewFileDown {

    public final static String DOWN_LOAD_NAME = "allwebcache.zip";
    public final static String DOWN_LOAD = "/allweb";
    /**
     * Appended to the public Downloads directory to form the extraction target that downLoadFile
     * passes to unZipFolder.
     */
    public final static String DECOM_LOAD = "/decom_load";

    private static WebViewFileDown mWebViewFileDown;

    public static WebViewFileDown getInstance(){
        if(mWebViewFileDown==null){
            mWebViewFileDown = new WebViewFileDown();
        }
        return mWebViewFileDown;
    }

    public void downLoadFile(String url) {

        // The archive always goes to allweb/webOrder.zip under Downloads whatever the url, so
        // every call writes to the same file.
        final File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)  + "/allweb/webOrder.zip");
        Log.d("WebViewFileDown", "downloadAPK: "+url);
        // No observeOn follows, so the success consumer runs on the thread that delivered the
        // result and is not switched back to the caller's thread. The unzip therefore also happens
        // away from the caller.
        RetrofitUtil.init().create(CommonService.class)
                .download(url)
                .subscribeOn(Schedulers.io()) //请求数据的事件发生在io线程
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        try {
                            FileUtils.writeFile(responseBody.byteStream(), file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Rethrowing unchecked sends a write failure to the error consumer, so
                            // a half-written file never reaches the unzip step.
                            throw new RuntimeException(e.getMessage(), e);
                        }
                        return file;
                    }
                }).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {

                unZipFolder(file,Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS)  + DECOM_LOAD );
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("WebViewFileDown", "download failed", throwable);
            }
        });

    }

    /**
     * Expands every entry of zipFile under outPathString. For example, with outPathString
     * "<downloads>/decom_load" the entry "js/app.js" becomes "<downloads>/decom_load/js/app.js",
     * and its parent "<downloads>/decom_load/js" is created first. An IOException anywhere stops
     * the loop and is only logged, so entries already written stay on disk and the caller is not
     * told.
     */
    public void unZipFolder(File zipFile, String outPathString) {

        try {
            ZipFile zipFile1 = new ZipFile(zipFile);
            try {
            Enumeration<?> enumeration = zipFile1.entries();
            ZipEntry zipEntry = null;
            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                String name = zipEntry.getName();
                String outPutFilePath = outPathString + "/" + name;
                // skip entries that would be written outside the target directory
                if (!new File(outPutFilePath).getCanonicalPath()
                        .startsWith(new File(outPathString).getCanonicalPath() + File.separator)) {
                    // Appending File.separator to the target prefix keeps a sibling such as
                    // "decom_load2" from passing the startsWith test. Skipped entries are dropped
                    // without a log line.
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    Log.e("asdasd12312", "正在创建解压目录 - " + name);
                    File file = new File(outPutFilePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    Log.e("asdasd12312", "正在创建解压文件 - " + name);
                    // The parent directory is cut at the last "/", matching the forward-slash
                    // separators used in zip entry names. Creating it here covers archives that
                    // list no directory entries.
                    String outPutDirPath = outPutFilePath
                            .substring(0, outPutFilePath.lastIndexOf("/"));
                    File file = new File(outPutDirPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Opening a FileOutputStream truncates any existing file, so re-extracting
                    // replaces old content. The nested finally blocks close the entry stream and
                    // then this one, even when copying fails.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outPathString+"/"+name));
                    try {
                    BufferedInputStream bis = new BufferedInputStream(zipFile1.getInputStream(zipEntry));
                    try {
                    byte[] buffer = new byte[1024];
                    int readCr = bis.read(buffer);
                    while (readCr != -1) {
                        bos.write(buffer, 0, readCr);
                        readCr = bis.read(buffer);
                    }
                    } finally {
                        bis.close();
                    }
                    } finally {
                        bos.close();
                    }
                }
            }
            } finally {
                zipFile1.close();
            }

        } catch (IOException e) {
            Log.e("asdasd12312", "faile to unzip file");
        }
    }

    /**
     * Removes a file, or a directory with everything under it, depth first: children are deleted
     * before their directory because File.delete fails on a non-empty directory.
     */
    public void deleteFile(File file) {
        Log.d("webview","delete file path="+file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            // For a directory, this is the delete that succeeds once its children are gone. For a
            // plain file, which was already removed above, it just returns false.
            file.delete();
        }else {
            Log.d("webview","delete file no exists " + file.getAbsolutePath());
        }
    }
}
