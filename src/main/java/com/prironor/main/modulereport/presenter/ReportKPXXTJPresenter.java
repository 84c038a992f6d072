/*
 * Fetches the data and column titles for a single report screen, using the URLs and title
 * parameters held by a RequestManager. getReportTitle requests a title string, passes it to
 * TitleKeyNameAndCompareUtils, marks the view as having titles and opens its dialog. getReportData
 * converts the view's query parameters to a map and passes the rows, totals and count to the view.
 * Both requests are registered through addSubscribe, and their failure paths end the view's
 * refreshing state.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;
import android.text.TextUtils;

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
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.main.modulereport.utills.rxutills.ReportJsonResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class ReportKPXXTJPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    /**
     * The same activity object as mView, used only as the Context for the progress dialog.
     */
    private Context mContext;
    private ReportContract.View mView;
    private RequestManager requestManager;

    public ReportKPXXTJPresenter(ReportActivity view, RequestManager requestManager) {
        this.mView = view;
        this.mContext = view;
        this.requestManager = requestManager;
    }

    @Override
    public void getReportData() {

        // The data URL comes from the config on each call, separately from the title request.
        String url = requestManager.getRequestConfig().getReportDataUrl();

        // Unlike the detail presenters, no module id is set here, so the view's parameters are
        // sent exactly as they are.
        BaseQueryParam params = mView.getBaseQueryParam();
        Map<String, String> param = null;
        try {
            param = ConvertMapUtils.objectToMap(params);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        // Shown only after the parameter map is built; onNext and onError both dismiss it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(ReportService.class)
                .getReportKptjTableDate(url, param)
                .compose(RxReportObservableUtil.rxSchedulerHelper())
                .compose(RxReportObservableUtil.handleResponseJsonResult())
                .subscribeWith(new BaseObserver<ReportJsonResponse>(mView) {
                    @Override
                    public void onNext(ReportJsonResponse response) {
                        DialogUtil.dismissDialog();
                        mView.showReportTableDates(response.getRows(), response.getTotalInfo(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message matches this Gson JsonNull text becomes a no-data
                        // toast; every other error goes to BaseObserver's handling.
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        DialogUtil.dismissDialog();
                        // Runs after either error branch so the view's refresh indicator stops.
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void getReportTitle() {
        BaseQueryParam params = requestManager.getRequestConfig().getTitleParam();
        Map<String, String> map = null;
        try {
            // The Mobile suffix is added only when both the config flag and the global
            // Config.REPORT_TITLE are true. For example, module id abc is sent as abcMobile;
            // otherwise it is sent unchanged.
            if (requestManager.getRequestConfig().getUsetDefaul() && Config.REPORT_TITLE) {
                params.setModuleListId(params.getModuleListId() + "Mobile");
            }
            map = ConvertMapUtils.objectToMap(params);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(ReportService.class).getReportKptjTitle(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // TextUtils.isEmpty treats both null and the empty string as empty, and
                        // either one takes the failure branch.
                        if (!TextUtils.isEmpty(response.getRows())) {
                            // The titles are handed over before setHaveTitle and showDialog, so
                            // the dialog opens only after initTitleDetalis has run.
                            TitleKeyNameAndCompareUtils.initTitleDetalis(response.getRows());
                            mView.setHaveTitle(true);
                            mView.showDialog();
                        } else {
                            ToastUtil.showToast("表头获取失败！");
                            mView.endRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("表头获取失败！");
                        // Network and parse failures show the same message as an empty title and
                        // also end refreshing.
                        mView.endRefreshing();
                    }
                }));
    }
}
