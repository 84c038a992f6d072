/*
 * Configures a prepaid account report with a summary endpoint and no detail view. The module name
 * comes from a permission found through an enum constant rather than a literal code. The detail
 * list id and URL are null, and the detail query is the input returned unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigYFKZHGL implements IRequestConfig
{
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        // The lookup code is whatever PRE_PAY_ACCOUNT_MANGER.toString() yields, so changing that
        // constant's name or toString changes which permission is found.
        queryParam.setModule(permissionAccess.getPermissionByCode(MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString()).getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode(MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString()).getName());
        queryParam.setModuleListId("1");
        return queryParam;
    }

    @Override
    public String getDetailModuleListId() {
        // Null rather than an empty string marks that there is no detail list.
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "prepayAccount/selectPrepayAccount";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // suppressJson is unused, and the caller's object is returned as is.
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
