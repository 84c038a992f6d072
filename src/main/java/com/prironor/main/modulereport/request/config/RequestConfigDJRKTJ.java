/*
 * Fixed request settings for the report with module ckPreDiscRpt. The title query uses that one
 * constant for module, module code and list id, and summary data comes from report/ckPreDiscRpt.
 * The detail getters return empty strings, and the detail query is passed through unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * ======到监入库统计======
 */

public class RequestConfigDJRKTJ implements IRequestConfig {

    /**
     * Public and static, so it can be read without an instance of this class.
     */
    public static final String module = "ckPreDiscRpt";

    public RequestConfigDJRKTJ() {
    }


    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        param.setModule(module);
        param.setModuleCode(module);
        param.setModuleListId(module);
        return param;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "";
    }

    @Override
    public String getReportDataUrl() {
        return "report/ckPreDiscRpt";
    }

    @Override
    public String getReportDetailUrl() {
        return "";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
