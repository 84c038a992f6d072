/*
 * Reads and appends text for a log file named relative to the external storage root, through one
 * lazily created shared instance. Writes append UTF-8 bytes and create the file if needed. They do
 * nothing when storage is not mounted. Reads return the file's lines joined without separators.
 */
package com.prironor.main.core.util.log;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * <p>
 * 日志文件的读写工具
 */
public class LogFileUtil {
    private static LogFileUtil mInstance = null;
    private static final String TAG = LogFileUtil.class.getName();
    private static final String CHARSET = "UTF-8";

    public static LogFileUtil getInstance() {
        // Builds the instance on the first call, then checks again under the class lock before
        // creating it.
        if (mInstance == null) {
            synchronized (LogFileUtil.class) {
                if (mInstance == null) {
                    mInstance = new LogFileUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 读取需要导出的日志内容
     *
     * @return
     */
    public String readLogStringFromFile(String fileName) {

        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        StringBuilder content = new StringBuilder();
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            BufferedReader br = new BufferedReader(reader);
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips line breaks and none are added back, so lines run together. A
                // missing file gives an empty string, and a read error returns the text read so
                // far.
                content.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content.toString();
    }

    /**
     * 将字符串写入到文本文件中
     */
    public void writeLogStringToFile(String strcontent, String fileName) {
        if (!FileUtil.isSDcardExsit()) {
            Log.d(TAG, "---sdcard not exist");
            return;
        }
        //获取文件名
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream trace = new FileOutputStream(file, true);// 以追加方式打开文件
            try {
                // The text is written exactly as given, with no newline added, so callers must
                // include their own separators.
                trace.write(strcontent.getBytes(CHARSET));// 将字节写入文件
            } finally {
                trace.close();// 关闭写入流
            }

        } catch (Exception e) {
            // Failures to create or write the file are only printed and are never reported to the
            // caller.
            e.printStackTrace();
        }
    }
}
