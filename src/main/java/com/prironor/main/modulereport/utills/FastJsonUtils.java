/*
 * Wraps fastjson parsing for responses whose payload sits under the "ExecuteData" field. The
 * methods ending in 2 parse the given string directly instead. The unwrapping methods first pull
 * that field out as a JSON string and then bind it to the requested class. For empty input, the
 * object methods return null and the list methods return an empty list.
 */
package com.prironor.main.modulereport.utills;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FastJsonUtils {
    /**
     * Name of the envelope field that holds the payload.
     */
    private static final String KEY = "ExecuteData";

    /**
     * 直接返回Object类型
     */
    public static <T> T parseToObject(String json, Class<T> clas) {
        // Logs the raw response at error level under the tag "TAG" before parsing.
        Log.e("TAG", String.valueOf(json));
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // If ExecuteData is missing or is an object with no keys, resultString is null, and that
        // null is what JSON.parseObject receives.
        String resultString = FastJsonUtils.getJsonObjectString(json);
        return JSON.parseObject(resultString, clas);
    }

    /**
     * 直接返回List类型
     */
    public static <T> List<T> parseToList(String json, Class<T> clas) {
        Log.e("TAG", String.valueOf(json));
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<T>();
        }
        // A missing or empty ExecuteData array gives a null resultString here, which is handed on
        // to JSON.parseArray.
        String resultString = FastJsonUtils.getJsonArrayString(json);
        return JSON.parseArray(resultString, clas);
    }

    /**
     * 直接返回Object类型
     */
    public static <T> T parseToObject2(String resultString, Class<T> clas) {
        Log.e("TAG", String.valueOf(resultString));
        if (TextUtils.isEmpty(resultString)) {
            return null;
        }
        return JSON.parseObject(resultString, clas);
    }

    /**
     * 直接返回List类型
     */
    public static <T> List<T> parseToList2(String json, Class<T> clas) {
        // Unlike parseToList, this unwraps no envelope and logs nothing.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<T>();
        }
        return JSON.parseArray(json, clas);
    }

    /**
     * 获取Json数据中的key为${KEY}的数据
     * 此字段中是元素数据
     */
    public static String getJsonArrayString(String json) {
        JSONObject object = JSON.parseObject(json);
        JSONArray objects = object.getJSONArray(KEY);
        String resultString = null;
        // A missing field and an empty array both return null, never "[]".
        if (objects != null && objects.size() > 0) {
            resultString = objects.toString();
        }
        return resultString;
    }

    /**
     * 获取Json数据中的key为${KEY}的数据
     * 此字段中是元素数据
     */
    public static String getJsonObjectString(String json) {

        JSONObject object = JSON.parseObject(json);
        JSONObject objects = object.getJSONObject(KEY);
        String resultString = null;
        // A missing field and an object with no keys both return null.
        if (objects != null && objects.size() > 0) {
            resultString = objects.toString();
        }
        return resultString;
    }
}
