/*
 * Request settings paired with RequestConfigFCZZHD. Both share the summary URL
 * report/selectReturnLoadedOrderSum, the detail URL report/selectReturnLoadedOrderDtl and the
 * detail list id returnLoadedDtl. They differ in permission code (Z.02.25 here), title list id
 * (returnLoadedSumBill) and the JSON key read for the department name.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigFCZZHB implements IRequestConfig {
    
    public RequestConfigFCZZHB() {
        permissionAccess = new PermissionAccess(X.app());
    }
    
    private PermissionAccess permissionAccess;

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.25").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.25").getName());
        baseQueryParam.setModuleListId("returnLoadedSumBill");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        // The caller must pass the dialog's VoyageInLoadQueryParam, or the cast throws
        // ClassCastException. It keeps the list's sum type and is changed in place and returned.
        VoyageInLoadQueryParam voyageInLoadQueryParam = (VoyageInLoadQueryParam) baseQueryParam;
        Map<String, String> params = DateJsonHelper.reflect(jsonO);
        // deptIds is reset to an empty string before deptName is set, so whatever ids the summary
        // query held do not reach the detail request.
        voyageInLoadQueryParam.setDeptIds("");
        // The department name comes from the billDeptName key of jsonO; FCZZHD reads discDeptName
        // at this step instead.
        voyageInLoadQueryParam.setDeptName(params.get("billDeptName"));
        // Module and module code are reset to the name of permission Z.02.25. Each lookup goes
        // through a new PermissionAccess rather than the field built in the constructor.
        voyageInLoadQueryParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.02.25").getName());
        voyageInLoadQueryParam.setModuleCode(new PermissionAccess(X.app()).getPermissionByCode("Z.02.25").getName());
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
