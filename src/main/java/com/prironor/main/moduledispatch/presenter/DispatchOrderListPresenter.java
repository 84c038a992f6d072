/*
 * Drives the dispatch task list: paged loading, sign-in confirmation, printing the dispatch slip
 * and opening map navigation to a consignee. Both sign-in paths end the same way on success: they
 * toast the server message, tell the view the order is done and print the slip as a first print.
 * confirmSignin attaches the device location, which the constructor asks LocationUtil to refresh.
 * Its failures go through disposeException, whose 5040 case can open a dialog that sends a
 * follow-up request. Navigation turns the bean's address and coordinates into a baidumap URI and
 * hands it to whichever app can open it.
 */
package com.prironor.main.moduledispatch.presenter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchOrderListContract;
import com.prironor.main.moduledispatch.entity.bean.DeliveryConfirm;
import com.prironor.main.moduledispatch.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.ArrayList;
import java.util.List;

public class DispatchOrderListPresenter extends BasePresenter<DispatchOrderListContract.View>
        implements DispatchOrderListContract.Presenter {

    private DispatchOrderListContract.View mView;
    private Context mContext;

    public DispatchOrderListPresenter(DispatchOrderListContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
        // Started here so that a location fix may already be available when a sign-in is
        // confirmed.
        LocationUtil.refreshLocation();
    }

    @Override
    public void queryDispatchTaskOrderData(String condition, int pageIndex, int pageRownum) {
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryDtlList4Mobile(condition, pageIndex, pageRownum)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeliveryDtlListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeliveryDtlListBean>> baseResponse) {
                        // The rows of the requested page are passed to the view as they arrive.
                        mView.showDispatchTaskOrderData(baseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void confirmSignin(final String orderId, String orderNo, String token,
                              String signinPic, String openId, String signinIdCard) {
        // Without a fix, the record still carries location fields: 0 for both coordinates and a
        // placeholder city string.
        BdLocation bdLocation;
        if (LocationUtil.isGetLocation()) {
            bdLocation = LocationUtil.ismLocation();
        } else {
            bdLocation = new BdLocation();
            bdLocation.setLatitude(0);
            bdLocation.setLongitude(0);
            bdLocation.setCity("无");
        }

        List<DeliveryConfirm> deliveryConfirms = new ArrayList<>();
        DeliveryConfirm deliveryConfirm = new DeliveryConfirm();
        deliveryConfirm.setOrderId(orderId);
        deliveryConfirm.setOrderNo(orderNo);
        // On this path the signature image goes in signatureImgUrl, and the signin picture and ID
        // card fields are sent empty.
        deliveryConfirm.setSignatureImgUrl(signinPic);
        deliveryConfirm.setSigninPic("");
        deliveryConfirm.setSigninIdcard("");
        deliveryConfirm.setConfirmXLong(String.valueOf(bdLocation.getLongitude()));
        deliveryConfirm.setConfirmYLati(String.valueOf(bdLocation.getLatitude()));
        deliveryConfirm.setConfirmCity(bdLocation.getCity());

        deliveryConfirms.add(deliveryConfirm);

        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .deliveryConfirm(token, "16601", GsonUtil.GsonString(deliveryConfirms))
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast(baseResponse.getMsg());
                        mView.afterConfirmSigninOption(orderId);
                        // false marks this as a first print, not a reprint.
                        printDiscpath(orderId, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        disposeException(e);
                    }
                })
        );
    }

    /**
     * Calls a separate endpoint that takes the order, signin picture and signature URL. Failures
     * get only the base observer's handling, not disposeException.
     */
    @Override
    public void confirmSigninAndSignatureUrl(final String orderId, String signinPic, String signatureUrl) {
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .confirmSigninAndSignatureUrl(orderId, signinPic, signatureUrl)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast(baseResponse.getMsg());
                        mView.afterConfirmSigninOption(orderId);
                        printDiscpath(orderId, false);
                    }
                })
        );
    }

    /**
     * Splits an ApiException message on '#'. With fewer than two parts, the whole message is
     * toasted. With code 5040 and a message such as "prompt#X", a dialog shows "prompt", OK sends
     * "X" to autoInsertAccountTransfer, and cancel only closes the dialog. Other codes with two or
     * more parts add nothing here, and errors that are not ApiException toast their message.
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

    @Override
    public void printDiscpath(String orderId, boolean isReprint) {
        // The progress dialog is shown and dismissed within this same call, around
        // PrintSpooler.print. It stays up only until print returns.
        DialogUtil.createProgressDialog(mContext, "提示", "正在打印...");
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintDispath(true);
        printBean.setReprint(isReprint);
        PrintSpooler printSpooler = new PrintSpooler();
        printSpooler.print(printBean);
        DialogUtil.dismissDialog();
    }

    @Override
    public void navigation(DeliveryDtlListBean bean) {
        // An empty URI means the bean has no usable destination.
        String mapUrl = getNavigationString(bean);
        if (TextUtils.isEmpty(mapUrl)) {
            ToastUtil.showToast("该运单地址不明确，无法导航");
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(mapUrl));
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException. It
        // is caught so the user gets a toast instead of a crash.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可用的地图应用，无法导航");
        }
    }

    /**
     * A coordinate pair counts as missing when either value is 0. With an address and both
     * coordinates, the URI carries the name and latlng. With coordinates alone it carries just
     * lat,lng, and with an address alone just the address; with neither the result is empty.
     * Latitude is written before longitude, so YLati 31.2 and XLong 121.5 give "31.2,121.5".
     */
    private String getNavigationString(DeliveryDtlListBean bean) {
        if (TextUtils.isEmpty(bean.consigneeAddr)
                && (bean.getConsigneeXLong() == 0 || bean.getConsigneeYLati() == 0)) {
            return "";
        } else if (!TextUtils.isEmpty(bean.consigneeAddr)
                && (bean.getConsigneeXLong() != 0 && bean.getConsigneeYLati() != 0)) {
            return String.format("baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving&src=andr.baidu.openAPIdemo", bean.getConsigneeAddr(), bean.getConsigneeYLati(), bean.getConsigneeXLong());
        } else if (TextUtils.isEmpty(bean.consigneeAddr)
                && (bean.getConsigneeXLong() != 0 && bean.getConsigneeYLati() != 0)) {
            return String.format("baidumap://map/direction?destination=%s,%s&mode=driving&src=andr.baidu.openAPIdemo", bean.getConsigneeYLati(), bean.getConsigneeXLong());
        } else if (!TextUtils.isEmpty(bean.consigneeAddr)
                && (bean.getConsigneeXLong() == 0 || bean.getConsigneeYLati() == 0)) {
            return String.format("baidumap://map/direction?destination=%s&mode=driving&src=andr.baidu.openAPIdemo", bean.getConsigneeAddr());
        }
        return "";
    }
}
