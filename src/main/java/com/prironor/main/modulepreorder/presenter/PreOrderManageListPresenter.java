/*
 * Presenter for the pre-order management list. It reads the query from the view, calls the
 * pre-order service through Retrofit and hands results back to the view. Each request runs through
 * the shared scheduler and response-result transformers into a BaseObserver bound to the view.
 * Each Disposable is registered with addSubscribe. Loading and cancelling open a progress dialog
 * that is closed in onNext, and a cancel then asks the view to reload. Selecting an order routes
 * its fetched header as JSON to the order-input page, and navigation builds a map-app direction
 * URI from the shipper address and coordinates.
 */
package com.prironor.main.modulepreorder.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.contract.PreOrderManageListContract;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PreOrderManageListPresenter extends BasePresenter<PreOrderManageListContract.View>
        implements PreOrderManageListContract.Presenter {

    /**
     * The view and its context are captured once in the constructor, so the view must already
     * return a context when the presenter is built.
     */
    private PreOrderManageListContract.View mView;
    private Context mContext;

    public PreOrderManageListPresenter(PreOrderManageListContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void getPreOrderList() {
        // If the query object cannot be flattened into a string map, the error is toasted and
        // posted to the crash reporter, and no dialog or request follows.
        QueryPreOrderParam param = mView.getQueryPreOrderParam();
        Map<String, String> param2Map ;
        try {
            param2Map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // The dialog is dismissed only in onNext, which passes the page rows and the server total
        // that the view uses for paging.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "获取信息中...");
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .getPreOrderList(param2Map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreOrderBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<PreOrderBean>> preOrderBeanList) {
                        DialogUtil.dismissDialog();
                        mView.showPreOrderList(preOrderBeanList.getRows(), preOrderBeanList.getTotal());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void selectPreOrder(String ordNo) {
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .selectPreOrderHdrByPreOrderId(ordNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PreOrderBean>>(mView){
                    @Override
                    public void onNext(BaseResponse<PreOrderBean> preOrderBean) {
                        // The fetched header is serialized to JSON under "PreOrderJson" and routed
                        // with the presenter's context.
                        ARouter.getInstance().build("/order/OrderInputWebViewActivity")
                                .withString("PreOrderJson", GsonUtil.GsonString(preOrderBean.getRows()))
                                .navigation(PreOrderManageListPresenter.this.mContext);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void cancelPreOrderHdr(String preOrderId, String reason) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "作废中...");
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .cancelPreOrderHdr(preOrderId, reason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.refreshPreOrderDate();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void navigation(PreOrderBean preOrderBean) {
        // The four branches cover every mix of empty or non-empty address and zero or non-zero
        // coordinates, and a coordinate counts as missing when it is 0.
        String shipperAddr = "";
        if (TextUtils.isEmpty(preOrderBean.getShipperAddr()) && (preOrderBean.getShipperXLong()==0 || preOrderBean.getShipperYLati()==0) ) {
            ToastUtil.showToast("该订单收货地址不明确，无法导航");
            return;
        } else if (!TextUtils.isEmpty(preOrderBean.getShipperAddr()) && preOrderBean.getShipperXLong()!=0 && preOrderBean.getShipperYLati()!=0) {
            // Latitude comes before longitude. Example: address "A St", latitude 30.5 and
            // longitude 114.3 give destination=name:A%20St|latlng:30.5,114.3.
            shipperAddr = "baidumap://map/direction?destination=name:"
                    + Uri.encode(preOrderBean.getShipperAddr())
                    + "|latlng:" + preOrderBean.getShipperYLati()
                    + "," + preOrderBean.getShipperXLong()
                    + "&mode=driving&src=andr.baidu.openAPIdemo";
        } else if (TextUtils.isEmpty(preOrderBean.getShipperAddr()) && preOrderBean.getShipperXLong()!=0 && preOrderBean.getShipperYLati()!=0) {
            shipperAddr = "baidumap://map/direction?destination="
                    + preOrderBean.getShipperYLati() + ","
                    + preOrderBean.getShipperXLong()
                    + "&mode=driving&src=andr.baidu.openAPIdemo";
        } else if (!TextUtils.isEmpty(preOrderBean.getShipperAddr()) && (preOrderBean.getShipperXLong()==0 || preOrderBean.getShipperYLati()==0)){
            // Address only: the destination is just the encoded address.
            shipperAddr = "baidumap://map/direction?destination="
                    + Uri.encode(preOrderBean.getShipperAddr())
                    + "&mode=driving&src=andr.baidu.openAPIdemo";
        }

        // If starting the activity throws, for example because no app handles the URI, a toast is
        // shown instead of a crash.
        try {
            Intent baiduMapIntent = new Intent();
            baiduMapIntent.setData(Uri.parse(shipperAddr));
            mContext.startActivity(baiduMapIntent);
        } catch (Exception e) {
            ToastUtil.showToast("导航失败，请下载百度地图！");
        }
    }
}
