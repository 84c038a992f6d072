/*
 * Fetches first-level report data for a screen and hands it back to that screen. getReportData
 * takes the URL and the query object from the view, flattens the query into a map and shows a
 * progress dialog. It then sends the request through ReportService, using the report module's
 * scheduler and response-handling transformers. On success it closes the dialog and passes parsed
 * rows, a totals bean and the server count to showDateList. On error it closes the dialog, shows
 * any message as a toast and ends the refresh.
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
import com.prironor.main.modulereport.second.contract.ReportMainContract;
import com.prironor.main.modulereport.utills.FastJsonUtils;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * ReportMainPresenter: 报表查询
 */
public class ReportMainPresenter extends BasePresenter<ReportMainContract.View> implements ReportMainContract.Presenter {
    /**
     * The view given at construction. It is used both to build each request and to receive its
     * results.
     */
    private ReportMainContract.View mView;

    public ReportMainPresenter(ReportMainContract.View view) {
        mView = view;
    }

    @Override
    public void getReportData() {
        // The URL is read from the view's request config at call time, not fixed in this class.
        final String url = mView.getRequestConfig().getReportDataUrl();
        BaseQueryParam queryParams = mView.getBaseQueryParam();
        Map objectMap;
        try {
            objectMap = ConvertMapUtils.objectToMap(queryParams);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            // Returning here, before the dialog is created, means no progress dialog is left open
            // when the parameters cannot be converted.
            return;
        }
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在查询...");
        // The cast works because subscribeWith returns the observer it was given, and that
        // observer is used as a Disposable.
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
                        ReportMainPresenter.this.mView.showDateList(FastJsonUtils.parseToList2(response.getRows().toString(), ReportBean.class),
                                GsonUtil.GsonToBean(String.valueOf(response.getTotalInfo()), ReportBean.class),
                                response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showToast(e.getMessage());
                        }
                        DialogUtil.dismissDialog();
                        ReportMainPresenter.this.mView.endRefreshing();
                    }
                });
        // The subscription is kept only through addSubscribe; this method holds no other reference
        // to it.
        addSubscribe(disposable);
    }

}
