/*
 * Configures a retention order report that has only a summary endpoint. The title query fills
 * module, module code and module list id with one permission name. Both detail methods return
 * null, and the detail query is passed through unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigZLPJ implements IRequestConfig
{
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.08").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.08").getName());
        // The module list id is also set to the permission's name, which makes a third separate
        // lookup of the same code.
        queryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.08").getName());
        return queryParam;
    }

    @Override
    public String getDetailModuleListId() {
        // Null signals that there is no detail list, and getReportDetailUrl below does the same.
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/retentionOrderListByDeptId";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The row JSON is not used, so the caller's object comes back unchanged.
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
