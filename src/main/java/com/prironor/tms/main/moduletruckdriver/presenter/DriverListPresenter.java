/*
 * Drives a driver list screen by querying drivers with the view's current criteria and deleting
 * one driver at a time. A query turns the view's DriverQueryParam into a string map and shows a
 * progress dialog. On success it hands the rows and total count to showDriverInfos, and on failure
 * it calls showDriverInfos with null and 0 after the base observer's own handling. A delete sends
 * a one-element id list and, on success, tells the view to remove the row at the caller's
 * position.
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
import com.prironor.tms.main.moduletruckdriver.contract.DriverListContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.DriverQueryParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DriverListPresenter extends BasePresenter<DriverListContract.View> implements DriverListContract.Presenter {
    private DriverListContract.View mView;
    private Context mContext;

    public DriverListPresenter(DriverListContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void getDriverListInfo() {
        // No field checks happen here; the query object is converted as given. Only a conversion
        // exception stops the request, with a toast and no dialog.
        DriverQueryParam driverQueryParam = mView.getDriverQueryParam();
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(driverQueryParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .selectDriversByConditions(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> value) {
                        DialogUtil.dismissDialog();
                        DriverListPresenter.this.mView.showDriverInfos(value.getRows(), value.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Passing null and 0 tells the view the query produced nothing; the error
                        // message itself is not toasted here.
                        DriverListPresenter.this.mView.showDriverInfos(null, 0);
                    }
                })
        );
    }

    @Override
    public void deleteDriver(String id, int position) {
        // The endpoint takes a list of ids, so the single id is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(id);
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .deleteDriverById(list)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        ToastUtil.showToast("删除成功！");
                        // position is captured when deleteDriver is called and used unchanged when
                        // the response arrives, and the row is removed only after a successful
                        // response.
                        DriverListPresenter.this.mView.removeItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }
}
