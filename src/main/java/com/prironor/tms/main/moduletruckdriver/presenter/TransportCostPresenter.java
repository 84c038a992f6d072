package com.prironor.tms.main.moduletruckdriver.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.moduletruckdriver.api.TruckAndDriverService;
import com.prironor.tms.main.moduletruckdriver.contract.TransportCostListContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TransportCostQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TransportCostPresenter extends BasePresenter<TransportCostListContract.View> implements TransportCostListContract.Presenter {
    private TransportCostListContract.View mView;
    private Context mContext;

    /**
     * The context is captured once and reused for the query progress dialog.
     */
    public TransportCostPresenter(TransportCostListContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void getTransportCostList() {
        // The query object is read fresh on every call, so filter or paging changes made in the
        // view apply to the next load.
        TransportCostQueryParam transportCostQueryParam = mView.getTransportCostQueryParam();
        Map params;
        try {
            // A conversion failure ends the call with a toast before any dialog is shown.
            params = ConvertMapUtils.objectToMap(transportCostQueryParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .selectTransportCostList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportCostBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportCostBean>> response) {
                        DialogUtil.dismissDialog();
                        // Rows and total are forwarded unchanged from the response after the
                        // dialog is dismissed.
                        TransportCostPresenter.this.mView.showTransportCostList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any error the view is still updated, with null rows and a total of 0,
                        // so showTransportCostList must accept a null list.
                        TransportCostPresenter.this.mView.showTransportCostList(null, 0);
                    }
                })
        );
    }

    @Override
    public void deleteTransportCost(String id, final int position) {
        // Delete shows no progress dialog, so nothing needs dismissing in either callback.
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .deleteTransportCost(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("删除成功！");
                        TransportCostPresenter.this.mView.removeItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the row stays in the view and only the error message is
                        // shown.
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }
}
