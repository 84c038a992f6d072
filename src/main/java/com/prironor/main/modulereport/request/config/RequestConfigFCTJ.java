/*
 * Request settings for a summary report with voyage details. Module and module code come from
 * permission Z.02.15. Headers come from report/voyageReportHdr under list id transportReportHdr,
 * and details come from report/voyageReportDtl under list id transportReportDtl. The detail query
 * is the summary query narrowed to one voyageId read from jsonO.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferReportQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

/**
 * 班车统计专用配置文件
 */
public class RequestConfigFCTJ implements IRequestConfig {

    public RequestConfigFCTJ() {
        permissionAccess = new PermissionAccess(X.app());
    }

    private PermissionAccess permissionAccess;

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam baseQueryParam = new BaseQueryParam();
        baseQueryParam.setDefineUserId("1");
        baseQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.15").getName());
        baseQueryParam.setModuleCode(permissionAccess.getPermissionByCode("Z.02.15").getName());
        baseQueryParam.setModuleListId("transportReportHdr");
        return baseQueryParam;
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, String jsonO) {

        // The caller must supply a TransferReportQueryParam or the cast fails. The object is
        // updated in place and returned, keeping its other filters.
        TransferReportQueryParam transferReportQueryParam = (TransferReportQueryParam) baseQueryParam;

        Map<String, String> params = DateJsonHelper.reflect(jsonO);
        // Only voyageId is set from the parsed JSON; a missing key gives null.
        transferReportQueryParam.setVoyageId(params.get("voyageId"));

        return transferReportQueryParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "transportReportDtl";
    }

    @Override
    public String getReportDataUrl() {
        return "report/voyageReportHdr";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/voyageReportDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
