/*
 * Backs a truck edit screen. It loads one truck by id to fill the form, supplies the truck-type
 * and company option lists, and validates and submits the form as either a new truck or an edit.
 * Add and edit share one pipeline: read TruckAddParam from the view, run checkEditParam, convert
 * it to a map, show a progress dialog, call the truck service and close the screen on success. The
 * two option lookups use CommonService, show no dialog and override only onNext, so their errors
 * get only BaseObserver's handling. Every request goes through the shared scheduling and
 * response-result transformers and is registered with addSubscribe.
 */
package com.prironor.tms.main.moduletruckdriver.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.TruckType;
import com.prironor.tms.main.moduletruckdriver.api.TruckAndDriverService;
import com.prironor.tms.main.moduletruckdriver.contract.TruckInfoEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckAddParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TruckInfoEditPresenter extends BasePresenter<TruckInfoEditContract.View> implements TruckInfoEditContract.Presenter {
    private TruckInfoEditContract.View mView;
    private Context mContext;

    public TruckInfoEditPresenter(TruckInfoEditContract.View mView) {
        this.mView = mView;
        // The context is taken once from the view and used for every progress dialog this
        // presenter shows.
        this.mContext = this.mView.getContext();
    }

    @Override
    public void getTruckInfoById(String id) {
        // The id is passed to the service as given; the dialog opened here is dismissed in onNext.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .selectTruckById(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckBean> response) {
                        DialogUtil.dismissDialog();
                        // For this call getRows is typed as a single TruckBean rather than a list,
                        // and it is passed straight to the form initialiser.
                        TruckInfoEditPresenter.this.mView.initTruckBeanInfo(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the form is left unfilled and the error message is shown.
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }

    @Override
    public void addTruckInfo() {
        TruckAddParam truckAddParam = mView.getTruckAddParam();
        // Validation runs before conversion, so a missing field produces one toast and no request.
        if (!checkEditParam(truckAddParam)) return;
        Map params;
        try {
            // Conversion errors are caught broadly and end the call before the dialog is shown.
            params = ConvertMapUtils.objectToMap(truckAddParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在新增...");
        // The request passes through scheduling and response-result transformers in that order;
        // onNext runs only for a response that handleResponseResult lets through.
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .addTruck(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("新增成功！");
                        // The screen closes only after the dialog is dismissed and the success
                        // toast is shown.
                        TruckInfoEditPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }

    @Override
    public void editTruckInfo() {
        TruckAddParam truckAddParam = mView.getTruckAddParam();
        // Edit reuses TruckAddParam and the same validation as add; only the service method,
        // dialog text and success toast differ.
        if (!checkEditParam(truckAddParam)) return;
        Map params;
        try {
            params = ConvertMapUtils.objectToMap(truckAddParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在修改...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .editTruck(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("修改成功！");
                        // As with add, a successful edit closes the screen instead of refreshing
                        // the form.
                        TruckInfoEditPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }

    /**
     * Requires truck code, truck type id and box type, checked in that order, and reports only the
     * first one missing. The ID card check looks only at length: a 16-character value is rejected,
     * while 15 or 18 characters pass whatever they contain, and a null or empty value skips the
     * check.
     */
    private boolean checkEditParam(TruckAddParam param) {
        if (TextUtils.isEmpty(param.getTruckCode())) {
            ToastUtil.showToast("请填写车牌号！");
            return false;
        }
        if (TextUtils.isEmpty(param.getTruckTypeId())) {
            ToastUtil.showToast("请选择车辆类型！");
            return false;
        }
        if (TextUtils.isEmpty(param.getTruckBoxType())) {
            ToastUtil.showToast("请选择车箱类型！");
            return false;
        }
        // ID card number is optional, but must be 15 or 18 characters when given
        if (!TextUtils.isEmpty(param.getTruckUserIdcard()) &&
                !(param.getTruckUserIdcard().length() == 18 || param.getTruckUserIdcard().length() == 15)) {
            ToastUtil.showToast("请输入正确的身份证号！");
            return false;
        }
        // Reached only when all three required fields are present and any ID card given has an
        // accepted length.
        return true;
    }

    /*
     * 车辆类型
     */
    @Override
    public void selectTruckType() {
        // The type list comes from the shared CommonService with no dialog, and its rows go to
        // setTruckTypes as received.
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectTruckTypeByCondition()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckType>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckType>> response) {
                        TruckInfoEditPresenter.this.mView.setTruckTypes(response.getRows());
                    }
                })
        );
    }

    /*
     * 所属分公司
     */
    @Override
    public void selectAllCompany() {
        // Companies are loaded the same way as truck types, with no dialog, and their rows are
        // passed unchanged to setCompanyBeans.
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectAllCompany()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CompanyBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CompanyBean>> response) {
                        TruckInfoEditPresenter.this.mView.setCompanyBeans(response.getRows());
                    }
                })
        );
    }
}
