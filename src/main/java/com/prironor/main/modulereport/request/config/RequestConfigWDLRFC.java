/*
 * Supplies the request settings for a department profit report. The title query uses fixed user
 * and list ids and the module name found by permission code. A detail request reuses the summary
 * query, narrowed to the department id read from the chosen row's JSON.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.StatisticsDeptProfitDtlParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigWDLRFC implements IRequestConfig
{
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        // The user id and the module list id are fixed at "1" rather than taken from the logged-in
        // user.
        queryParam.setDefineUserId("1");
        // The permission is looked up twice, once for module and once for module code, and both
        // get its name.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.29").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.29").getName());
        queryParam.setModuleListId("1");
        return queryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The caller must pass a StatisticsDeptProfitDtlParam, or the cast throws. The same object
        // is modified and returned, so its earlier filters carry over into the detail request.
        StatisticsDeptProfitDtlParam statisticsDeptProfitDtlParam = (StatisticsDeptProfitDtlParam) queryParam;
        Map<String,String> dataMap = DateJsonHelper.reflect(suppressJson);
        // A row without a deptId key gives null here, which leaves the department filter null.
        statisticsDeptProfitDtlParam.setDeptId(dataMap.get("deptId"));
        return statisticsDeptProfitDtlParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDataUrl() {
        return "deptProfit/statisticsDeptProfitDtl";
    }

    @Override
    public String getReportDetailUrl() {
        return "deptProfit/selectDeptProfitDtlByDeptIdAndDate";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
