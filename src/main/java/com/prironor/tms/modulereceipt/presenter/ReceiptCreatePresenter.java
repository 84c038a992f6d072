/*
 * Creates a receipt transfer batch header from the view's form and helps fill that form from local
 * caches. createTransferReceiptHdr requires an arriving department, converts the form bean to a
 * map tagged with module "receiptBill", posts it and hands the created header back to the view.
 * The two lookup methods read the truck and driver caches with no network call and push the driver
 * name and mobile into the view. Unlike the list presenters, it extends BasePresenter, so no
 * scanner is wired.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptCreateContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class ReceiptCreatePresenter extends BasePresenter<ReceiptCreateContract.View> implements ReceiptCreateContract.Presenter {

    private ReceiptCreateContract.View mView;
    private Context mContext;

    public ReceiptCreatePresenter(ReceiptCreateContract.View view) {
        this.mView = view;
        mContext = view.getContext();
    }

    @Override
    public void createTransferReceiptHdr() {
        TransferReceiptBean createParam = mView.getCreateParam();
        // The arriving department is the only field checked here; without it the batch is not
        // created and no dialog is opened.
        if (TextUtils.isEmpty(createParam.getArrivedDeptId())) {
            ToastUtil.showToast("请选择正确的运达部门");
            return;
        }
        // 构建请求参数
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(createParam);
            // Put after conversion, so "receiptBill" replaces any module entry that the conversion
            // produced from the bean.
            map.put("module", "receiptBill");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("接收参数转换异常");
            CrashReport.postCatchedException(e);
            return;
        }

        // Opened only after validation and conversion succeed, so an early return shows just a
        // toast.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建...");
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .createTransferReceipt(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransferReceiptBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransferReceiptBean> response) {
                        DialogUtil.dismissDialog();
                        // The response's rows hold the single created header, which the view keeps
                        // for the following steps.
                        mView.setTransferReceiptHdr(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler gets a true flag, then the server message is shown in
                        // an OK dialog; this error path does not call dismissDialog.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                })
        );
    }

    @Override
    public void getDriverAndDriverMobileByTruckCode(String truckCode) {
        // An empty truck code leaves the driver fields unchanged.
        if (TextUtils.isEmpty(truckCode)) {
            return;
        }
        TruckAccess truckAccess = new TruckAccess(X.app());
        // Looked up in the local truck cache built on the application context; the truck's stored
        // driver name and mobile are copied into the view.
        TruckBean truck = truckAccess.queryTruckByTruckCode(truckCode);
        mView.setViewDriverAndDriverMobile(truck.getDriverName(), truck.getDriverMobile());
    }

    @Override
    public void getDriverMobile(String driverName) {
        if (TextUtils.isEmpty(driverName)) {
            return;
        }
        // Driver lookup by name uses the view's context rather than the application one, and the
        // whole bean goes to the view to pick the mobile from.
        DriverAccess access = new DriverAccess(mContext);
        DriverBean driver = access.getDriverByName(driverName);
        mView.setViewDriverMobile(driver);
    }

}
