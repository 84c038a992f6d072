/*
 * Scans the keys of every row to build the column list, then hands the rows and columns unchanged
 * to TableData.
 */
package com.prironor.view.form.data.table;

import com.prironor.view.form.data.column.Column;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 由 Map 行数据生成的表格：每个 key 一列，列序为 key 首次出现的顺序
 */
public class MapTableData extends TableData<Object> {

    /**
     * Private, so create is the only way to build one.
     */
    private MapTableData(String tableName, List<Object> t, List<Column> columns) {
        super(tableName, t, columns);
    }

    public static MapTableData create(String tableName, List<Object> mapList) {
        Set<String> keys = new LinkedHashSet<>();
        for (Object row : mapList) {
            for (Object key : ((Map<?, ?>) row).keySet()) {
                // Each row must be a Map. Keys pass through String.valueOf, so the rows
                // [{a,b},{b,c}] give the columns a, b, c.
                keys.add(String.valueOf(key));
            }
        }
        List<Column> columns = new ArrayList<>();
        for (String key : keys) {
            columns.add(new Column(key));
        }
        return new MapTableData(tableName, mapList, columns);
    }
}
