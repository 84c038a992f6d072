/*
 * Fixed request settings for the report whose module is "dispatchingMonitoring". The title query
 * is built from hard-coded strings, and data is fetched from report/dispatchMonitorReport. No
 * detail query is configured, so both detail getters return empty strings and the query object
 * passes through unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigDDJK implements IRequestConfig {

    private final String module = "dispatchingMonitoring";

    public RequestConfigDDJK() {
    }


    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        param.setModule(module);
        param.setModuleCode(module);
        // The list id here is "mobile", unlike the module constant used for both module and module
        // code.
        param.setModuleListId("mobile");
        return param;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        return baseQueryParam;
    }

    @Override
    public String getReportDataUrl() {
        return "report/dispatchMonitorReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

    @Override
    public String getDetailModuleListId() {
        return "";
    }
}
