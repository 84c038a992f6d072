/*
 * Drives a report screen by loading its column headings and its table rows from the server and
 * handing both to the view. Each request reads its endpoint or title parameters from the
 * RequestManager's config, turns a query object into a map, sends it through the Retrofit
 * ReportService and registers the subscription with addSubscribe. Data queries take their filters
 * from the view and show a progress dialog, while heading queries use the config's own parameters
 * and report failures only by toast.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private Context mContext;

    private ReportContract.View mView;

    private RequestManager requestManager;

    /**
     * The activity is both the view that receives results and the Context for the progress dialog.
     */
    public ReportPresenter(ReportActivity view, RequestManager requestManager) {
        mView = view;
        mContext = view;
        this.requestManager = requestManager;
    }

    @Override
    public void getReportData() {
        String url = requestManager.getRequestConfig().getReportDataUrl();
        BaseQueryParam queryParam = mView.getBaseQueryParam();
        Map param;
        // On a conversion failure the error is printed, posted to CrashReport and toasted, and the
        // method returns before the progress dialog is created, so no dialog is left open.
        try {
            param = ConvertMapUtils.objectToMap(queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        // The dialog is closed in both onNext and onError; endRefreshing is called only on the
        // error path.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The cast relies on BaseObserver being a Disposable, since subscribeWith returns the
        // observer itself. This request uses the report-specific Rx helpers because its body is a
        // ReportStringResponse, not a BaseResponse.
        addSubscribe((Disposable) RetrofitUtil.init().create(ReportService.class)
                .getReportTableDate(url, param)
                .compose(RxReportObservableUtil.rxSchedulerHelper())
                .compose(RxReportObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse reportTableResponse) {
                        DialogUtil.dismissDialog();
                        ReportPresenter.this.mView.showReportTableDates(reportTableResponse.getRows(), reportTableResponse.getTotalInfo(),
                                reportTableResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Gson raises this exact message when the body is JSON null, so that case
                        // is shown as an empty-result toast instead of going to the base error
                        // handling.
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        DialogUtil.dismissDialog();
                        ReportPresenter.this.mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void getReportTitle() {
        BaseQueryParam queryTitleParam = requestManager.getRequestConfig().getTitleParam();
        Map titleParam;
        try {
            // 判断使用哪个报表
            if (requestManager.getRequestConfig().getUsetDefaul() && Config.REPORT_TITLE) {
                queryTitleParam.setModuleListId(queryTitleParam.getModuleListId() + "Mobile");
            }
            titleParam = ConvertMapUtils.objectToMap(queryTitleParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(ReportService.class)
                .getReportTitle(titleParam)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReportTitle>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReportTitle>> response) {
                        List<ReportTitle> Object = response.getRows();
                        // A null or empty list does nothing, so the view keeps its previous
                        // headings.
                        if(Object != null && Object.size() > 0) {
                            // Start at row 0, take the first row whose configType is "3", then let
                            // the first row whose clientType is "18302" override it. For example,
                            // rows A(configType 1), B(configType 3) and C(clientType 18302) give 1
                            // after the first loop and 2 after the second, and with no match in
                            // either loop row 0 is used.
                            int count = 0;
                            for (int i = 0; i < Object.size(); i++) {
                                if ("3".equals(Object.get(i).getConfigType())) {
                                    count = i;
                                    break;
                                }
                            }
                            for (int i = 0; i < Object.size(); i++) {
                                if ("18302".equals(Object.get(i).getClientType())) {
                                    count = i;
                                    break;
                                }
                            }
                            String dataListConfig = response.getRows().get(count).getDataListConfig();
                            ReportPresenter.this.mView.getReportTitleSuccess(dataListConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Replaces the base handler, so a failure is only toasted with the
                        // exception message.
                        ToastUtil.showToast("表头获取失败！" + e.getMessage());
                    }
                })
        );
    }

}
