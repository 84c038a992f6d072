/*
 * Drives the create-voyage screen. A voyage is made in one of two ways: addVoyage reads the form,
 * checks it against two system config switches, turns it into a string map and posts it; or a
 * scanned dispatch-line code creates it on the server in one call. Both paths open
 * VoyageLoadingActivity with the created voyage and close this screen. Other methods fill the form
 * from local truck and driver tables or from server lists of trucks, drivers, departments and cost
 * standards. The isCreateVoyage flag blocks a second quick create while one is still running.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageAddContract;
import com.prironor.main.modulevoyageload.entity.bean.TruckCostBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.ui.VoyageLoadingActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 描述：车次
 */

public class VoyageAddPresenter extends BaseScanPresenter<VoyageAddContract.View> implements VoyageAddContract.Presenter {

    private final String TAG = VoyageAddPresenter.class.getName();
    private VoyageAddContract.View mView;
    private Context mContext;
    /* 是快速创建车次 */
    private boolean isCreateVoyage = false;

    public VoyageAddPresenter(VoyageAddContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
        this.mContext = mView.getContext();
    }

    /**
     * 创建车次
     */
    @Override
    public void addVoyage() {
        // The view builds this parameter object from its current input, and every check below
        // reads this one snapshot.
        AddVoyageParam addVoyageParam = mView.addVoyageParam();
        Map<String, String> param;

        // Department-only mode is on only when the createVoyageOnlyDisc config value is exactly
        // "1". Any other value turns on the truck, phone and driver checks. This config is read as
        // a string, while the driver switch below is read as an int through queryParamValue.
        boolean isMobileCreateVoyageOnlyByDepartment = "1".equals(new ConfigSystemAccess(X.app()).query("createVoyageOnlyDisc").getParamValue());
        // checkAddVoyage shows its own toast for the first empty field it finds, so this return
        // needs no extra message.
        boolean checkAdd = checkAddVoyage(addVoyageParam, isMobileCreateVoyageOnlyByDepartment);
        if (!checkAdd) {
            return;
        }
        // 校验运达部门信息是否存在
        if (TextUtils.isEmpty(addVoyageParam.getDiscPlaceName())) {
            ToastUtil.showToast("运达部门不能为空");
            return;
        }
        // 校验运达部门ID是否存在
        if (TextUtils.isEmpty(addVoyageParam.getDiscPlaceId())) {
            ToastUtil.showToast("运达部门不存在或未更新部门信息");
            return;
        }
        // 校验司机ID是否存在
        if (!isMobileCreateVoyageOnlyByDepartment) {
            // The driver id is required only when department-only mode is off and
            // mobileCreateVoyageBySystemDriver equals 1. With any other value, a driver given only
            // by name is accepted.
            int mobileCreateVoyageBySystemDriver = new ConfigSystemAccess(mContext).queryParamValue("mobileCreateVoyageBySystemDriver");
            if (mobileCreateVoyageBySystemDriver == 1) {
                if (TextUtils.isEmpty(addVoyageParam.getDriverId1())) {
                    ToastUtil.showToast("驾驶员在系统中不存在");
                    return;
                }
            }

        }


        try {
            // The addVoyage endpoint takes a flat string map. If the conversion fails, the user
            // sees a toast, the exception goes to CrashReport, and no request is sent.
            param = ConvertMapUtils.objectToMap(addVoyageParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            CrashReport.postCatchedException(e);
            return;
        }


        addSubscribe((Disposable) RetrofitUtil.init().create(VoyageLoadService.class).addVoyage(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<VoyageLoadBean> response) {
                        ToastUtil.showToast("创建成功");
                        // This path finishes the screen first and then starts the loading screen
                        // with the view's context.
                        mView.finishThis();

                        Intent intent = new Intent(mContext, VoyageLoadingActivity.class);
                        Bundle bundle = new Bundle();
                        // The created voyage is passed as a Serializable extra keyed by
                        // VoyageLoadBean's class name, so the receiving screen must read it with
                        // that same key.
                        bundle.putSerializable(VoyageLoadBean.class.getName(), response.getRows());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);

                    }
                }));
    }

    /**
     * 车牌号自动获取司机
     */
    @Override
    public void getDriverAndDriverMobileByTruckCode(String truckCode) {
        if (TextUtils.isEmpty(truckCode)) return;

        // Looks up the truck in the local truck table, limited to the signed-in user's company,
        // and copies its bound driver name and phone into the form.
        TruckBean bean = new TruckAccess(X.app()).queryTruckByTruckCodeAndCompanyId(truckCode, SharedPreferencesUser.getInstance().getUser(X.app()).getCompanyId());
        mView.setViewDriverAndDriverMobile(bean.getDriverName(), bean.getDriverMobile());
    }

    /**
     * 根据司机姓名自动获取手机号码
     */
    @Override
    public void getDriverMobile(String driverName) {
        if (TextUtils.isEmpty(driverName)) return;

        // The driver lookup is local and limited to the company. The whole bean goes to the view,
        // which picks the fields it shows.
        DriverBean bean = new DriverAccess(mContext).getDriverByNameByCompanyId(driverName, SharedPreferencesUser.getInstance().getUser(X.app()).getCompanyId());

        mView.setViewDriverMobile(bean);
    }

    /**
     * 车次扫描
     * {@link com.prironor.main.core.util.scan.ScanManager}
     */
    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // 解析条码
        int mBarCodeType = BarcodeType.barcodeType(barcodeNo);
        // Type 4 goes to the truck lookup and type 5 to the quick create. Types 1 and 2 only get a
        // toast pointing to the loading scan page, and any other type is ignored with no message.
        switch (mBarCodeType) {
            case 4:// 车辆条码
                selectTruckByUniqueMark(barcodeNo);
                break;

            case 5:// 发车线路，快速创建车次
                createVoyageByLineCode(barcodeNo);
                break;

            case 1:
            case 2:// 只在[装车扫描]页面处理
                ToastUtil.showToast("请到[装车扫描]页面扫描配载");
                break;

        }
    }


    /**
     * 车次扫描
     * 根据车辆识别码查询车辆信息
     */
    private void selectTruckByUniqueMark(String barcodeNo) {
        // The scanned code is sent as the truck's unique mark. The returned truck fills both the
        // truck and the driver fields in one view call.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).selectTruckByTruckUniqueMark(barcodeNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckBean> response) {
                        mView.setViewTruckAndDriver(response.getRows());
                    }
                }));
    }

    /**
     * 获取司机ID
     *
     * @param driverKey 司机姓名或ID
     * @param truckCode 车牌号码
     * @return 优先获取车辆绑定司机ID返回，若没有绑定则获取系统司机
     */
    private String getDriverID(String driverKey, String truckCode) {
        // First tries the driver id bound to a company truck that matches both this driver key and
        // the truck code. If that id is empty, it looks the key up directly as a driver id
        // instead. An empty key returns "" without any lookup.
        String driverID = "";
        if (TextUtils.isEmpty(driverKey)) {
            return "";
        } else {
            TruckBean truckBeanByDriver = new TruckAccess(X.app()).queryTruckByDriverNameAndTruckCodeAndCompanyId(driverKey, truckCode, SharedPreferencesUser.getInstance().getUser(X.app()).getCompanyId());
            if (!TextUtils.isEmpty(truckBeanByDriver.getDriverId())) {
                driverID = truckBeanByDriver.getDriverId();
            } else {
                driverID = new DriverAccess(mContext).getDriverByID(driverKey).getDriverId();
            }
        }
        return driverID;
    }

    /**
     * 车次非空校验
     */
    private boolean checkAddVoyage(AddVoyageParam param, boolean isMobileCreateVoyageOnlyByDepartment) {
        // Checks run in a fixed order and stop at the first failure, so only one toast shows at a
        // time. The department name is always checked; the truck code, phone and driver name are
        // checked only when department-only mode is off.
        boolean isCheck;
        if (TextUtils.isEmpty(param.getDiscPlaceName())) {
            ToastUtil.showToast("请输入运达部门");
            return isCheck = false;
        }

        if (!isMobileCreateVoyageOnlyByDepartment) {
            if (TextUtils.isEmpty(param.getTruckCode())) {
                ToastUtil.showToast("请输入车牌号");
                return isCheck = false;
            }

            if (TextUtils.isEmpty(param.getDriverMobile1())) {
                ToastUtil.showToast("请输入联系电话");
                return isCheck = false;
            }

            if (TextUtils.isEmpty(param.getDriverName1())) {
                ToastUtil.showToast("请输入驾驶员");
                return isCheck = false;
            }
        }

        return isCheck = true;
    }


    /**
     * 车辆列表【下拉列表】
     */
    @Override
    public void selectTruckListByVoyage(String ownership, String truckType) {
        // ownership and truckType are passed on unchanged, and the rows replace the truck dropdown
        // through setTruckBean.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).selectTruckListByVoyage(ownership, truckType)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> response) {
                        mView.setTruckBean(response.getRows());
                    }
                }));
    }

    /**
     * 查询司机信息【下拉列表】
     */
    @Override
    public void selectDriversByConditions() {
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).selectDriversByConditions("1", "1000")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> response) {
                        mView.setTruckDriver(response.getRows());
                    }
                }));
    }

    /**
     * 获取车辆费用标准
     */
    @Override
    public void selectTruckCostDefineByParam(String companyId, String ownership, String lineCode) {
        // If either lineCode or ownership is empty, no request is made and the view keeps its
        // previous cost standard. companyId is not checked here.
        if (TextUtils.isEmpty(lineCode)) return;
        if (TextUtils.isEmpty(ownership)) return;

        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).selectTruckCostDefineByParam(companyId, ownership, lineCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckCostBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckCostBean> response) {
                        mView.setAmountStandard(response.getRows());
                    }
                }));
    }

    /**
     * 获取平台部门【下拉列表】
     */
    @Override
    public void selectDepartmentListFromPlatform(String companyId, String parentId, String deptName) {
        // Only companyId is required. parentId and deptName are passed through whether or not they
        // are empty.
        if (TextUtils.isEmpty(companyId)) return;
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).selectDepartmentListFromPlatform(companyId, parentId, deptName)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> response) {
                        mView.setDepartmentList(response.getRows());
                    }
                }));
    }

    /**
     * 获取平台部门【下拉列表】
     */
    @Override
    public void selectMainDepartmentListFromPlatform(String companyId, String parentId, String deptName) {
        // Same as the method above, but it calls the main-department endpoint and has no companyId
        // guard. Both methods write to the same list through setDepartmentList, so the last
        // response to arrive wins.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).selectMainDepartmentListFromPlatform(companyId, parentId, deptName)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> response) {
                        mView.setDepartmentList(response.getRows());
                    }
                }));
    }

    /**
     * 快速创建车次，车辆、运达部门、运达部门ID自动获取
     */
    private void createVoyageByLineCode(String qrCode) {
        // The flag is set before the request and cleared on both success and error. A repeat scan
        // during a running create therefore only shows a toast.
        if (isCreateVoyage) {
            ToastUtil.showToast("正在创建车次，请勿重复扫描");
        } else {
            isCreateVoyage = true;

            // The progress dialog opens before the request is subscribed.
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建车次...");
            addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).createVoyageByLineCode(qrCode)
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                        @Override
                        public void onNext(BaseResponse<VoyageLoadBean> response) {
                            isCreateVoyage = false;

                            ToastUtil.showToast("创建成功");
                            Intent intent = new Intent(mContext, VoyageLoadingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(VoyageLoadBean.class.getName(), response.getRows());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                            // Unlike addVoyage, this path starts the loading screen before
                            // finishing this one.
                            mView.finishThis();
                        }

                        @Override
                        public void onError(Throwable t, boolean isNetWorkError) {
                            // This passes false for isNetWorkError whatever value arrived, then
                            // clears the flag so the user can scan again.
                            super.onError(t, false);

                            isCreateVoyage = false;
                        }
                    }));
        }
    }
}
