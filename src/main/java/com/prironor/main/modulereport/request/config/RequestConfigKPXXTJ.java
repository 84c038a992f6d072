/*
 * Request settings for a summary-only report read from report/orderBillDeptCountByDiscDept. The
 * title query copies the name of permission Z.02.07 into module, module code and list id.
 * getReportDetailQueryParam returns its argument untouched, and the detail list id and URL are
 * null.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 开票信息统计
 *
 */
public class RequestConfigKPXXTJ implements IRequestConfig  {

    public RequestConfigKPXXTJ() {
        // The PermissionAccess is created from the application object when the configuration is
        // constructed, so each instance holds its own.
        permissionAccess = new PermissionAccess(X.app());
    }


    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.07").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.07").getName());
        baseQueryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.07").getName());
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return null;
    }

    @Override
    public String getReportDataUrl() {
        return "report/orderBillDeptCountByDiscDept";
    }

    @Override
    public String getReportDetailUrl() {
        return null;
    }

    @Override
    public boolean getUsetDefaul() {
        // getUsetDefaul returns false here, as it does in every configuration in this package.
        return false;
    }
}
