/*
 * Drives the shipper receipt screen: it selects or clears every listed order and reports the
 * selected total and count, loads the order list, asks the server which payment types are allowed
 * for an amount, and creates a payment order. Each network call goes through the same Retrofit/Rx
 * chain and is registered with addSubscribe so the base presenter can dispose it. Each call also
 * shows a progress dialog that is dismissed in both onNext and onError. The View supplies request
 * parameters, the list and the adapter, and receives every result and loading-state change.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulepay.adapter.ShipperReceiptAdapter;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.common.BigDecimalUtils;
import com.prironor.main.modulepay.contract.ShipperReceiptContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class ShipperReceiptPresenter extends BasePresenter<ShipperReceiptContract.View> implements ShipperReceiptContract.Presenter {

    /**
     * Taken from the view at construction and used only as the host for progress dialogs.
     */
    private Context mContext;
    private ShipperReceiptContract.View mView;

    /**
     * The view must already be able to return a Context here, because it is read once and kept.
     */
    public ShipperReceiptPresenter(ShipperReceiptContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }


    @Override
    public void checkChange(boolean isChoose) {
        ShipperReceiptAdapter adapter = mView.getAdapter();
        List<Order> data = mView.getList();
        // A missing adapter or list, or an empty list, makes the call do nothing, so the totals
        // already on screen are left as they were.
        if (adapter != null && data != null && data.size() != 0) {
            int size = data.size();
            double mTotal = 0;
            double mSum = 0;
            int mCount = 0;
            // The prepaid sum always covers every row but is shown only when selecting. For
            // example, amounts 10.5 and 4.5 give setContent(15.0, 2) when isChoose is true and
            // setContent(0, 0) when it is false.
            for (int i = 0; i < size; i++) {
                adapter.getIsCheck().put(i, isChoose);
                mSum = BigDecimalUtils.add(mSum, data.get(i).getPrepayAmount());
            }
            if (isChoose) {
                //全部选中
                mTotal = mSum;
                mCount = size;
            }
            //显示内容
            mView.setContent(mTotal, mCount);
            // The checkboxes are redrawn from the check map, which is only updated in place above.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void insertPaymentOrder() {
        // The settle button stays disabled while the order is created, so repeated taps cannot
        // send duplicate requests. It is re-enabled only on error, because on success the view
        // moves on to payment.
        mView.settleEnable(false);
        PaymentOrderParam param = mView.getPaymentOrderParam();
        DialogUtil.createProgressDialog(mContext, "温馨提示", "订单生成中...");
        // The selected orders go to the server as one JSON string, together with the pay type and
        // amount from the view's parameter object.
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .insertPaymentOrder(GsonUtil.GsonString(param.getList()), 1, param.getPayType(), param.getTransactionAmount())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentOrderBean> data) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.jumpPayment(data.getRows());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Calling super first lets the base observer handle the error before this
                        // presenter restores the dialog, the button and the loading state.
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                        mView.settleEnable(true);
                        mView.cancelLoading();
                    }
                })
        );

    }

    @Override
    public void getShipperOrderList() {
        // The module field is filled from the cached permission entry for the shipper receipt menu
        // before the object is flattened into query parameters.
        QuerySignOrderParam param = mView.getSignOrderParam();
        Map<String, String> params;
        try {
            param.setModule(new PermissionAccess(X.app()).
                    getPermissionByCode(MenuPressionStatus.SHIPPER_RECEIPT.toString()).getName());
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        mView.showLoading();
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .getShipperOrderList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Order>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<Order>> data) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.setListData(data.getRows());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                })
        );
    }

    @Override
    public void queryPaymentTypePermission(String menuId, double transactionAmount) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询支付类型权限...");
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .queryPaymentTypePermission(menuId, transactionAmount)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SystemPermission>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SystemPermission>> data) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.showCashierDialog(data.getRows());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                })
        );
    }



}
