/*
 * Request settings for a summary report with a detail query. The title query puts the name of
 * permission Z.02.01 into module, module code and list id. Summary rows come from
 * report/orderRcvSumReport, and details come from report/orderRcvDtlReport under list id
 * orderRcvDtlReport. getReportDetailQueryParam reuses the summary query object and adds the
 * billDeptId read from jsonO.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderRcvSumReportQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

/**
 * 受货统计专用配置类
 *
 */
public class RequestConfigSHTJ implements IRequestConfig {
    public RequestConfigSHTJ() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.01").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.01").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.01").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam,String jsonO) {
        // The argument must be an OrderRcvSumReportQueryParam for the cast to succeed. It is
        // modified in place, so the caller's object changes too.
        OrderRcvSumReportQueryParam orderRcvSumReportQueryParam = (OrderRcvSumReportQueryParam) baseQueryParam;
        Map<String, String> params = DateJsonHelper.reflect(jsonO);
        // Example: if jsonO yields billDeptId "7", the detail query carries billDeptId "7";
        // without the key the id becomes null.
        orderRcvSumReportQueryParam.setBillDeptId(params.get("billDeptId"));
        return orderRcvSumReportQueryParam;
    }
    @Override
    public String getDetailModuleListId() {
        return "orderRcvDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/orderRcvSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/orderRcvDtlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
