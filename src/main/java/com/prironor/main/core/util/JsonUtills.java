/*
 * Flattens the top level of a JSON object string into a map of key to value text that keeps
 * insertion order.
 */
package com.prironor.main.core.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtills {

    /**
     * 利用Map接收json对象
     *
     * */
    public static Map<String, String> reflect(String jsonStr) {
        Map<String, String> data = new LinkedHashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> iterator = jsonObject.keys();
            String key;
            // 遍历JSONObject
            while (iterator.hasNext()) {
                key = iterator.next();
                // Nested objects and arrays are stored as their JSON text, and JSON null is stored
                // as "null".
                data.put(key, jsonObject.get(key).toString());
            }
        } catch (JSONException e) {
            // Malformed input is only printed, so the caller gets an empty map.
            e.printStackTrace();
        }
        return data;
    }

}
