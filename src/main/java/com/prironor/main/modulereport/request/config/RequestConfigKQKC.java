/*
 * Request settings for the report fetched from report/wareHouseStockReport. Module, module code
 * and list id are all set to the name of permission Z.02.21, looked up once per field. There is no
 * detail query, so the detail list id and URL are null.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 库区库存
 *
 */
public class RequestConfigKQKC implements IRequestConfig  {

    public RequestConfigKQKC() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.21").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.21").getName());
        // All three setters receive the same permission's name, so module, module code and list id
        // hold one value for this report.
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.21").getName());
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
        return "report/wareHouseStockReport";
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
