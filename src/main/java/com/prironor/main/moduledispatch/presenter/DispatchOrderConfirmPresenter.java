/*
 * Submits a delivery sign-in confirmation and handles the server's error replies, one of which
 * offers a follow-up request. confirm wraps one DeliveryConfirm in a list, serialises it to JSON
 * and posts it with the token and code 16601; on success it toasts the server message and tells
 * the view. On failure the base observer handles the error first, and then disposeException
 * decides what extra feedback to give. For code 5040 that feedback is a confirm dialog whose OK
 * button sends a second request through the common service.
 */
package com.prironor.main.moduledispatch.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.ApiException;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchOrderConfirmContract;
import com.prironor.main.moduledispatch.entity.bean.DeliveryConfirm;

import java.util.ArrayList;
import java.util.List;

public class DispatchOrderConfirmPresenter extends BasePresenter<DispatchOrderConfirmContract.View>
        implements DispatchOrderConfirmContract.Presenter{

    public Context mContext;
    public DispatchOrderConfirmContract.View mView;

    public DispatchOrderConfirmPresenter(DispatchOrderConfirmContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void confirm(String orderId, String orderNo, String token,
                        String signinPic, String signinIdCard, String amount) {
        // The service takes a JSON array, even though each call confirms only one order.
        List<DeliveryConfirm> deliveryConfirms = new ArrayList<>();
        DeliveryConfirm deliveryConfirm = new DeliveryConfirm();
        deliveryConfirm.setOrderId(orderId);
        deliveryConfirm.setOrderNo(orderNo);
        deliveryConfirm.setSigninPic(signinPic);
        deliveryConfirm.setSigninIdcard(signinIdCard);
        deliveryConfirm.setAmountCcf(amount);
        deliveryConfirms.add(deliveryConfirm);

        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .deliveryConfirm(token, "16601", GsonUtil.GsonString(deliveryConfirms))
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast(baseResponse.getMsg());
                        mView.confirmSignSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the extra dialog or toast that
                        // disposeException may add.
                        super.onError(e, true);
                        disposeException(e);
                    }
                }));
    }

    /**
     * ApiException messages are read as text split on '#'. With fewer than two parts, the whole
     * message is toasted. With code 5040 and a message such as "prompt#X", a dialog shows
     * "prompt", OK sends "X" to autoInsertAccountTransfer, and cancel only closes the dialog.
     * Other codes with two or more parts get nothing further here, and errors that are not
     * ApiException toast their message.
     */
    private void disposeException(Throwable e) {
        if (e == null) {
            return;
        }

        if (e instanceof ApiException) {

            String errCode = ((ApiException) e).getCode();
            String [] errMessage = e.getMessage().split("#");

            if (errMessage.length < 2) {
                ToastUtil.showToast(e.getMessage());
                return;
            }
            if ("5040".equals(errCode)) {
                DialogUtil.createSecondDialog(mView.getContext(), errMessage[0], "确定", "取消", new DialogCallback() {
                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                        // Registered through addSubscribe like the first request. Only a non-empty
                        // server message is toasted.
                        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                                .autoInsertAccountTransfer(errMessage[1])
                                .compose(RxObservableUtil.rxSchedulerHelper())
                                .compose(RxObservableUtil.handleResponseResult())
                                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                                    @Override
                                    public void onNext(BaseResponse<Object> baseResponse) {
                                        if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                                            ToastUtil.showToast( baseResponse.getMsg());
                                        }
                                    }
                                })
                        );
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        } else {
            ToastUtil.showToast( e.getMessage());
        }
    }
}
