/*
 * Turns report JSON text into table rows through the static IJsonFormat. Each object's keys are
 * renamed, filtered and valued, then placed in a LinkedHashMap in the order sortNames picks. The
 * format is one static field shared by every call, so setJsonFormat must run before either parse
 * method, and a later call changes the rules for all callers.
 */
package com.prironor.view.form.data.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 将报表 JSON 转为 MapTableData 的行：每行一个有序 Map，key 为列名，value 为显示的字符串。
 * 列名、显示与否、取值格式和列序都由 setJsonFormat 设置的 IJsonFormat 决定
 */
public class JsonHelper {
    private static IJsonFormat jsonFormat;

    public static void setJsonFormat(IJsonFormat format) {
        jsonFormat = format;
    }

    /**
     * JSON 数组，每个对象一行。格式错误时打印异常，返回已读出的行
     */
    public static List<Object> jsonReportDateToMapList(String json) {
        List<Object> mapList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws on an element that is not an object, so [{...}, 5] returns
                // just the first row.
                mapList.add(toMap(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mapList;
    }

    /**
     * 汇总条：一个 JSON 对象为一行。格式错误时打印异常，返回空表
     */
    public static List<Object> jsonReportTotalToMapList(String json) {
        List<Object> mapList = new ArrayList<>();
        try {
            // The whole text must be one object; a JSON array here throws and the list stays
            // empty.
            mapList.add(toMap(new JSONObject(json)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mapList;
    }

    /**
     * Two passes: values are first gathered in the JSON's key order, then copied into a new map in
     * sorted name order.
     */
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, String> values = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // isShow and getKeyValue both receive the renamed name, not the raw JSON key.
            String name = jsonFormat.getKeyName(key);
            if (jsonFormat.isShow(name)) {
                Object value = object.get(key);
                // A JSON null is formatted as "". If two keys rename to the same name, the later
                // value wins but keeps the position of the first one.
                values.put(name, jsonFormat.getKeyValue(name, value == JSONObject.NULL ? "" : value));
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        // The key set is copied into a list because sortNames sorts that list in place.
        for (String name : sortNames(new ArrayList<>(values.keySet()))) {
            row.put(name, values.get(name));
        }
        return row;
    }

    /**
     * 按对照表的序号排列；对照表中没有的列名保持原序排在后面
     */
    private static List<String> sortNames(List<String> names) {
        // Pairwise compare orders the names first, and the list returned by compare(List) is then
        // used as is.
        if (!jsonFormat.isSystemCompare()) {
            Collections.sort(names, (key1, key2) -> jsonFormat.compare(key1, key2));
            return jsonFormat.compare(names);
        }
        List<String> sorted = new ArrayList<>();
        Map<Integer, String> compareMap = jsonFormat.getSystemCompareMap();
        if (compareMap != null) {
            // TreeMap walks the table in ascending number order; names missing from this row, or
            // already placed, are skipped. Example: the table {2=B, 1=A} with the names [B, C, A]
            // gives [A, B], and the leftover pass then adds C.
            for (String name : new TreeMap<>(compareMap).values()) {
                if (names.contains(name) && !sorted.contains(name)) {
                    sorted.add(name);
                }
            }
        }
        for (String name : names) {
            if (!sorted.contains(name)) {
                sorted.add(name);
            }
        }
        return sorted;
    }
}
