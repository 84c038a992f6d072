/*
 * Supplies the request settings for a reimbursement statistics report. The title query uses the
 * permission name for module, module code and module list id. A row's detail request reuses the
 * summary query with the paying department and the charge date read from the row's JSON. This is
 * the only config in this set whose getUsetDefaul returns true.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ReimbursemenStatisticsQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigYHKTJ implements IRequestConfig
{

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.10").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.10").getName());
        // The module list id is also set to the permission name, so three identical lookups fill
        // three fields with the same value.
        queryParam.setModuleListId(permissionAccess.getPermissionByCode("Z.02.10").getName());
        return queryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The caller must pass a ReimbursemenStatisticsQueryParam, or the cast throws. The object
        // is modified in place and returned.
        ReimbursemenStatisticsQueryParam reimbursemenStatisticsQueryParam = (ReimbursemenStatisticsQueryParam) queryParam;
        Map<String,String> dataMap = DateJsonHelper.reflect(suppressJson);
        reimbursemenStatisticsQueryParam.setPaidDeptId(dataMap.get("paidDeptId"));
        // The charge date is read from the key "datea", not "date". A row without that key sets
        // the charge date to null.
        reimbursemenStatisticsQueryParam.setChargeDate(dataMap.get("datea"));
        return reimbursemenStatisticsQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "deptPaymentReportDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "orderHdrRvk/reimbursementStatistics";
    }

    @Override
    public String getReportDetailUrl() {
        return "orderHdrRvk/reimbursementStatisticsDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        // Returns true, unlike every other config shown here.
        return true;
    }
}
