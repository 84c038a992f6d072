/*
 * Loads one pre-order by id for the detail view and opens driving directions to its shipper in
 * Baidu Maps through a baidumap URI. getNavigationString picks the URI form from the data present:
 * address with coordinates, coordinates only or address only. navigation shows a toast when no URI
 * can be built and another when starting the intent fails.
 */
package com.prironor.main.modulepreorder.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.contract.PreOrderDetailsContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import io.reactivex.disposables.Disposable;

/**
 * 预订单详情
 *
 */
public class PreOrderDetailsPresenter extends BasePresenter<PreOrderDetailsContract.View>
        implements PreOrderDetailsContract.Presenter {

    private PreOrderDetailsContract.View mView;

    public PreOrderDetailsPresenter(PreOrderDetailsContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectPreOrder(String preorderId) {
        // The response's rows hold a single PreOrderBean, not a list. BaseObserver gets the view
        // for its own progress and error handling.
        Disposable disposable = RetrofitUtil.init().create(PreOrderService.class)
                .selectPreOrderHdrByPreOrderId(preorderId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PreOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PreOrderBean> response) {
                        PreOrderDetailsPresenter.this.mView.showPreOrder(response.getRows());
                    }

                });
        // Registered so the base presenter can cancel the request.
        addSubscribe(disposable);
    }

    @Override
    public void navigation(PreOrderBean preOrder) {
        String uri = getNavigationString(preOrder);
        // An empty string means there is neither an address nor a full coordinate pair.
        if (TextUtils.isEmpty(uri)) {
            ToastUtil.showToast("该订单收货地址不明确，无法导航");
        } else {
            try {
                // The intent carries only the URI, so Android picks the app by the baidumap
                // scheme. If no app handles it, the exception lands in the catch and shows the
                // Baidu Maps toast.
                Intent intent = new Intent();
                intent.setData(Uri.parse(uri));
                mView.getContext().startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast("导航失败，请下载百度地图！");
            }
        }
    }

    private String getNavigationString(PreOrderBean preOrder) {
        // A coordinate equal to 0 counts as missing, so a usable pair needs both values non-zero.
        if (TextUtils.isEmpty(preOrder.getShipperAddr())
                && (preOrder.getShipperXLong() == 0 || preOrder.getShipperYLati() == 0)) {
            return "";
        }
        if (!TextUtils.isEmpty(preOrder.getShipperAddr())
                && preOrder.getShipperXLong() != 0
                && preOrder.getShipperYLati() != 0) {
            // Latitude comes before longitude and the address is URI-encoded. For example, address
            // X, latitude 31.2 and longitude 121.5 give destination=name:X|latlng:31.2,121.5.
            return String.format("baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving&src=andr.baidu.openAPIdemo",
                    Uri.encode(preOrder.getShipperAddr()), preOrder.getShipperYLati(), preOrder.getShipperXLong());
        }
        if (TextUtils.isEmpty(preOrder.getShipperAddr())
                && preOrder.getShipperXLong() != 0
                && preOrder.getShipperYLati() != 0) {
            // Coordinates only: the destination is just "lat,long", for example 31.2,121.5.
            return String.format("baidumap://map/direction?destination=%s,%s&mode=driving&src=andr.baidu.openAPIdemo",
                    preOrder.getShipperYLati(), preOrder.getShipperXLong());
        }
        if (!TextUtils.isEmpty(preOrder.getShipperAddr())
                && (preOrder.getShipperXLong() == 0 || preOrder.getShipperYLati() == 0)) {
            // Address only: the encoded address alone is the destination, and Baidu Maps resolves
            // it.
            return String.format("baidumap://map/direction?destination=%s&mode=driving&src=andr.baidu.openAPIdemo",
                    Uri.encode(preOrder.getShipperAddr()));
        }
        return "";
    }

}
