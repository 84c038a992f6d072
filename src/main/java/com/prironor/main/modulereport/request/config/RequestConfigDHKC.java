/*
 * Request settings for the report fetched from report/discStockReport. The title query takes its
 * module, module code and list id from the name of permission Z.02.04. There is no detail query,
 * so the detail list id and detail URL are null and getReportDetailQueryParam returns its argument
 * unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 待回库存专用配置类
 */
public class RequestConfigDHKC implements IRequestConfig {

    public RequestConfigDHKC() {
        // The PermissionAccess is built once per instance from the application object and reused
        // by each getTitleParam call.
        permissionAccess = new PermissionAccess(X.app());
    }
    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        // The permission is looked up three times, once per setter, and all three fields receive
        // that permission's name.
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.04").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.04").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.04").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/discStockReport";
    }

    @Override
    public String getReportDetailUrl() {
        return null;
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
