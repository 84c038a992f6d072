/*
 * Request settings for the report fetched from codReport/codSummary. Module and module code come
 * from the name of permission Z.02.31, and the list id is the fixed string codSummary. There is no
 * detail query, so the detail list id and URL are null.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 代收款汇总
 */

public class RequestConfigDSKFF1 implements IRequestConfig {

    public RequestConfigDSKFF1() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam =  new BaseQueryParam();

        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.31").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.31").getName());
        // Unlike module and module code, the list id is not taken from the permission name.
        baseQueryParam.setModuleListId("codSummary");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        // Returns null, not the empty string that some other configurations in this package
        // return.
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "codReport/codSummary";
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
