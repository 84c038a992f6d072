package com.prironor.main.modulereport.utills.rxutills;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Answer of a report query (ReportService.getReportTableDate): the envelope BaseResponse reads, with
 * the rows kept as JSON so that the table can take whatever columns the report has. totalInfo is
 * the totals row; a JSON null there fails the read with "Expected a com.google.gson.JsonObject but
 * was com.google.gson.JsonNull", which the presenters show as no data.
 */
public class ReportStringResponse {

    private String code;
    private String msg;
    private JsonArray rows;
    private int total;
    private JsonObject totalInfo;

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
        return totalInfo;
    }
}
