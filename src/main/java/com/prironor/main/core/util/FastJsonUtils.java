/*
 * Parses JSON text with fastjson into a single object or a list of a given class.
 */
package com.prironor.main.core.util;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class FastJsonUtils {

    /*
    * 使用泛型解析
    * */
    public static <T> T parseToObject(String content, Class<T> tClass){
        // The content is logged before the empty check, so null input logs "null". Empty or null
        // input returns null.
        Log.e("TAG", String.valueOf(content));
        if (TextUtils.isEmpty(content)){
            return null;
        }
        return JSON.parseObject(content, tClass);
    }

    /*
    * 使用泛型解析
    * */
    public static <T> List<T> parseToList(String content, Class<T> tClass){
        // Empty or null input gives a new empty list rather than null.
        if (TextUtils.isEmpty(content)){
            return new ArrayList<>();
        }
        return JSON.parseArray(content, tClass);
    }

}
