/*
 * Maps a report's display name to the query dialog that collects its filters and to the
 * IRequestConfig that supplies its data URL, detail URL, title parameters and detail query
 * building. ReportPresenter reads this config through getRequestConfig for its data and heading
 * requests, so the choice made here fixes which endpoints a report screen calls. Both members are
 * set once in the constructor and never change. A name that matches no label gets no-op
 * implementations and a toast, not nulls.
 */
package com.prironor.main.modulereport.request;

import android.content.Context;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.config.IRequestConfig;
import com.prironor.main.modulereport.request.config.RequestConfigDDJK;
import com.prironor.main.modulereport.request.config.RequestConfigDHKC;
import com.prironor.main.modulereport.request.config.RequestConfigDHKCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigDHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigDJRKTJ;
import com.prironor.main.modulereport.request.config.RequestConfigDSKFF1;
import com.prironor.main.modulereport.request.config.RequestConfigDeptStock;
import com.prironor.main.modulereport.request.config.RequestConfigFCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigFCZZHB;
import com.prironor.main.modulereport.request.config.RequestConfigFCZZHD;
import com.prironor.main.modulereport.request.config.RequestConfigFHKC;
import com.prironor.main.modulereport.request.config.RequestConfigKDYYJTJ;
import com.prironor.main.modulereport.request.config.RequestConfigKPXXTJ;
import com.prironor.main.modulereport.request.config.RequestConfigKQKC;
import com.prironor.main.modulereport.request.config.RequestConfigSFHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigSHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigTHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigWDLRFC;
import com.prironor.main.modulereport.request.config.RequestConfigXCYYJ;
import com.prironor.main.modulereport.request.config.RequestConfigXLLRFC;
import com.prironor.main.modulereport.request.config.RequestConfigYDHF;
import com.prironor.main.modulereport.request.config.RequestConfigYFKZHGL;
import com.prironor.main.modulereport.request.config.RequestConfigYHKTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYWYYJTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYXCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYZCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigZCYYJ;
import com.prironor.main.modulereport.request.config.RequestConfigZLPJ;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.request.view.OnDismissListener;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDDJK;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHKCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDJRKTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDSKFF1;
import com.prironor.main.modulereport.request.view.ReportQueryDialogFCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogFHKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKDYYJTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKPXXTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKQKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSFHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogTHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogWDLRFC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogXLLRFC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYDHF;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYFKZHGL;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYHKTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYWYYJTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYZXCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZLPJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZXCYYJTJ;

public class RequestManager {

    /**
     * Null only for "部门库存查看", which has no filter dialog; every other branch, including the
     * default, assigns it.
     */
    private IQueryDialog queryDialog;

    /**
     * Every branch assigns this, so it is never null after construction.
     */
    private IRequestConfig requestConfig;

