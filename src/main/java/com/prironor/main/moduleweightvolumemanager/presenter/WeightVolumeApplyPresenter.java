/*
 * Presenter for the weight/volume confirmation form: it looks up a waybill by number, loads an
 * existing check by id, quotes a freight scheme, and sends add, edit, audit and reject requests.
 * Each action takes its input either as an argument or as a parameter object read from the view at
 * call time. Parameter objects are flattened to a string map with ConvertMapUtils, and the request
 * goes through a WeightVolumeService built by RetrofitUtil, composed with the rxHttp transformer
 * and registered with addSubscribe. Lookups push their result back to a matching view setter,
 * while write actions end by calling clearContent on the view.
 */
package com.prironor.main.moduleweightvolumemanager.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleweightvolumemanager.api.WeightVolumeService;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeApplyContract;
import com.prironor.main.moduleweightvolumemanager.entity.bean.FreightScheme;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.FreightSchemeParam;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeApplyParam;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeAuditParam;

import java.util.Map;

public class WeightVolumeApplyPresenter extends BasePresenter<WeightVolumeApplyContract.View> implements WeightVolumeApplyContract.Presenter {

    /**
     * View passed to the constructor, used both to read form parameters and to receive results;
     * every BaseObserver here is also built with it.
     */
    private WeightVolumeApplyContract.View mView;

    public WeightVolumeApplyPresenter(WeightVolumeApplyContract.View View) {
        mView = View;
    }


    /**
     * 根据单号查询运单信息
     * @param orderHdrNo
     */
    @Override
    public void selectOrderInfo(String orderHdrNo) {
        // A null or empty number stops here with a toast prompting for the waybill number, so no
        // request is made.
        if (TextUtils.isEmpty(orderHdrNo)) {
            ToastUtil.showToast("请输入运单号！");
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class).selectOrderHdrByOrderNo(orderHdrNo)
                .compose(RxObservableUtil.<OrderBean>rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderBean> response) {
                        // For this endpoint getRows carries a single OrderBean rather than a list,
                        // which is handed straight to the view.
                        mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    /**
     * 根据id查询重量确认单
     * @param checkId
     */
    @Override
    public void selectWeightVolumeCheckById(String checkId) {
        // Unlike selectOrderInfo, an empty id returns silently with no toast.
        if (TextUtils.isEmpty(checkId)) return;
        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class).selectWeightVolumeCheckById(checkId)
                .compose(RxObservableUtil.<WeightVolumeBean>rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<WeightVolumeBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<WeightVolumeBean> response) {
                        mView.showWeightVolumeBean(response.getRows());
                    }
                }));
    }

    @Override
    public void rejectWeightVolumeCheck(String checkId) {
        // The checkId is sent as given, and on success the form is cleared so the rejected check
        // is no longer shown.
        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class).rejectWeightVolumeCheck(checkId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.clearContent();      //刷新页面
                    }
                }));
    }

    @Override
    public void auditWeightVolumeCheck() {
        // The audit parameters come from the view when this is called, so they reflect the current
        // inputs.
        WeightVolumeAuditParam param = mView.getWeightVolumeAuditParam();
        Map<String, String> map;
        // objectToMap is declared to throw, and any failure shows a toast and returns before a
        // request is built.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class).auditWeightVolumeCheck(map)
                .compose(RxObservableUtil.<Object>rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.clearContent();      //刷新页面
                    }
                }));
    }

    @Override
    public void queryFreightScheme() {
        FreightSchemeParam param = mView.getFreightSchemeParam();
        // Both volume (itemCbm) and weight (itemKgs) must be filled before quoting; for example
        // itemCbm "1.2" with itemKgs "" returns at the next check, silently and without a request.
        if (TextUtils.isEmpty(param.getItemCbm())) return;      //必须填写体积
        if (TextUtils.isEmpty(param.getItemKgs())) return;      //必须填写重量

        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class).queryFreightScheme(map)
                .compose(RxObservableUtil.<FreightScheme>rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<FreightScheme>>(mView) {
                    @Override
                    public void onNext(BaseResponse<FreightScheme> response) {
                        // The FreightScheme from getRows is handed to the view to fill in the
                        // quote.
                        mView.setFreightScheme(response.getRows());
                    }
                }));
    }

    /**
     * 新增重量体积确认单
     */
    @Override
    public void add() {
        // Add and edit both read the same parameter object from getParam and differ only in the
        // service method they call.
        WeightVolumeApplyParam param = mView.getParam();
        // The parameter object is logged as JSON at error level before it is converted.
        Log.e("para:", new Gson().toJson(param));
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(WeightVolumeService.class).addWeightVolumeCheck(map)
                .compose(RxObservableUtil.<Object>rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseBody) {
                        // The success toast is shown first, then the form is cleared for the next
                        // entry.
                        mView.toastSuccess();
                        mView.clearContent();      //刷新页面
                    }
                }));
    }

    @Override
    public void editWeightVolumeCheck() {
        // Same conversion and error handling as add, but the map goes to editWeightVolumeCheck.
        WeightVolumeApplyParam param = mView.getParam();
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class).editWeightVolumeCheck(map)
                .compose(RxObservableUtil.<Object>rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseBody) {
                        mView.toastSuccess();
                        mView.clearContent();      //刷新页面
                    }
                }));
    }
}
