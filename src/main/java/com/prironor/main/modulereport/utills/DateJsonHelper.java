/*
 * Turns a JSON object string whose values are all scalars into a LinkedHashMap from key to string
 * value, in the order the parser yields the keys. A nested array or object throws TableException.
 * Malformed JSON is caught, its stack trace is printed, and the entries collected up to that point
 * are returned.
 */
package com.prironor.main.modulereport.utills;

import com.prironor.view.form.exception.TableException;
import com.prironor.view.form.utils.LetterUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将一层 JSON 对象转换为有序的键值表
 *
 */


public class DateJsonHelper {
    public static Map<String, String> reflect(String json) {
        LinkedHashMap<String, String> itemData = new LinkedHashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> ite = jsonObject.keys();
            while (ite.hasNext()) {
                String key = ite.next();
                Object value = jsonObject.get(key);
                if (value instanceof JSONArray) {
                    throw new TableException("数据格式异常");
                } else if (value instanceof JSONObject) {
                    throw new TableException("数据格式异常");
                } else {
                    // Both branches produce value.toString(), so numbers and other scalars end up
                    // in the same string form.
                    value = LetterUtils.isNumber(value) ? String.valueOf(value.toString()) : value.toString();
                    itemData.put(key,(String) value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemData;
    };
}
