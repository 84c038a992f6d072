/*
 * Backs the new-dispatch-plan screen by loading the truck, driver and dispatcher lists that fill
 * its dropdowns and by submitting the finished task. The truck and driver lookups read their query
 * objects from the view, flatten them to string maps and call DispatchService, while the
 * dispatcher lookup sends its two strings directly. Each result goes back to the view through one
 * show method using only the response rows, and each subscription is registered with addSubscribe.
 * Creating the task toasts the server's message and asks the view to finish.
 */
package com.prironor.main.moduledispatch.dispatchplan.disptach1;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DispatchAddNewPlan1Presenter extends BasePresenter<DispatchAddNewPlan1Contract.View> implements DispatchAddNewPlan1Contract.Presenter {
    /**
     * Assigned only in the constructor. Since the constructor calls the base class with no
     * arguments, this field is the presenter's route to the view's callbacks.
     */
    DispatchAddNewPlan1Contract.View mView;

    public DispatchAddNewPlan1Presenter(DispatchAddNewPlan1Contract.View view) {
        this.mView=view;
    }

    @Override
    public void getTruckNumData() {
        Map<String, String> map;
        try {
            //进行车辆查询   提供用户车辆查询数据
            map= ConvertMapUtils.objectToMap(mView.getTruckParam());
        }catch (Exception e){
            e.printStackTrace();
            // A conversion failure only prints the trace and returns, so the truck dropdown is not
            // filled for this call.
            return;
        }
        Disposable disposable = RetrofitUtil.init()
                .create(DispatchService.class)
                .selectTrucks(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> response) {
                         // Only getRows is passed on; the response's total is not used here,
                         // unlike the loading screen's list calls.
                         mView.showTruckNumData(response.getRows());
                    }
                });
        addSubscribe(disposable);

    }

    @Override
    public void getDriverData() {
        Map<String, String> map;
        try {
            //司机数据查询
            map= ConvertMapUtils.objectToMap(mView.getDriverParam());
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDrivers(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> response) {
                        mView.showDriverData(response.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getDispatcherData(String empName, String deptId) {
        Disposable disposable = RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryerGroupDtl(empName, deptId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatcherBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatcherBean>> response) {
                        // The activity inserts a placeholder at index 0 of this list before
                        // binding it, so the list handed over here is modified by the view.
                        mView.showDispatcherData(response.getRows());
                    }
                });
        addSubscribe(disposable);

    }

    @Override
    public void cerateDeliveryerTask(CreateDeliveryerTaskParam param) {
        if(!checkCreateDeliveryTask(param)){
            return;
        }

        Map<String, String> map;
        try {
            // The param carries whatever the activity's three spinner listeners last set; the
            // fields of any dropdown left on its placeholder are null.
            map=ConvertMapUtils.objectToMap(param);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        Disposable disposable= RetrofitUtil.init()
                .create(DispatchService.class)
                .createDeliveryerTaskMobile(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        //提供功能---如果成功 =--当前activity销毁
                        mView.finishThis();
                    }
                });
        addSubscribe(disposable);
    }

    private boolean checkCreateDeliveryTask(CreateDeliveryerTaskParam param){
        return true;
    }


}
