/*
 * Supplies the request settings for an unloaded-order report. The summary and detail endpoints
 * each have their own list id. Unlike most configs here, the detail query is a new object built
 * from scratch. It holds only the row's billing department name and the module name from the
 * permission lookup, so filters on the incoming summary query do not reach the detail request.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigYXCTJ implements IRequestConfig
{
    /**
     * Used only by getTitleParam. getReportDetailQueryParam makes its own PermissionAccess
     * instances instead.
     */
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.24").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.24").getName());
        // The summary list id; the detail list id "unLoadedOrderDtlRpt" is returned separately by
        // getDetailModuleListId.
        queryParam.setModuleListId("unLoadedOrderSumRpt");
        return queryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The queryParam argument is not read, so no cast is needed and any BaseQueryParam subtype
        // is accepted.
        VoyageInLoadQueryParam voyageInLoadQueryParam = new VoyageInLoadQueryParam();
        Map<String,String> dataMap = DateJsonHelper.reflect(suppressJson);
        // The department ids are set to an empty string, and the department name below comes from
        // the row instead.
        voyageInLoadQueryParam.setDeptIds("");
        // The row's billDeptName goes in as the department name. If the row lacks that key, the
        // name is set to null.
        voyageInLoadQueryParam.setDeptName(dataMap.get("billDeptName"));
        // Each line builds a fresh PermissionAccess from X.app() and looks up "Z.02.24", the same
        // code used by getTitleParam, so module and module code match the title query.
        voyageInLoadQueryParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.02.24").getName());
        voyageInLoadQueryParam.setModuleCode(new PermissionAccess(X.app()).getPermissionByCode("Z.02.24").getName());
        return voyageInLoadQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "unLoadedOrderDtlRpt";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectUnLoadedOrderSumList";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectUnLoadedOrderDtlList";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
