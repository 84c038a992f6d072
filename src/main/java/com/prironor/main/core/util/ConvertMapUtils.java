/*
 * Turns an object's non-null field values into a map of field name to String.valueOf text, after
 * logging the object as Gson JSON. Null input returns null.
 */
package com.prironor.main.core.util;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvertMapUtils {
    /**
     * 对象转map
     * */
    public static Map<String, String> objectToMap(Object obj) throws Exception {
        if (obj == null) {
            return null;
        }
        Log.i("ConvertMapUtils", new Gson().toJson(obj));
        Map<String, String> map = new HashMap<>();
        Field[] fields = obj.getClass().getDeclaredFields();
        List<Field> fieldList = new ArrayList<>(Arrays.asList(fields));
        // Only the direct superclass is added, not further ancestors. Its fields come after the
        // class's own, so a superclass field with the same name overwrites the subclass entry.
        // Static fields are included too.
        Class<?> superClass = obj.getClass().getSuperclass();
        if (superClass != null) {
            fieldList.addAll(Arrays.asList(superClass.getDeclaredFields()));
        }
        for (Field field : fieldList) {
            field.setAccessible(true);
            if (field.get(obj) != null && !field.getName().contains("shadow")) {
                map.put(field.getName(), String.valueOf(field.get(obj)));
            }
        }
        return map;
    }

}
