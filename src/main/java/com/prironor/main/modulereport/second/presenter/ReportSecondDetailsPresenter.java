/*
 * Fetches second-level detail report data for a screen and returns it to that screen.
 * getReportDetailData reads the detail URL and the query object from the view and converts the
 * query to a map; a failed conversion is reported and stops the call. It then shows a progress
 * dialog and sends the request with the same ReportService call and transformers as the
 * first-level presenter. On success, rows, a totals bean and the server count go to showDateList.
 * On error, the dialog is dismissed, any message is shown as a toast and refreshing is ended.
 */
package com.prironor.main.modulereport.second.presenter;

import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.entity.bean.ReportBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.second.contract.ReportSecondDetailsContract;
import com.prironor.main.modulereport.utills.FastJsonUtils;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * ReportSecondDetailsPresenter: REPORT 二级页面报表查询
 */
public class ReportSecondDetailsPresenter extends BasePresenter<ReportSecondDetailsContract.View>
        implements ReportSecondDetailsContract.Presenter {
    /**
     * The view supplied at construction. It is the source of the URL and parameters and the target
     * of the results.
     */
    private ReportSecondDetailsContract.View mView;

    public ReportSecondDetailsPresenter(ReportSecondDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void getReportDetailData() {
        // Only the URL differs from the first-level fetch: it comes from getReportDetailUrl, while
        // the service method stays the same.
        final String url = mView.getRequestConfig().getReportDetailUrl();
        BaseQueryParam queryParams = mView.getBaseQueryParam();
        Map objectMap;
        try {
            objectMap = ConvertMapUtils.objectToMap(queryParams);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            // The early return comes before the progress dialog is created, so a conversion
            // failure never leaves a dialog showing.
            return;
        }
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在查询...");
        // subscribeWith hands back the BaseObserver passed in, and the cast treats that observer
        // as the Disposable to register.
        Disposable disposable = (Disposable) RetrofitUtil.init()
                .create(ReportService.class)
                .getReportTableDate(url, objectMap)
                .compose(RxReportObservableUtil.rxSchedulerHelper())
                .compose(RxReportObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse response) {
                        DialogUtil.dismissDialog();
                        // Rows are parsed with FastJson and the totals row with Gson; no totals
                        // row gives a null bean. Total is the server's count, not the list size.
                        ReportSecondDetailsPresenter.this.mView.showDateList(FastJsonUtils.parseToList2(response.getRows().toString(), ReportBean.class),
                                GsonUtil.GsonToBean(String.valueOf(response.getTotalInfo()), ReportBean.class),
                                response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then any non-empty message is shown as a
                        // toast before the dialog is closed and the refresh is stopped.
                        super.onError(e, true);
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showToast(e.getMessage());
                        }
                        DialogUtil.dismissDialog();
                        ReportSecondDetailsPresenter.this.mView.endRefreshing();
                    }
                });
        // The Disposable is passed to addSubscribe and not stored anywhere else in this class.
        addSubscribe(disposable);
    }
}
