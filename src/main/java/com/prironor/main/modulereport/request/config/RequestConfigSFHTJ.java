/*
 * Request settings for a summary report with a detail query. Module and module code come from
 * permission Z.02.09, summary data comes from report/discOrderGroupQuery, and detail data comes
 * from report/discOrderListQuery. The list id discOrderListReport is used both in the title query
 * and as the detail list id. The detail query is the summary query with discDeptId taken from
 * jsonO.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscOrderGroupQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigSFHTJ implements IRequestConfig {

    public RequestConfigSFHTJ() {
        permissionAccess = new PermissionAccess(X.app());
    }
    private PermissionAccess permissionAccess;

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam =  new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.09").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.09").getName());
        baseQueryParam.setModuleListId("discOrderListReport");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        // Requires a DiscOrderGroupQueryParam. The same object, with its existing filters, is
        // updated and returned.
        DiscOrderGroupQueryParam discOrderGroupQueryParam = (DiscOrderGroupQueryParam) baseQueryParam;
        Map<String, String> params = DateJsonHelper.reflect(jsonO);
        // Only discDeptId changes; a jsonO without that key sets it to null.
        discOrderGroupQueryParam.setDiscDeptId(params.get("discDeptId"));
        return discOrderGroupQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "discOrderListReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/discOrderGroupQuery";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/discOrderListQuery";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
