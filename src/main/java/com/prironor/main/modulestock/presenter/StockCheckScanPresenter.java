/*
 * Runs the stock-check scan screen: it loads the order list for a stock check, submits single or
 * batch bar-code checks, and ends the check, all through StockService calls that are added with
 * addSubscribe. Each check response is merged into the list the view already holds by
 * updateScanItemList, which puts the checked order at the top before the view is redrawn.
 * mLastOrderBarNo is shared by the single-code paths: it is set before a request and cleared in
 * onNext or onError, so the same code cannot be sent twice while a request is pending.
 */
package com.prironor.main.modulestock.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockCheckScanContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 盘点扫描
 */
public class StockCheckScanPresenter extends BaseScanPresenter<StockCheckScanContract.View> implements StockCheckScanContract.Presenter {

    // Bar code of the request in progress, used to block duplicate submissions
    private String mLastOrderBarNo = "";

    private StockCheckScanContract.View mView;

    private Context mContext;

    /**
     * The view supplies the Context for the base class and for the progress dialogs; the scan
     * manager and receiver are handed to BaseScanPresenter unchanged.
     */
    public StockCheckScanPresenter(StockCheckScanContract.View view,
                                   ScanManager manager, BroadcastReceiver receiver) {
        super(view.getContext(), manager, receiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getStockOrderList(String stockId, int pageIndex, int limit) {
        // An empty stock ID shows a toast and returns before any dialog or request is made.
        if (TextUtils.isEmpty(stockId)) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        // The dialog is closed in onNext once the rows arrive.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(StockService.class)
                .selectStockOrderList(stockId,
                        "stockCheckHdr",
                        pageIndex, limit)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockOrderBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();

                        List<StockOrderBean> stockOrderBeanList = listBaseResponse.getRows();

                        // Each bucket is sized to the full row count, so adding never has to grow
                        // it.
                        List<StockOrderBean> vacantList = new ArrayList<>(stockOrderBeanList.size());
                        List<StockOrderBean> underList = new ArrayList<>(stockOrderBeanList.size());
                        List<StockOrderBean> finishList = new ArrayList<>(stockOrderBeanList.size());

                        // With a stock quantity of 5, a real quantity of 0 goes to the vacant
                        // bucket, 3 goes to the under bucket, and 5 goes to the finish bucket; any
                        // value not matched by the first two tests, including 7 or a negative
                        // count, also lands in finish.
                        for (StockOrderBean stockOrderBean : stockOrderBeanList) {
                            if (stockOrderBean.getRealQty() == 0) {
                                vacantList.add(stockOrderBean);
                            } else if (stockOrderBean.getRealQty() > 0
                                    && stockOrderBean.getRealQty() < stockOrderBean.getStockQty()) {
                                underList.add(stockOrderBean);
                            } else {
                                finishList.add(stockOrderBean);
                            }
                        }

                        // The rows are rebuilt in the order partly counted, then not counted, then
                        // the rest, keeping server order within each group; underList is reused as
                        // the result.
                        underList.addAll(vacantList);
                        underList.addAll(finishList);

                        // The server total is passed on with the reordered page, unlike the scan
                        // paths, which pass 0.
                        mView.showStockOrderList(underList, listBaseResponse.getTotal());
                    }
                }));
    }

    @Override
    public void stockFinish(String stockId) {
        if (TextUtils.isEmpty(stockId)) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        // The dialog stays up until the finish call succeeds; finishThis then closes the screen
        // and the returned rows are ignored.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在结束盘点...");
        addSubscribe(RetrofitUtil.init().create(StockService.class)
                .finishStockCheck(stockId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> response) {

                        DialogUtil.dismissDialog();

                        mView.finishThis();
                    }
                }));
    }

    /**
     * @Description 盘点扫描
     */
    @Override
    public void stockCheckScan() {
        // The stock ID and bar code both come from the view's current parameter, and both must be
        // non-empty before the guard and the request.
        StockCheckScanParam stockScanParam = mView.getStockScanParam();
        if (TextUtils.isEmpty(stockScanParam.getStockId())) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        if (TextUtils.isEmpty(stockScanParam.getOrderBarNo())) {
            ToastUtil.showToast("请输入标签号");
            return;
        }
        // A bar code equal to the one still in flight is rejected, so repeated scans of one label
        // while waiting do not send a second request.
        if (mLastOrderBarNo.equals(stockScanParam.getOrderBarNo())) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        if (!TextUtils.isEmpty(stockScanParam.getOrderBarNo())) {
            mLastOrderBarNo = stockScanParam.getOrderBarNo();
        }
        // An isScan of 0 sends one type code, and any other value sends the other.
        addSubscribe(RetrofitUtil.init().create(StockService.class)
                .checkStockCheckHdr(
                        stockScanParam.getOrderBarNo(),
                        stockScanParam.getStockId(),
                        stockScanParam.getIsScan() == 0 ? "43303" : "43302")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockOrderBean> response) {

                        DialogUtil.dismissDialog();

                        // The guard is reset first so the same label can be scanned again after
                        // this response.
                        mLastOrderBarNo = "";

                        // The view's own list is modified in place by updateScanItemList and then
                        // handed back for display.
                        List<StockOrderBean> stockOrderList = mView.getStockOrderList();
                        List<StockOrderBean> list = updateScanItemList(stockOrderList, response.getRows());

                        mView.showStockOrderList(list, 0);

                        mView.clearOrderBarNo();

                        mView.playSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Clearing on failure too lets the user retry the same bar code after an
                        // error.
                        mLastOrderBarNo = "";

                        mView.playErrorSound();
                    }
                }));
    }

    /**
     * Moves the checked order to the front of the list and returns the same list object. Orders
     * match by order number with spaces trimmed. If a match is found it is removed and the new
     * entry goes in at index 0; otherwise the entry is just inserted at index 0. For example, [A,
     * B, C] with a new B becomes [B', A, C], and with a new D becomes [D, A, B, C].
     */
    private List<StockOrderBean> updateScanItemList(List<StockOrderBean> stockOrderBeanList,
                                                    StockOrderBean stockOrderBean) {
        int itemTag = -1;
        if (stockOrderBeanList.size() > 0) {
            for (int i = 0; i < stockOrderBeanList.size(); i++) {
                // The loop stops at the first match, so only one existing entry is ever replaced.
                if (stockOrderBeanList.get(i).getOrderNo().trim().equals(stockOrderBean.getOrderNo().trim())) {
                    itemTag = i;
                    break;
                }
            }

            if (itemTag >= 0) {
                stockOrderBeanList.remove(itemTag);
                stockOrderBeanList.add(0, stockOrderBean);
            } else {
                stockOrderBeanList.add(0, stockOrderBean);
            }
        } else {
            // With an empty list the entry is appended, which puts it in the same first position
            // as the other branches.
            stockOrderBeanList.add(stockOrderBean);
        }
        return stockOrderBeanList;
    }

    /**
     * @Description 根据运单号盘点
     */
    @Override
    public void stockByOrderNo(String orderBarNo) {
        // Same flow as stockCheckScan, but the bar code comes from the argument rather than from
        // the view's parameter, and an empty code is not rejected first.
        StockCheckScanParam stockScanParam = mView.getStockScanParam();
        if (TextUtils.isEmpty(stockScanParam.getStockId())) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        if (mLastOrderBarNo.equals(orderBarNo)) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        // An empty code is not stored, so it does not become the value the duplicate guard
        // compares against.
        if (!TextUtils.isEmpty(orderBarNo)) {
            mLastOrderBarNo = orderBarNo;
        }
        addSubscribe(RetrofitUtil.init().create(StockService.class)
                .checkStockCheckHdr(
                        orderBarNo,
                        stockScanParam.getStockId(),
                        stockScanParam.getIsScan() == 0 ? "43303" : "43302")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockOrderBean> response) {

                        DialogUtil.dismissDialog();

                        mLastOrderBarNo = "";

                        List<StockOrderBean> stockOrderList = mView.getStockOrderList();
                        List<StockOrderBean> list = updateScanItemList(stockOrderList, response.getRows());

                        mView.showStockOrderList(list, 0);

                        mView.clearOrderBarNo();

                        mView.playSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mLastOrderBarNo = "";

                        mView.playErrorSound();
                    }
                }));
    }

    @Override
    public void stockByOrderNos(String orderBarNos) {
        // The batch path has no duplicate guard and always sends the same type code, whatever the
        // view's isScan value is.
        StockCheckScanParam stockScanParam = mView.getStockScanParam();
        if (TextUtils.isEmpty(stockScanParam.getStockId())) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(StockService.class)
                .batchCheckStockCheckHdr(orderBarNos,
                        stockScanParam.getStockId(),
                        "43303")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockOrderBean>> response) {

                        DialogUtil.dismissDialog();

                        List<StockOrderBean> stockOrderBeanList = response.getRows();

                        List<StockOrderBean> scanItemList = mView.getStockOrderList();
                        List<StockOrderBean> list = scanItemList;
                        // Each returned order is applied in turn, so the last one ends up first.
                        // Returned rows [X, Y] applied to [A] give [X, A] and then [Y, X, A].
                        for (StockOrderBean stockOrderBean : stockOrderBeanList) {
                            list = updateScanItemList(list, stockOrderBean);
                        }

                        // 0 is passed as the total here, as in the single-scan paths.
                        mView.showStockOrderList(list, 0);

                        mView.clearOrderBarNo();

                        mView.playSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mLastOrderBarNo = "";

                        mView.playErrorSound();
                    }
                }));
    }
}
