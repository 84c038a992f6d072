/*
 * Drives a container stowage screen by calling PackageInfoService through Retrofit to list
 * packages, fetch the orders inside or waiting for a package, load orders into a package, unload
 * an order from one, and lock a package. Each request is piped through RxObservableUtil.rxHttp(),
 * subscribed with a BaseObserver bound to the view, and handed to addSubscribe from
 * BaseScanPresenter. Success handlers push response rows or the server message back to the view.
 * Loading and unloading send comma-joined barcode strings built from an order number plus a
 * per-item suffix from BarcodeType. When loading, the order list held by the view, with each
 * order's select flag, is the state the presenter reads.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecontainertransfer.api.PackageInfoService;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransferContainerStowagePresenter extends BaseScanPresenter<TransferContainerStowageContract.View> implements TransferContainerStowageContract.Presenter{

    /**
     * Kept here so the response callbacks can reach the view's own methods; the base constructor
     * only receives the view's context.
     */
    TransferContainerStowageContract.View mView;


    /**
     * The view must already be able to return a context, because it is asked for one before this
     * presenter is fully built.
     */
    public TransferContainerStowagePresenter(TransferContainerStowageContract.View mView, ScanManager mScanManager, BroadcastReceiver mScanReceiver) {
        super(mView.getContext(), mScanManager, mScanReceiver);
        this.mView = mView;
    }

    @Override
    public void getPackageList() {
        // Only the first page of 20 packages is requested; no later page is fetched here.
        GetGoodsBoxListParam param = new GetGoodsBoxListParam();
        param.setPageNum(1);
        param.setPageSize(20);
        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
        }
        // The rows of the response, not the whole response, go to showPackageInfo.
        addSubscribe(
                RetrofitUtil.init().create(PackageInfoService.class)
                        .selectPackageHdrConditions(map)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<GoodsBoxListBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<GoodsBoxListBean>> listBaseResponse) {
                                mView.showPackageInfo(listBaseResponse.getRows());
                            }
                        })
        );
    }

    @Override
    public void getOrderToLoadAndLoadedByPackageId(String packageId) {
        // On success the order rows for this package replace what the view shows via
        // showOrderListInPackage.
        addSubscribe(
                RetrofitUtil.init().create(PackageInfoService.class)
                        .getOrderToLoadAndLoadedByPackageId(packageId)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<PackageOrderBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<PackageOrderBean>> listBaseResponse) {
                                mView.showOrderListInPackage(listBaseResponse.getRows());
                            }
                        })
        );
    }

    /**
     * Typed or scanned tripUnloadNos take priority; only when it is empty are barcodes built from
     * the orders selected in the view's list.
     */
    @Override
    public void loadToPackage(String packageId, String tripUnloadNos) {
        // The selection is collected before validation so that the check below can accept a
        // selection in place of typed numbers.
        List<PackageOrderBean> orderList = mView.getPackageOrderList();
        List<PackageOrderBean> selectedList = new ArrayList<>();
        for (PackageOrderBean orderBean : orderList){
            if (orderBean.isSelect()){
                selectedList.add(orderBean);
                orderBean.getItemQty();
            }
        }
        // A missing package id stops everything before any request, even if barcodes are present.
        if (TextUtils.isEmpty(packageId)){
            ToastUtil.showToast("货箱ID为空");
            return;
        }
        // At least one source of barcodes is required: text, or one or more selected orders.
        if (TextUtils.isEmpty(tripUnloadNos) && selectedList.size() == 0){
            ToastUtil.showToast("请输入或选择标签号");
            return;
        }
        if (TextUtils.isEmpty(tripUnloadNos)){
            // Build one barcode per item of every selected order
            List<String> barcodeList = new ArrayList<>();
            // Each selected order yields itemQty barcodes with suffix indices 1 through itemQty,
            // so an order with itemQty 3 gives orderNo+suffix(1), orderNo+suffix(2),
            // orderNo+suffix(3); an order with itemQty 0 adds none.
            for (int i = 0; i < selectedList.size(); i ++){
                for (int j = 1; j <= selectedList.get(i).getItemQty(); j ++){
                    barcodeList.add(selectedList.get(i).getOrderNo() +  BarcodeType.formatOrderBarNoByIndex(j));
                }
            }
            // Joins with commas and no trailing comma, e.g. two barcodes X and Y give "X,Y"; if
            // every selected order has itemQty 0, tripUnloadNos keeps the empty value it came in
            // with.
            for (int i = 0; i < barcodeList.size(); i++) {
                if (i == 0){
                    tripUnloadNos = barcodeList.get(i);
                }else{
                    tripUnloadNos += ("," + barcodeList.get(i));
                }
            }
        }
        // After a successful load the server message is shown and the package's order list is
        // fetched again so the view reflects the new state.
        addSubscribe(
                RetrofitUtil.init().create(PackageInfoService.class)
                        .addPackageInfo(packageId, tripUnloadNos)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse) {
                                ToastUtil.showToast(objectBaseResponse.getMsg());
                                getOrderToLoadAndLoadedByPackageId(packageId);
                            }
                        })
        );
    }

    @Override
    public void unLoadPackageInfo(String packageId, PackageOrderBean sendOrderBean) {
        if (TextUtils.isEmpty(packageId)){
            ToastUtil.showToast("货箱ID为空");
            return;
        }
        String tripUnloadNos = "";
        for (int i = 1; i <= sendOrderBean.getItemQty(); i ++){
            if (i == 1){
                tripUnloadNos = sendOrderBean.getOrderNo() +
                        BarcodeType.formatOrderBarNoByIndex(i);
            }else{
                tripUnloadNos += ("," + sendOrderBean.getOrderNo() +
                        BarcodeType.formatOrderBarNoByIndex(i));
            }
        }
        // On success the same order bean is passed back to afterUnLoadFromPackage so the view can
        // update that row itself; no reload is requested here.
        addSubscribe(
                RetrofitUtil.init().create(PackageInfoService.class)
                        .unLoadedPackageInfo(packageId, tripUnloadNos)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse) {
                                ToastUtil.showToast(objectBaseResponse.getMsg());
                                mView.afterUnLoadFromPackage(sendOrderBean);
                            }
                        })
        );
    }

    @Override
    public void lockedPackage(String packageId, String lockedStatus) {
        addSubscribe(
                RetrofitUtil.init().create(PackageInfoService.class)
                        .lockedPackage(packageId, lockedStatus)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse) {
                                ToastUtil.showToast(objectBaseResponse.getMsg());
                                mView.finishThis();
                            }
                        })
        );
    }

    @Override
    public boolean isLockedPackage(List<HomeMenuPerissionBean> permissionBeans) {
        boolean isLocked = false;
        if (permissionBeans != null && permissionBeans.size() > 0){
            for (int i = 0; i < permissionBeans.size(); i ++){
                if (permissionBeans.get(i).getPermissionCode()
                        .contains(MenuPressionStatus.GOODS_BOX_LOCKED.toString())){
                    isLocked = true;
                }
            }
        }
        return isLocked;
    }
}
