/*
 * Request settings in which every title field is a fixed string. Summary data comes from
 * report/retentionOrderListByDeptId, and details come from report/distDeliverStockDtlOrderReport
 * under list id distDeliverStockDtlOrder. The detail query object is returned unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 配送配置文件
 */

public class RequestConfigDeptStock implements IRequestConfig {

    public RequestConfigDeptStock() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;
    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule("distDeliverStock");
        baseQueryParam.setModuleCode("distDeliverStock");
        // The title list id equals the value getDetailModuleListId returns, so the summary and
        // detail requests share one list id.
        baseQueryParam.setModuleListId("distDeliverStockDtlOrder");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {
        // No detail-specific filter is added; the caller's query object comes back as is, with all
        // its fields.
        return baseQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "distDeliverStockDtlOrder";
    }

    @Override
    public String getReportDataUrl() {
        return "report/retentionOrderListByDeptId";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/distDeliverStockDtlOrderReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
