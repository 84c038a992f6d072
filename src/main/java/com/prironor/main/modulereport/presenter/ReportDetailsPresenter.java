/*
 * Loads one report's detail rows and its column-title configuration from the server for the detail
 * screen. getReportDetailTitle takes the title parameter object from the request config, stamps it
 * with the detail module id and the logged-in user's employee id, and hands the chosen row's
 * column config string to the view. getReportDetailData sets the same module id on the view's
 * query parameters and passes the rows, totals and count back to the view. Both calls flatten
 * their parameter object into a string map, run through the RxJava helpers, and register the
 * subscription with addSubscribe from BasePresenter.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.ReportDetailsContract;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.ui.activity.ReportDetailsActivity;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class ReportDetailsPresenter extends BasePresenter<ReportDetailsContract.View> implements ReportDetailsContract.Presenter {

    /**
     * Same activity instance as mView, kept as a Context so the progress dialog can be opened.
     */
    private Context mContext;
    private ReportDetailsContract.View mView;
    /**
     * Supplies the URLs, module id and title parameters for whichever report this screen shows.
     */
    private RequestManager mRequestManager;

    public ReportDetailsPresenter(ReportDetailsActivity view, RequestManager requestManager) {
        this.mView = view;
        this.mContext = view;
        this.mRequestManager = requestManager;
    }

    @Override
    public void getReportDetailData() {
        // The endpoint is read from the request config on each call, so one presenter serves any
        // report whose config is passed in.
        String url = mRequestManager.getRequestConfig().getReportDetailUrl();
        BaseQueryParam params = mView.getBaseQueryParam();
        Map<String, String> param = null;
        try {
            // The module id must be set before objectToMap, or the map sent to the server would
            // not carry it. A failure here or in the conversion shows a parameter-error toast and
            // returns before any dialog or request.
            params.setModuleListId(mRequestManager.getRequestConfig().getDetailModuleListId());
            param = ConvertMapUtils.objectToMap(params);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        // Opened only after the parameters are built; both onNext and onError dismiss it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(ReportService.class)
                .getReportTableDate(url, param)
                .compose(RxReportObservableUtil.rxSchedulerHelper())
                .compose(RxReportObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse response) {
                        DialogUtil.dismissDialog();
                        // Rows, summary totals and the total count reach the view together as one
                        // result.
                        mView.showReportDetalisTableDates(response.getRows(), response.getTotalInfo(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message equals this exact Gson JsonNull text is shown as
                        // a no-data toast instead of going to BaseObserver's general error
                        // handling; every other error uses the base handling.
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        DialogUtil.dismissDialog();
                        // Stops the view's refresh state after a failure; the success path does
                        // not call this here.
                        mView.endRefreshing();
                    }
                }));
    }


    @Override
    public void getReportDetailTitle() {
        // The config's title parameter object is modified in place before it is converted.
        BaseQueryParam params = mRequestManager.getRequestConfig().getTitleParam();
        Map<String, String> map = null;
        try {
            params.setModuleListId(mRequestManager.getRequestConfig().getDetailModuleListId());
            // A null cached user or any exception from this lookup is caught by the handler below,
            // which returns without a request.
            params.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
            map = ConvertMapUtils.objectToMap(params);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(ReportService.class).getReportTitle(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReportTitle>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReportTitle>> response) {
                        List<ReportTitle> rows = response.getRows();
                        // The index stays 0 when no row matches. For example, client types a,
                        // 18302, b give position 1, while a, b give position 0, the first row.
                        int position = 0;

                        // prefer the mobile client's title config, else fall back to the first row
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            if ("18302".equals(rows.get(i).getClientType())) {
                                position = i;
                                break;
                            }
                        }
                        // Null or empty rows leave the view uncalled, so no title config reaches
                        // it and no toast is shown.
                        if (rows != null && rows.size() > 0) {
                            String dataListConfig = response.getRows().get(position).getDataListConfig();
                            mView.getReportDetailsTitleSuccess(dataListConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown, because this request opened no progress dialog
                        // that would need dismissing.
                        ToastUtil.showToast("表头获取失败！");
                    }
                }));
    }

}
