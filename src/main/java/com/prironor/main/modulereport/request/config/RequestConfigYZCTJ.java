/*
 * Supplies the request settings for a loaded-order report, with separate summary and detail
 * endpoints and list ids. The detail query is a new object built from scratch, filled with the
 * row's discharge department name and the module name found by permission code. Any filters on the
 * incoming summary query are not carried into it.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigYZCTJ implements IRequestConfig
{
    /**
     * Reused only in getTitleParam. The detail method creates its own PermissionAccess instances.
     */
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.23").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.23").getName());
        // The summary list id; the detail list id "loadedOrderDtlReport" comes from
        // getDetailModuleListId.
        queryParam.setModuleListId("loadedOrderSumReport");
        return queryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The queryParam argument is never read, so any BaseQueryParam may be passed without a
        // cast failure.
        VoyageInLoadQueryParam voyageInLoadQueryParam = new VoyageInLoadQueryParam();
        Map<String,String> dataMap = DateJsonHelper.reflect(suppressJson);
        voyageInLoadQueryParam.setDeptIds("");
        // The name comes from the row's discDeptName key. A missing key gives null.
        voyageInLoadQueryParam.setDeptName(dataMap.get("discDeptName"));
        // A new PermissionAccess is built from X.app() for each of these two lookups. Both use
        // "Z.02.23", the same code as the title query, so the module values stay in step with it.
        voyageInLoadQueryParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.02.23").getName());
        voyageInLoadQueryParam.setModuleCode(new PermissionAccess(X.app()).getPermissionByCode("Z.02.23").getName());
        return voyageInLoadQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "loadedOrderDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectLoadedOrderSumList";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectLoadedOrderDtlList";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
