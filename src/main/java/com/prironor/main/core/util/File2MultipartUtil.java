/*
 * Builds OkHttp multipart pieces: one form-data part per file, and a map of two text bodies for
 * the pid and type fields.
 */
package com.prironor.main.core.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 集体转Multipart工具类
 *
 * */
public class File2MultipartUtil {

    /**
     * 批量转换成MultipartBodyPart
     *
     * */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> fileList) {
        // A null fileList throws NullPointerException here.
        List<MultipartBody.Part> parts = new ArrayList<>(fileList.size());
        int size = fileList.size();
        // Parts are named by position, so three files become file0, file1 and file2. Each part
        // carries its own file name and the multipart/form-data media type.
        for (int i = 0; i < size; i++) {
            //构建body
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
            //为每个文件添加一个Part
            parts.add(MultipartBody.Part.createFormData("file" + i, fileList.get(i).getName(), body));
        }
        return parts;
    }

    /**
     * String转化成RequestBody
     *
     * */
    public static Map<String, RequestBody> stringToRequestBody(String pid, String type) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        //构建body
        RequestBody requestBodyPid = RequestBody.create(MediaType.parse("multipart/form-data"), pid);
        RequestBody requestBodyType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // The map keys pid and type name the two values. Both bodies are labelled
        // multipart/form-data, like the file parts.
        requestBodyMap.put("pid", requestBodyPid);
        requestBodyMap.put("type", requestBodyType);
        return requestBodyMap;
    }

}
