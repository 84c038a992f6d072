/*
 * Configures a salesman statistics report that has only a summary endpoint. The title query takes
 * its module name from a permission lookup and uses a fixed list id. Both detail methods return
 * null, and the detail query is the input unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigYWYYJTJ implements IRequestConfig
{
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.19").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.19").getName());
        // This list id is the same string as the last segment of the summary URL below, so a
        // change to one does not update the other.
        queryParam.setModuleListId("salesmanOrsdererStatistics");
        return queryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "orderHdrRvk/salesmanOrsdererStatistics";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The row JSON is ignored, and the caller's object is handed back unchanged.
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
