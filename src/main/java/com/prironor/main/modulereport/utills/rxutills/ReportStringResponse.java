package com.prironor.main.modulereport.utills.rxutills;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answer of a report query (ReportService.getReportTableDate): the envelope BaseResponse reads, with
 * the rows kept as JSON so that the table can take whatever columns the report has. totalInfo is
 * the totals row; a report without totals answers a JSON null there, which getTotalInfo gives as
 * null.
 */
public class ReportStringResponse {

    private String code;
    private String msg;
    private JsonArray rows;
    private int total;
    private JsonElement totalInfo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonArray getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public JsonObject getTotalInfo() {
        return totalInfo instanceof JsonObject ? (JsonObject) totalInfo : null;
    }
}
