/*
 * Loads the truck list for the view from its query object and deletes one truck at a time.
 * getTruckListInfo converts the query to a map, shows a progress dialog and hands the rows and
 * total to the view; on error it calls the view with null and 0. deleteTruck sends the single id
 * inside an array and, on success, removes the row at the caller's position without reloading the
 * list.
 */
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
import com.prironor.tms.main.moduletruckdriver.contract.TruckListContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TruckListPresenter extends BasePresenter<TruckListContract.View> implements TruckListContract.Presenter {
    private TruckListContract.View mView;
    private Context mContext;

    public TruckListPresenter(TruckListContract.View mView) {
        this.mView = mView;
        // The context is captured once and reused for the query progress dialog.
        this.mContext = this.mView.getContext();
    }

    @Override
    public void getTruckListInfo() {
        // The query object is read fresh on every call, so filter or paging changes in the view
        // apply to the next load.
        TruckQueryParam truckQueryParam = mView.getTruckQueryParam();
        Map params;
        try {
            // A conversion failure ends the call with a toast before any dialog is shown.
            params = ConvertMapUtils.objectToMap(truckQueryParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数无效");
            return;
        }
        // The dialog opened here is dismissed in onNext after a successful query.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .selectTruckAll(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> response) {
                        DialogUtil.dismissDialog();
                        // Rows and total are forwarded unchanged from the response.
                        TruckListPresenter.this.mView.showTruckInfos(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any error the view still gets a call, with null rows and a total of
                        // 0, so showTruckInfos must accept a null list.
                        TruckListPresenter.this.mView.showTruckInfos(null, 0);
                    }
                })
        );
    }

    @Override
    public void deleteTruck(String id, final int position) {
        // deleteTruckById takes an array of ids, so a single id is wrapped as a one-element array.
        String[] ids = new String[]{id};
        // Delete shows no progress dialog, so neither callback dismisses one.
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .deleteTruckById(ids)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("删除成功！");
                        // position is captured by the observer and must still refer to the same
                        // row when the response arrives, because the list is not reloaded.
                        TruckListPresenter.this.mView.removeItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the row stays in the list and only the error message is
                        // shown.
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }
}
