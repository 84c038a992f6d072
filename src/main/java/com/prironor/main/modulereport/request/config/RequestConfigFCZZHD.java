/*
 * Request settings for the counterpart of RequestConfigFCZZHB. The summary and detail URLs and the
 * detail list id are the same, while the title query uses permission Z.02.26 and list id
 * returnLoadedSumDisc. Building the detail query clears deptIds, sets deptName from the
 * discDeptName key of jsonO, and resets module and module code to the Z.02.26 permission name.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

/**
 *返程装载专用配置类
 *
 */
public class RequestConfigFCZZHD implements IRequestConfig  {

    public RequestConfigFCZZHD() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.26").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.26").getName());
        baseQueryParam.setModuleListId("returnLoadedSumDisc");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        // The caller must pass the dialog's VoyageInLoadQueryParam, or the cast throws
        // ClassCastException. It keeps the list's sum type and is changed in place and returned.
        VoyageInLoadQueryParam voyageInLoadQueryParam = (VoyageInLoadQueryParam) baseQueryParam;
        Map<String, String> params = DateJsonHelper.reflect(jsonO);

        // With deptIds emptied, the summary query's department ids are not passed on; the
        // department is carried as a name instead.
        voyageInLoadQueryParam.setDeptIds("");
        // Example: if jsonO maps discDeptName to "East", deptName becomes "East"; a missing key
        // leaves it null.
        voyageInLoadQueryParam.setDeptName(params.get("discDeptName"));
        // A fresh PermissionAccess is made for each of these two lookups; the field built in the
        // constructor is not reused here.
        voyageInLoadQueryParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.02.26").getName());
        voyageInLoadQueryParam.setModuleCode(new PermissionAccess(X.app()).getPermissionByCode("Z.02.26").getName());
        return voyageInLoadQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "returnLoadedDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectReturnLoadedOrderSum";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectReturnLoadedOrderDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
