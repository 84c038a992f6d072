package com.prironor.main.modulereport.utills.rxutills;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answer of the 开票信息统计 query (ReportService.getReportKptjTableDate), whose columns come from
 * its own title string: the rows and the totals row as JSON, in the BaseResponse envelope. A JSON
 * null for the totals row (a report without totals) is given as null by getTotalInfo.
 */
public class ReportJsonResponse {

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
