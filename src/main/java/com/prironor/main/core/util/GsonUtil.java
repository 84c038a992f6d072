package com.prironor.main.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 转换工具类
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * 对象转 json 字符串
     */
    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * json 字符串转对象
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * json 数组转 List，类型由 TypeToken 给出，例如 new TypeToken&lt;List&lt;String&gt;&gt;(){}
     */
    public static <T> T parseArray(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
