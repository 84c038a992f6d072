/*
 * Loads move lists and confirms a move. getMoveWarehouse and getMoveWarehouseInto build the same
 * request map from the view's MoveWarehouseParam but call different endpoints, one by user and one
 * by destination department. Both hand the rows and total to showMoveWarehouseList.
 * moveWarehuseSure posts the move id the view supplies and then lets the view react through
 * afterMoveWarehouse.
 */
package com.prironor.main.modulemovewarehouse.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemovewarehouse.apis.MoveWarehouseService;
import com.prironor.main.modulemovewarehouse.contract.MoveWarehouseContract;
import com.prironor.main.modulemovewarehouse.entity.bean.MoveWarehouseByMoveUserBean;
import com.prironor.main.modulemovewarehouse.entity.param.MoveWarehouseParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class MoveWarehousePresenter extends BasePresenter<MoveWarehouseContract.View> implements MoveWarehouseContract.Presenter {

    private MoveWarehouseContract.View mView;

    public MoveWarehousePresenter(MoveWarehouseContract.View view) {
        this.mView = view;
    }

    @Override
    public void getMoveWarehouse() {
        MoveWarehouseParam param = mView.getMoveWarehouseParam();
        Map<String, String> mapParam = null;

        // If the param cannot be turned into a map, the error is printed, toasted and reported to
        // Bugly as a caught exception, and no request is made.
        try {
            mapParam = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            CrashReport.postCatchedException(e);
            return;
        }

        // Queries moves by user; the response passes through the shared scheduler and
        // response-result transformers before reaching onNext.
        addSubscribe(RetrofitUtil.init()
                .create(MoveWarehouseService.class)
                .getMoveWarehouseByUser(mapParam)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MoveWarehouseByMoveUserBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MoveWarehouseByMoveUserBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MoveWarehouseByMoveUserBean>> response) {
                        // Only a null row list is treated as no data; an empty list is still
                        // passed to the view together with the total.
                        if (response.getRows() == null) {
                            ToastUtil.showToast("暂无入库数据");
                        } else {
                            mView.showMoveWarehouseList(response.getRows(), response.getTotal());
                        }
                    }
                }));
    }

    @Override
    public void getMoveWarehouseInto() {
        MoveWarehouseParam param = mView.getMoveWarehouseParam();
        Map<String, String> mapParam = null;
        // Same conversion and failure handling as getMoveWarehouse, built from the same view
        // param.
        try {
            mapParam = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // Differs from getMoveWarehouse only in the endpoint, which queries by destination
        // department.
        addSubscribe(RetrofitUtil.init()
                .create(MoveWarehouseService.class)
                .getMoveWarehouseByIntoDeptId(mapParam)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MoveWarehouseByMoveUserBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MoveWarehouseByMoveUserBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MoveWarehouseByMoveUserBean>> response) {
                        if (response.getRows() == null) {
                            ToastUtil.showToast("暂无入库数据");
                        } else {
                            mView.showMoveWarehouseList(response.getRows(), response.getTotal());
                        }
                    }
                }));
    }

    @Override
    public void moveWarehuseSure() {
        SharedPreferencesUser.getInstance().getUser(X.app());

        // The move id is read from the view when the request is built.
        addSubscribe(RetrofitUtil.init()
                .create(MoveWarehouseService.class)
                .moveWarehouseSure(mView.getOrderMoveId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // On success the server message is toasted, and afterMoveWarehouse lets
                        // the view update after the confirmation.
                        ToastUtil.showToast(response.getMsg());
                        mView.afterMoveWarehouse();
                    }
                }));
    }
}
