/*
 * Configures a turnover report. Unlike the other configs, module and module code are a fixed
 * public constant rather than a permission lookup, so there is no PermissionAccess field. A row's
 * detail request reuses the summary query, narrowed to the department id from the row's JSON.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.BusinessReportQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigYYETJ implements IRequestConfig
{
    /**
     * Public, so other code can refer to the same module string. It is used for both module and
     * module code in getTitleParam.
     */
    public static final String module = "turnoverStatistics";

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        queryParam.setModule(module);
        queryParam.setModuleCode(module);
        queryParam.setModuleListId("1");
        return queryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The caller must pass a BusinessReportQueryParam, or the cast throws. The object is
        // changed in place and returned.
        BusinessReportQueryParam businessReportQueryParam = (BusinessReportQueryParam) queryParam;
        Map<String,String> dataMap = DateJsonHelper.reflect(suppressJson);
        // A row without deptId sets the department to null.
        businessReportQueryParam.setDeptId(dataMap.get("deptId"));
        return businessReportQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDataUrl() {
        return "report/yyeTotal";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/yyeTotalList";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
