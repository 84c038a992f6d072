/*
 * Supplies the request settings for a customer sign-in report. getTitleParam identifies the
 * signed-in employee and a module named by a permission lookup. The summary rows come from
 * getReportDataUrl. For a chosen row, getReportDetailQueryParam copies the row's department onto
 * the existing summary query, and that query goes to getReportDetailUrl.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.CustSigninSumReportQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigTHTJ implements IRequestConfig
{
    /**
     * Built from X.app() when the config is created and reused by every getTitleParam call on this
     * instance.
     */
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        // This is the only config here whose user id comes from the stored user's employee id
        // rather than a fixed string.
        queryParam.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        // Each setter repeats the lookup of the same code, so module, module code and module list
        // id all get the same permission name.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.05").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.05").getName());
        queryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.05").getName());
        return queryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The caller must pass a CustSigninSumReportQueryParam, or the cast throws
        // ClassCastException. The object is changed in place and returned, so the summary query
        // itself now carries the department.
        CustSigninSumReportQueryParam custSigninDtlQueryParam = (CustSigninSumReportQueryParam) queryParam;
        Map<String,String> dataMap = DateJsonHelper.reflect(suppressJson);
        // If the row JSON has no discDeptId key, Map.get returns null and the filter is set to
        // null.
        custSigninDtlQueryParam.setDiscDeptId(dataMap.get("discDeptId"));
        return custSigninDtlQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "custSigninDtlReport";
    }

    @Override
    public String getReportDataUrl() {
        return "report/custSigninSumReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/custSigninDtlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
