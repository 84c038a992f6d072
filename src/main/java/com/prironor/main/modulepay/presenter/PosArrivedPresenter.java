/*
 * Handles a list of orders that the view holds. It selects or clears all rows while keeping a
 * prepay total, loads the order list for the delivery-receipt module, asks which payment types are
 * allowed, and creates a payment order from the view's parameters. Each network method follows the
 * same pattern: a progress dialog, a PayService call through the scheduler and response-result
 * transformers, and dismissal on both success and error. insertPaymentOrder disables the settle
 * control while its request runs and turns it back on only if the request fails, because success
 * moves straight to payment.
 */
package com.prironor.main.modulepay.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulepay.adapter.PosArrivedAdapter;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.common.BigDecimalUtils;
import com.prironor.main.modulepay.contract.PosArrivedContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosArrivedPresenter extends BasePresenter<PosArrivedContract.View> implements PosArrivedContract.Presenter {

    private PosArrivedContract.View mView;
    private Context mContext;

    public PosArrivedPresenter(PosArrivedContract.View mView) {
        this.mView = mView;
        mContext = mView.getContext();
    }

    @Override
    public void checkChange(boolean ischeck) {
        // Selection state lives in the adapter's check map, keyed by position, while amounts come
        // from the view's order list, so the two must line up index for index.
        PosArrivedAdapter adapter = mView.getAdapter();
        List<Order> list = mView.getList();
        double dAmount = 0.00;
        int count = 0;
        // A null adapter, a null list or an empty list leaves the view untouched, so the shown
        // total and count are not reset.
        if (adapter != null && list != null && list.size() != 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                adapter.getIsCheck().put(i, ischeck);
                // The sum uses BigDecimalUtils.add. For example, with three orders of 10.5, 20 and
                // 4.25, checking all gives a total of 34.75 and a count of 3. Unchecking gives 0
                // and 0, because the sum is thrown away below.
                dAmount = BigDecimalUtils.add(dAmount, list.get(i).getPrepayAmount());
            }
            if (ischeck) {
                count = size;
            } else {
                dAmount = 0;
            }
            mView.setContent(dAmount, count);
            // Redraws the rows so the checkboxes match the map that was just changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void insertPaymentOrder() {
        // Blocks a second submit while the request runs. onError turns the control back on, while
        // onNext leaves it off and moves on to payment.
        mView.settleEnable(false);
        PaymentOrderParam mParam = mView.getPaymentOrderParam();
        DialogUtil.createProgressDialog(mContext, "温馨提示", "订单生成中...");
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .insertPaymentOrder(GsonUtil.GsonString(mParam.getList()), 3, mParam.getPayType(), mParam.getTransactionAmount())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentOrderBean> paymentOrderBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.jumpPayment(paymentOrderBeanBaseResponse.getRows());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.settleEnable(true);
                        mView.cancelLoading();
                    }
                })
        );
    }

    @Override
    public void getSignedOrderList() {
        Map<String, String> map = new HashMap<>();
        // The module parameter is the name that the cached permissions give for the
        // DELIVERY_RECEIPT code.
        map.put("module", new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.DELIVERY_RECEIPT.toString()).getName());
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        // This method also starts the view's own loading indicator, which both callbacks stop.
        mView.showLoading();
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .getSignedList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Order>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<Order>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.setListData(listBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();

                    }
                }));

    }

    @Override
    public void queryPaymentTypePermission(String dispatchId, double ChoicePrincipal) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询支付类型权限...");
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .queryPaymentTypePermission(dispatchId, ChoicePrincipal)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SystemPermission>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SystemPermission>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        // The payment types allowed for this dispatch and chosen principal become
                        // the choices in the cashier dialog.
                        mView.showCashierDialog(listBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                }));
    }

}
