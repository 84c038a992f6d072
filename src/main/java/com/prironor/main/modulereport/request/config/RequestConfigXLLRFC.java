/*
 * Supplies the request settings for a line profit report. Summary rows come from one endpoint.
 * Each row's detail request reuses the summary query, narrowed to that row's department and profit
 * date, and is sent to a second endpoint. The title query uses fixed ids and a module name looked
 * up by permission code.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.LineProfitDtlQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigXLLRFC implements IRequestConfig //线路利润分析
{
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam queryParam = new BaseQueryParam();
        queryParam.setDefineUserId("1");
        // The same code is looked up again for module code. Both fields end up holding the
        // permission's name, not the code.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.16").getName());
        queryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.16").getName());
        queryParam.setModuleListId("1");
        return queryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam,String suppressJson) {
        // The caller must pass a LineProfitDtlQueryParam, or the cast throws ClassCastException.
        // The object is changed in place rather than copied.
        LineProfitDtlQueryParam lineProfitDtlQueryParam = (LineProfitDtlQueryParam) queryParam;
        Map<String,String> dataMap = DateJsonHelper.reflect(suppressJson);
        // Both values are read from the same parsed row. A key missing from the JSON sets that
        // field to null, for example a row carrying only deptId leaves profitDate null.
        lineProfitDtlQueryParam.setDeptId(dataMap.get("deptId"));
        lineProfitDtlQueryParam.setProfitDate(dataMap.get("profitDate"));
        return lineProfitDtlQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDataUrl() {
        return "lineProfit/selectLineProfitDtlList";
    }

    @Override
    public String getReportDetailUrl() {
        return "lineProfit/selectLineProfitDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
