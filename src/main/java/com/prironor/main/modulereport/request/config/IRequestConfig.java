/*
 * Contract for one report's request settings: title query parameters, summary and detail URL
 * paths, detail list id, and detail-query adjustment.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public interface IRequestConfig {

    BaseQueryParam getTitleParam();

    BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam,String jsonO);

    String getDetailModuleListId();

    String getReportDataUrl();

    String getReportDetailUrl();

    boolean getUsetDefaul();

}
