/*
 * Configures a summary-only load scan report. The title query holds fixed ids and the name of the
 * permission found by code. The detail list id and URL are empty strings, and the detail query is
 * returned as given.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigZCYYJ implements IRequestConfig
{
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        // Module and module code each come from their own lookup of the same code.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.27").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.27").getName());
        queryParam.setModuleListId("1");
        return queryParam;
    }

    @Override
    public String getDetailModuleListId() {
        // An empty string here, where some other configs return null when there is no detail view.
        return "";
    }

    @Override
    public String getReportDataUrl() {
        return "report/reportLoadScan";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // suppressJson is ignored, and the same instance the caller passed is returned.
        return queryParam;
    }

    @Override
    public String getReportDetailUrl() {
        return "";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
