/*
 * Request settings for a summary report with a detail query. The title query is named after
 * permission Z.02.02, summary data comes from report/discItemSumReport, and detail data comes from
 * report/discItemDtlReport under list id discItemDtlReport. For the detail request, the incoming
 * query object is narrowed to one discDeptId taken from jsonO.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

/**
 * 到货统计专用配置类
 */
public class RequestConfigDHTJ implements IRequestConfig {

    public RequestConfigDHTJ() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.02").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.02").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.02").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {


        // The passed object must be a DiscItemSumReportQueryParam for the cast to succeed. It is
        // changed in place, so other filters already on it carry over to the detail request.
        DiscItemSumReportQueryParam discItemSumReportQueryParam = (DiscItemSumReportQueryParam) baseQueryParam;
        Map<String, String> params = DateJsonHelper.reflect(jsonO);
        // Example: if reflect maps discDeptId to "12", the returned query has discDeptId "12"; a
        // missing key sets it to null.
        discItemSumReportQueryParam.setDiscDeptId(params.get("discDeptId"));
        return discItemSumReportQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "discItemDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/discItemSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/discItemDtlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

}
