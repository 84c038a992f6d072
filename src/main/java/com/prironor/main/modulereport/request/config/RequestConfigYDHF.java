/*
 * Sets up an order visit report that has a summary list and no detail view. The title query has
 * fixed ids and a module name looked up by permission code. Both detail methods return null, and
 * the detail query is passed through unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigYDHF implements IRequestConfig
{
    /**
     * Shared lookup object, built from X.app() when the config is created and used only by
     * getTitleParam.
     */
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam vQueryParam = new BaseQueryParam();
        vQueryParam.setDefineUserId("1");
        vQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.18").getName());
        vQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.18").getName());
        vQueryParam.setModuleListId("1");
        return vQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        // Returns null rather than an empty string, so callers must handle null for both detail
        // methods.
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "orderVisit/selectOrderVisitAll";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The row JSON is ignored, and the same object the caller supplied comes back.
        return queryParam;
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
