/*
 * Sends a scanned move-order barcode to the dispatch service and keeps the view's scanned list
 * with the newest scan first. orderMoveScanByOrderBarNo checks the number and blocks a repeat of
 * the number whose request is still pending. It then subscribes through the base presenter. When
 * the reply carries an order number, the returned bean is merged into the list read from the view,
 * the list is shown again and the success sound plays. mLastOrderBarNo is the only state shared
 * between the call and its callbacks.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DeliveryOrderScanContract;
import com.prironor.main.moduledispatch.entity.bean.DeliveryOrderBean;

import java.util.List;

public class DeliveryOrderScanPresenter extends BaseScanPresenter<DeliveryOrderScanContract.View>
        implements DeliveryOrderScanContract.Presenter {

    private DeliveryOrderScanContract.View mView;

    /**
     * Number of the request still in flight; empty means none is pending. Only the most recent
     * number is held, so a different barcode can be sent while an earlier one is pending, and it
     * replaces the earlier one here.
     */
    private String mLastOrderBarNo = "";

    public DeliveryOrderScanPresenter(DeliveryOrderScanContract.View view,
                                      ScanManager scanManager,
                                      BroadcastReceiver br) {
        super(view.getContext(), scanManager, br);
        this.mView = view;
    }

    @Override
    public void orderMoveScanByOrderBarNo(String orderBarNo, String type) {
        if (TextUtils.isEmpty(orderBarNo)) {
            ToastUtil.showToast("移货单号不能为空");
            return;
        }
        // The same barcode is rejected only until its reply or error clears the field; after that,
        // rescanning it sends a new request.
        if (mLastOrderBarNo.equals(orderBarNo)) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        mLastOrderBarNo = orderBarNo;
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .addScanInfo(orderBarNo, type)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DeliveryOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DeliveryOrderBean> baseResponse) {
                        // Cleared before the payload is checked, so a reply without an order still
                        // unlocks rescanning.
                        mLastOrderBarNo = "";
                        DeliveryOrderBean scanOrderData = baseResponse.getRows();
                        if (scanOrderData != null && !TextUtils.isEmpty(scanOrderData.getOrderNo())) {
                            List<DeliveryOrderBean> list = mView.getOrderMoveList();
                            List<DeliveryOrderBean> updateList = updateScanItemList(list, scanOrderData);
                            mView.showOrderMoveList(updateList);
                            mView.playSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLastOrderBarNo = "";
                        mView.playErrorSound();
                    }
                })
        );
    }

    /**
     * Edits the view's list in place and returns that same list. An entry with the same trimmed
     * order number is removed, and the new bean goes to the front. For example, [A, B, C] scanned
     * with B gives [B, A, C], scanned with D gives [D, A, B, C], and an empty list gives [D].
     */
    private List<DeliveryOrderBean> updateScanItemList(List<DeliveryOrderBean> list, DeliveryOrderBean newScanOrderItem) {
        if (list.size() > 0) {
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getOrderNo().trim().equals(newScanOrderItem.getOrderNo().trim())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                list.remove(index);
                list.add(0, newScanOrderItem);
            } else {
                list.add(0, newScanOrderItem);
            }
        } else {
            list.add(newScanOrderItem);
        }
        return list;
    }
}
