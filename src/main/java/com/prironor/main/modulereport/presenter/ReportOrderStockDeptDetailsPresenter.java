/*
 * Serves the stock-by-department detail screen by loading its column-title configuration and its
 * detail rows from the server. getReportDetailTitle builds title parameters from the request
 * config plus the detail module id and the cached user's employee id, then picks one returned
 * title row and passes its column config to the view. getReportDetailData adds the same module id
 * to the view's query parameters, shows a progress dialog while the request runs, and delivers the
 * rows, totals and count. Each request's subscription is tracked through addSubscribe from
 * BasePresenter, and both convert their parameter object to a string map before sending.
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
import com.prironor.main.modulereport.contract.ReportOrderStockDeptDetailsContract;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.ui.activity.ReportOrderStockDeptDetailsActivity;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class ReportOrderStockDeptDetailsPresenter extends BasePresenter<ReportOrderStockDeptDetailsContract.View>
        implements ReportOrderStockDeptDetailsContract.Presenter {

    /**
     * Holds the same activity passed as the view, so the progress dialog can be created with it.
     */
    private Context mContext;
    private ReportOrderStockDeptDetailsContract.View mView;
    /**
     * Supplies the detail URL, the detail module id and the title parameter object for this
     * report.
     */
    private RequestManager mRequestManager;

    public ReportOrderStockDeptDetailsPresenter(ReportOrderStockDeptDetailsActivity context, RequestManager mRequestManager) {
        this.mView = context;
        this.mContext = context;
        this.mRequestManager = mRequestManager;
    }

    @Override
    public void getReportDetailData() {
        // The URL is looked up on every call, so it always reflects the current request config.
        String url = mRequestManager.getRequestConfig().getReportDetailUrl();
        BaseQueryParam params = mView.getBaseQueryParam();
        Map<String, String> param = null;
        try {
            // The module id is written onto the view's parameter object before conversion, so the
            // map includes it. Any exception during this step or the conversion shows a
            // parameter-error toast and returns before the dialog or request starts.
            params.setModuleListId(mRequestManager.getRequestConfig().getDetailModuleListId());
            param = ConvertMapUtils.objectToMap(params);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        // Every path after this point, success or error, dismisses this dialog.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(ReportService.class)
                .getReportTableDate(url, param)
                .compose(RxReportObservableUtil.rxSchedulerHelper())
                .compose(RxReportObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse response) {
                        DialogUtil.dismissDialog();
                        // The view gets the rows, summary totals and total count in a single call.
                        mView.showReportDetalisTableDates(response.getRows(), response.getTotalInfo(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this exact Gson JsonNull message is treated as an empty result with
                        // a no-data toast; any other error is passed to BaseObserver.onError.
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        DialogUtil.dismissDialog();
                        // Runs on both error branches so the view can stop refreshing; onNext does
                        // not call it.
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void getReportDetailTitle() {
        // The config's title parameter object is updated directly, not copied, before it is
        // converted.
        BaseQueryParam params = mRequestManager.getRequestConfig().getTitleParam();
        Map<String, String> map = null;
        try {
            params.setModuleListId(mRequestManager.getRequestConfig().getDetailModuleListId());
            // The employee id comes from the user cached in SharedPreferencesUser. A null user or
            // any exception here lands in the catch below.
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
                        // Defaults to the first row. For example, client types a, 18302, b select
                        // index 1, while a, b keep index 0.
                        int position = 0;

                        // prefer the mobile client's title config, else fall back to the first row
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            if ("18302".equals(rows.get(i).getClientType())) {
                                position = i;
                                break;
                            }
                        }
                        // Without this guard an empty list would fail on get(0). Null or empty
                        // rows leave the view without a title callback.
                        if (rows != null && rows.size() > 0) {
                            String dataListConfig = response.getRows().get(position).getDataListConfig();
                            mView.getReportDetailsTitleSuccess(dataListConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A title failure only shows a toast, since no dialog was opened and
                        // endRefreshing is not called here.
                        ToastUtil.showToast("表头获取失败！");
                    }
                }));
    }

}