    /**
     * The switch runs on the raw name, so a null name throws NullPointerException, and the text,
     * brackets included, must match a case label exactly.
     */
    public RequestManager(Context context, String reportName){
        switch (reportName) {
            case "收货统计":
                queryDialog = new ReportQueryDialogSHTJ(context);
                requestConfig = new RequestConfigSHTJ();
                break;
            case "到货统计":
                queryDialog = new ReportQueryDialogDHTJ(context);
                requestConfig = new RequestConfigDHTJ();
                break;
            case "发货库存":
                queryDialog = new ReportQueryDialogFHKC(context);
                requestConfig = new RequestConfigFHKC();
                break;
            case "到货库存":
                queryDialog = new ReportQueryDialogDHKC(context);
                requestConfig = new RequestConfigDHKC();
                break;
            case "提货统计":
                queryDialog = new ReportQueryDialogTHTJ(context);
                requestConfig = new RequestConfigTHTJ();
                break;
            case "到货库存统计":
                queryDialog = new ReportQueryDialogDHKCTJ(context);
                requestConfig = new RequestConfigDHKCTJ();
                break;
            case "开票信息统计":
                queryDialog = new ReportQueryDialogKPXXTJ(context);
                requestConfig = new RequestConfigKPXXTJ();
                break;
            case "滞留票据":
                queryDialog = new ReportQueryDialogZLPJ(context);
                requestConfig = new RequestConfigZLPJ();
                break;
            case "始发货统计":
                queryDialog = new ReportQueryDialogSFHTJ(context);
                requestConfig = new RequestConfigSFHTJ();
                break;
            case "应回款统计":
                queryDialog = new ReportQueryDialogYHKTJ(context);
                requestConfig = new RequestConfigYHKTJ();
                break;
            case "发车统计":
                queryDialog = new ReportQueryDialogFCTJ(context);
                requestConfig = new RequestConfigFCTJ();
                break;
            case "线路利润分成":
                queryDialog = new ReportQueryDialogXLLRFC(context);
                requestConfig = new RequestConfigXLLRFC();
                break;
            case "运单回访":
                queryDialog = new ReportQueryDialogYDHF(context);
                requestConfig = new RequestConfigYDHF();
                break;
            case "账户管理":
                queryDialog = new ReportQueryDialogYFKZHGL(context);
                requestConfig = new RequestConfigYFKZHGL();
                break;
            case "业务员业绩":
                queryDialog = new ReportQueryDialogYWYYJTJ(context);
                requestConfig = new RequestConfigYWYYJTJ();
                break;
            case "开单员业绩":
                queryDialog = new ReportQueryDialogKDYYJTJ(context);
                requestConfig = new RequestConfigKDYYJTJ();
                break;
            case "库区库存":
                queryDialog = new ReportQueryDialogKQKC(context);
                requestConfig = new RequestConfigKQKC();
                break;
            // These four reports share one dialog class and differ only in the code string passed
            // to it, but each gets its own config class.
            case "应装车统计":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.23");
                requestConfig = new RequestConfigYZCTJ();
                break;
            case "应卸车统计":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.24");
                requestConfig = new RequestConfigYXCTJ();
                break;
            case "返程中转(开)":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.25");
                requestConfig = new RequestConfigFCZZHB();
                break;
            case "返程中转(到)":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.26");
                requestConfig = new RequestConfigFCZZHD();
                break;
            case "装车员业绩":
                // The same pattern as the four cases above, with this dialog class shared by the
                // next two reports and told apart by its code string.
                queryDialog = new ReportQueryDialogZXCYYJTJ(context, "Z.02.27");
                requestConfig = new RequestConfigZCYYJ();
                break;
            case "卸车员业绩":
                queryDialog = new ReportQueryDialogZXCYYJTJ(context, "Z.02.28");
                requestConfig = new RequestConfigXCYYJ();
                break;
            case "网点利润分成":
                queryDialog = new ReportQueryDialogWDLRFC(context);
                requestConfig = new RequestConfigWDLRFC();
                break;
            case "代收款发放总表":
                queryDialog = new ReportQueryDialogDSKFF1(context);
                requestConfig = new RequestConfigDSKFF1();
                break;
            case "部门库存查看":
                // This is the only branch that leaves the dialog null, so callers must check
                // getQueryDialog before calling show or setting a listener.
                queryDialog = null;
                requestConfig = new RequestConfigDeptStock();
                break;
            case "调度监控":
                queryDialog = new ReportQueryDialogDDJK(context);
                requestConfig = new RequestConfigDDJK();
                break;
            case "单据入库统计":
                queryDialog = new ReportQueryDialogDJRKTJ(context);
                requestConfig = new RequestConfigDJRKTJ();

                break;
            default:
                // The dialog returns a null query param and ignores show and listener calls, so an
                // unknown report can still be built without null fields.
                queryDialog = new IQueryDialog() {
                    @Override
                    public BaseQueryParam getQueryParam() {
                        return null;
                    }

                    @Override
                    public void show() {

                    }

                    @Override
                    public void setOnDismissListener(OnDismissListener listener) {

                    }
                };
                // Every URL, module id and parameter getter returns null and getUsetDefaul returns
                // false. As a result, ReportPresenter.getReportTitle skips the "Mobile" suffix,
                // and getReportData reads a null URL.
                requestConfig = new IRequestConfig() {
                    @Override
                    public String getReportDataUrl() {
                        return null;
                    }

                    @Override
                    public String getReportDetailUrl() {
                        return null;
                    }

                    @Override
                    public String getDetailModuleListId() {
                        return null;
                    }

                    @Override
                    public boolean getUsetDefaul() {
                        return false;
                    }

                    @Override
                    public BaseQueryParam getTitleParam() {
                        return null;
                    }

                    @Override
                    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam, String moduleListId) {
                        return null;
                    }
                };
                // The toast fires during construction, as soon as a manager is built for an
                // unknown name.
                ToastUtil.showToast("未配置查询弹窗!");
                break;
        }

    }

    /**
     * Returns null for the department stock report and the dialog built in the constructor for
     * every other name.
     */
    public IQueryDialog getQueryDialog() {
        return queryDialog;
    }

    /**
     * Never null, because every branch of the constructor assigns a config.
     */
    public IRequestConfig getRequestConfig() {
        return requestConfig;
    }


}
