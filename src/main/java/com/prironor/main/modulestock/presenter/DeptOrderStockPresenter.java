/*
 * Loads the per-department delivery stock detail report for a screen and hands the rows back to
 * it. The view supplies both the Android Context, read once in the constructor, and a
 * DeptStockQueryParam built from its inputs. getDeptStockDate flattens that param into a string
 * map, shows a progress dialog and calls StockService.distDeliverStockDtlReport. The call is
 * composed with the shared scheduler and response-result transformers. On success the dialog is
 * dismissed and the rows plus the totals info go to showDeptStockDate.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.DeptOrderStockContract;
import com.prironor.main.modulestock.entity.DeptStockReportBean;
import com.prironor.main.modulestock.entity.param.DeptStockQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DeptOrderStockPresenter extends BasePresenter<DeptOrderStockContract.View>
        implements DeptOrderStockContract.Presenter {
    private DeptOrderStockContract.View mView;
    private Context mContext;

    public DeptOrderStockPresenter(DeptOrderStockContract.View mView) {
        this.mView = mView;
        // The Context is read once here and used later for the progress dialog, so the view must
        // be able to supply one when the presenter is built.
        this.mContext = mView.getContext();
    }

    @Override
    public void getDeptStockDate() {
        DeptStockQueryParam param = mView.getDeptStockQueryParam();
        Map<String, String> params = null;
        // If conversion throws, the trace is printed and params stays null, and the request below
        // is still sent with that null map.
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable subscribe = RetrofitUtil.init().create(StockService.class)
                .distDeliverStockDtlReport(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeptStockReportBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeptStockReportBean>> listBaseResponse) {
                        // The dialog is dismissed only inside onNext, so it closes here only when
                        // a result reaches this observer.
                        DialogUtil.dismissDialog();
                        // The outer-class qualifier makes this reach the presenter's own field
                        // rather than any like-named member the anonymous BaseObserver might
                        // inherit.
                        DeptOrderStockPresenter.this.mView.showDeptStockDate(listBaseResponse.getRows(), listBaseResponse.getTotalInfo());
                    }
                });
        addSubscribe(subscribe);
    }
}
