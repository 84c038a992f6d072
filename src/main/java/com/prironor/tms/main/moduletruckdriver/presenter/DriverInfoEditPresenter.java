/*
 * Loads, adds and updates a single driver record, and fetches the company list, reporting every
 * result back through the view. Add and edit share one path: the view supplies a DriverAddParam,
 * checkEditParam checks it, ConvertMapUtils turns it into a string map, a progress dialog is
 * shown, and the Retrofit call runs through the shared scheduler and response-result transformers.
 * On success the dialog is dismissed and the view is updated or finished. On failure the base
 * observer handles the error first, then its message is toasted.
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
import com.prironor.tms.main.moduletruckdriver.api.TruckAndDriverService;
import com.prironor.tms.main.moduletruckdriver.contract.DriverInfoEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.DriverAddParam;

import java.util.List;
import java.util.Map;

public class DriverInfoEditPresenter extends BasePresenter<DriverInfoEditContract.View> implements DriverInfoEditContract.Presenter {
    private DriverInfoEditContract.View mView;
    /**
     * Taken from the view in the constructor and reused for every progress dialog, so the view
     * must already supply a context when the presenter is built.
     */
    private Context mContext;

    public DriverInfoEditPresenter(DriverInfoEditContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void getDriverInfoById(String driverId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The subscription is handed to the base presenter's addSubscribe rather than kept in a
        // field here.
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .selectDriverById(driverId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DriverBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DriverBean> result) {
                        // Dismisses the dialog opened before the request; this class dismisses it
                        // only on the success path.
                        DialogUtil.dismissDialog();
                        // For this call getRows() is typed as a single DriverBean, not a list.
                        DriverInfoEditPresenter.this.mView.initDriverBeanInfo(result.getRows());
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
    public void addDriverInfo() {
        DriverAddParam param = mView.getDriverAddParam();
        // Validation runs before conversion and before any dialog is created, so a rejected form
        // sends nothing and leaves no dialog open.
        if (!checkEditParam(param)) {
            return;
        }
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在新增...");
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .addDriver(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> logBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("新增成功！");
                        // The view is asked to finish only here in onNext, after the success
                        // toast.
                        DriverInfoEditPresenter.this.mView.finishThis();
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
    public void editDriverInfo() {
        // Follows the same validation, conversion and dialog sequence as addDriverInfo; only the
        // endpoint and messages differ, so a change to checkEditParam affects both.
        DriverAddParam param = mView.getDriverAddParam();
        if (!checkEditParam(param)) {
            return;
        }
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在修改...");
        addSubscribe(RetrofitUtil.init()
                .create(TruckAndDriverService.class)
                .editDriverById(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> logBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("修改成功！");
                        DriverInfoEditPresenter.this.mView.finishThis();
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
    public void selectAllCompany() {
        // No progress dialog and no onError override, so errors are left entirely to BaseObserver.
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectAllCompany()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CompanyBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CompanyBean>> result) {
                        DriverInfoEditPresenter.this.mView.setCompanyBeans(result.getRows());
                    }
                })
        );
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears: with
     * both name and mobile empty, only the name message is shown. Name, mobile, driver level and
     * company are required, while the ID card is optional.
     */
    private boolean checkEditParam(DriverAddParam param) {
        if (TextUtils.isEmpty(param.getDriverName())) {
            ToastUtil.showToast("请填写驾驶员姓名！");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverMobile())) {
            ToastUtil.showToast("请填写驾驶员手机号！");
            return false;
        }
        // An empty ID card passes. A non-empty one must be exactly 15 or 18 characters long, so 17
        // characters fails, while any 18-character text passes because only the length is tested.
        if (!TextUtils.isEmpty(param.getIdCard()) && param.getIdCard().length() != 18 && param.getIdCard().length() != 15) {
            ToastUtil.showToast("请输入正确的身份证号！");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverLevel())) {
            ToastUtil.showToast("请选择驾驶等级！");
            return false;
        }
        if (TextUtils.isEmpty(param.getCompanyId())) {
            ToastUtil.showToast("请选择所属省区！");
            return false;
        }
        return true;
    }
}
