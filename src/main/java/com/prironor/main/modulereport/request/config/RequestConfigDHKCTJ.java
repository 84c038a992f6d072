/*
 * Request settings for a summary report with a detail query. The title query is named after
 * permission Z.02.06, and summary rows come from report/discStockSumReport. A detail request goes
 * to report/discStockDtlReport under list id discStockDtlReport. getReportDetailQueryParam narrows
 * the given query to one department, read from the JSON string passed in as jsonO.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscStockSumReportQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

/**
 * 待回库存统计专用配置类
 *
 */
public class RequestConfigDHKCTJ implements IRequestConfig {

    public RequestConfigDHKCTJ() {
        permissionAccess = new PermissionAccess(X.app());
    }
    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam =new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.06").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.06").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.06").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {

        // The cast requires the caller to pass a DiscStockSumReportQueryParam. That same object is
        // modified in place and returned, so filters already on it carry over.
        DiscStockSumReportQueryParam discStockSumReportQueryParam = (DiscStockSumReportQueryParam) baseQueryParam;
        Map<String, String> params = DateJsonHelper.reflect(jsonO);

        // Only currentDeptId is copied. If the parsed map has no such key, Map.get yields null and
        // the department id is set to null.
        discStockSumReportQueryParam.setCurrentDeptId(params.get("currentDeptId"));
        return discStockSumReportQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "discStockDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/discStockSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/discStockDtlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
