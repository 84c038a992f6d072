/*
 * Request settings for the report fetched from orderHdrRvk/openOrdererStatistics, a path outside
 * the report/ prefix most configurations here use. Module and module code take the name of
 * permission Z.02.20, and the list id is fixed. There is no detail query, so both detail getters
 * return null.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 *开单异议件统计
 *
 */
public class RequestConfigKDYYJTJ implements IRequestConfig  {

    public RequestConfigKDYYJTJ() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.20").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.20").getName());
        // The list id is a literal that matches the last segment of the data URL, not the
        // permission name.
        baseQueryParam.setModuleListId("openOrdererStatistics");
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
        return "orderHdrRvk/openOrdererStatistics";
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
