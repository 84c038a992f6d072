/*
 * Backs the delivery receipt settlement screen. It keeps the select-all marks and the payable
 * total in step with the view's list, checks and places a payment order, loads the unsigned order
 * list, and fetches payment type permissions for the cashier dialog. Each server call follows the
 * same order: show a progress dialog, build a PayService call through RetrofitUtil, apply the two
 * RxObservableUtil transformers, subscribe with a BaseObserver bound to the view, and pass the
 * subscription to addSubscribe. Both onNext and onError dismiss the dialog, and onError first runs
 * BaseObserver's own handling.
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
import com.prironor.main.modulepay.adapter.DeliveryReceiptAdapter;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.common.BigDecimalUtils;
import com.prironor.main.modulepay.contract.DeliveryReceiptContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.entity.SystemPermission;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

/**
 * 回单结算的实现类
 *
 */
public class DeliveryReceiptPresenter extends BasePresenter<DeliveryReceiptContract.View> implements DeliveryReceiptContract.Presenter {
    private DeliveryReceiptContract.View mView;
    private Context mContext;

    /**
     * The context is read from the view once here and reused for every progress dialog this
     * presenter opens.
     */
    public DeliveryReceiptPresenter(DeliveryReceiptContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    /**
     * 全选操作
     *
     * @param isCheck
     */
    @Override
    public void checkChange(boolean isCheck) {
        DeliveryReceiptAdapter adapter = mView.getAdapter();
        List<Order> list = mView.getList();
        // When the view has no adapter or an empty list, nothing changes and setContent is not
        // called.
        if (adapter == null || list == null || list.size() == 0)
            return;
        int size = list.size();
        double totalPrepayAmount = 0;
        // Writes the new state into the adapter's check map for every row position, unchecking
        // included, and sums each order's prepay amount through BigDecimalUtils.add.
        for (int i = 0; i < size; i++) {
            adapter.getIsCheck().put(i, isCheck);
            totalPrepayAmount = BigDecimalUtils.add(totalPrepayAmount, list.get(i).getPrepayAmount());
        }
        // 判断是否选中, 若ischecked = false;则支付金额和支付单数设置为0
        if (!isCheck) {
            totalPrepayAmount = 0;
            size = 0;
        }
        // For three orders with prepay amounts 10.5, 20 and 5, checking sends 35.5 and 3 to
        // setContent. Unchecking clears every mark and sends 0 and 0.
        mView.setContent(totalPrepayAmount, size);
        // The adapter is refreshed after the totals are set, so the rows redraw from the updated
        // check map.
        adapter.notifyDataSetChanged();
    }

    /**
     * 下单
     */
    @Override
    public void insertPaymentOrder() {
        // Settle is disabled before validation and the request, so a repeated tap cannot place a
        // second order. A failed check and onError turn it back on; onNext leaves it off while
        // the view goes to payment.
        mView.settleEnable(false);
        PaymentOrderParam orderParam = mView.getPaymentOrderParam();
        // An amount equal to the total passes. For a total of 100, an amount of 100 is sent and
        // 100.01 is refused with a toast; the button comes back on because no request is made.
        if (orderParam.getTransactionAmount() > orderParam.getTotalAmount()) {
            ToastUtil.showToast("支付金额不允许大于总金额");
            mView.settleEnable(true);
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "订单生成中...");
        // The selected orders are sent as a Gson JSON string of the param's list, together with
        // the fixed value 2, the pay type and the transaction amount.
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .insertPaymentOrder(GsonUtil.GsonString(orderParam.getList()), 2,
                        orderParam.getPayType(), orderParam.getTransactionAmount())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<PaymentOrderBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentOrderBean> response) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.jumpPayment(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.settleEnable(true);
                        mView.cancelLoading();
                    }
                }));
    }

    /**
     * 获取未签收订单列表
     */
    @Override
    public void getSignOrderList() {
        QuerySignOrderParam orderParam = mView.getSignOrderParam();
        Map<String, String> map;
        // The module name comes from the cached permission entry for the DELIVERY_RECEIPT menu
        // code. If that lookup returns null, getName throws a NullPointerException, which the
        // catch below handles.
        try {
            // 查询时增加一个模块参数
            String moduleName = new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.DELIVERY_RECEIPT.toString()).getName();
            orderParam.setModule(moduleName);
            map = ConvertMapUtils.objectToMap(orderParam);
        } catch (Exception e) {
            // A failed lookup or a failed map conversion stops the query before any dialog opens:
            // it logs the error, shows a toast and reports the exception to Bugly.
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // Both the progress dialog and the view's own loading indicator start here, and both are
        // closed in onNext and onError.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        mView.showLoading();
        addSubscribe(RetrofitUtil.init().create(PayService.class).getNoSignList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<Order>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Order>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<Order>> response) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        // A null or empty result leaves the view's current list in place rather
                        // than clearing it.
                        if (response.getRows() != null && response.getRows().size() > 0) {
                            mView.setListData(response.getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                    }
                }));
    }

    /**
     * 查询收银员/网点 收款权限
     *
     * @param orgCode         id
     * @param repaymentAmount 支付金额
     */
    @Override
    public void queryPaymentTypePermission(String orgCode, double repaymentAmount) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询支付类型权限...");
        // The organisation code and the amount go to the server unchanged. The returned permission
        // rows open the cashier dialog with no null or empty check here.
        addSubscribe(RetrofitUtil.init().create(PayService.class).queryPaymentTypePermission(orgCode, repaymentAmount)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<SystemPermission>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SystemPermission>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SystemPermission>> response) {
                        DialogUtil.dismissDialog();
                        mView.cancelLoading();
                        mView.showCashierDialog(response.getRows());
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
