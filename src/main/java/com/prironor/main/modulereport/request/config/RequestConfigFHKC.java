/*
 * Request settings for the report fetched from report/billStockReport. Module, module code and
 * list id all take the name of permission Z.02.03. There is no detail query, so the detail list id
 * and URL are null and the query object is passed back unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 返货库存专用配置类
 */


public class RequestConfigFHKC implements IRequestConfig {

    public RequestConfigFHKC() {
        permissionAccess = new PermissionAccess(X.app());
    }
    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.03").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.03").getName());
        // Because the list id is the permission name, a renamed permission changes all three title
        // fields together.
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.03").getName());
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
        return "report/billStockReport";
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
