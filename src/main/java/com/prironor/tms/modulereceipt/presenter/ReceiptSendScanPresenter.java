/*
 * Loads the details of a transfer receipt, merges them with the order receipts that can still be
 * sent, and lets the view load receipts onto the transfer, unload them, and send it.
 * getTransferDtl starts a chain: its result is the already-loaded set, which getOrderReceiptList
 * combines with a second request before the merged list is shown. loadReceiptDtl and
 * unLoadReceiptDtl call the server first and update the view's local list only after success.
 * Every request is registered through addSubscribe and reads the view's current
 * TransferReceiptBean.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferHdrAndDtl;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiptSendScanPresenter
        extends BaseScanPresenter<ReceiptSendScanContract.View>
        implements ReceiptSendScanContract.Presenter {

    /**
     * Kept for the view-specific calls the callbacks need, such as getTransferReceipt,
     * getLocalDate and showTransferDtlList.
     */
    private ReceiptSendScanContract.View mView;
    /**
     * The view's context, used as the owner of the error message dialogs.
     */
    private Context mContext;

    /**
     * The view must already provide a context here, because it is passed on to the base scan
     * presenter along with the scan manager and receiver.
     */
    public ReceiptSendScanPresenter(ReceiptSendScanContract.View view, ScanManager mScanManager, BroadcastReceiver mScanReceiver) {
        super(view.getContext(), mScanManager, mScanReceiver);
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void getTransferDtl(String receiptId) {
        // The second request starts only inside onNext, so the candidate list is fetched only
        // after the loaded details arrive successfully.
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .getTransferReceiptAndDtl(receiptId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransferHdrAndDtl>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransferHdrAndDtl> transferHdrAndDtlBaseResponse) {
                        List<TransferDtlBean> loadList = transferHdrAndDtlBaseResponse.getRows().getTransferReceiptDtls();
                        getOrderReceiptList(loadList);
                    }
                })
        );
    }

    /**
     * The query uses the arrived department of the view's transfer receipt and the fixed value
     * "receiptBillToSend"; loadList is captured by the callback until the rows arrive.
     */
    private void getOrderReceiptList(List<TransferDtlBean> loadList) {
        TransferReceiptBean transferReceiptBean = mView.getTransferReceipt();
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .getOrderReceiptList(transferReceiptBean.getArrivedDeptId(), "receiptBillToSend")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferDtlBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferDtlBean>> listBaseResponse) {
                        mergeDateList(loadList, listBaseResponse.getRows());
                    }
                })
        );
    }

    /**
     * Builds a new list with fetched rows first and loaded details after them, each detail flagged
     * isLoaded "1"; null or empty inputs are skipped, so two empty inputs show an empty list.
     * Example: rows [A,B] and loadList [C] give [A,B,C], where only C is flagged here and A and B
     * keep their own flags.
     */
    private void mergeDateList(List<TransferDtlBean> loadList, List<TransferDtlBean> rows) {
        List<TransferDtlBean> list = new ArrayList<>();
        if (rows != null && rows.size() > 0) {
            list.addAll(rows);
        }
        if (loadList != null && loadList.size() > 0) {
            for (TransferDtlBean s : loadList) {
                s.setIsLoaded("1");
            }
            list.addAll(loadList);
        }
        mView.showTransferDtlList(list);
    }

    @Override
    public void loadReceiptDtl(String orders) {
        TransferReceiptBean transferReceipt = mView.getTransferReceipt();
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .createTransferReceiptDtl(transferReceipt.getTransferId(), orders,"receiptBill")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        mergeDateListByIds(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                })
        );
    }

    @Override
    public void unLoadReceiptDtl(String orders, String receiptOrderNo) {
        TransferReceiptBean transferReceipt = mView.getTransferReceipt();
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .delTransferReceiptDtl(transferReceipt.getTransferId(), orders,"receiptBill")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        deleteDateListByIds(receiptOrderNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                })
        );
    }

    @Override
    public void sendTransfer() {
        TransferReceiptBean transferReceipt = mView.getTransferReceipt();
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .sendTransfer(transferReceipt.getTransferId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast("发出成功");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                })
        );
    }

    /**
     * Splits the view's local list by isLoaded "1". Not-loaded entries whose receiptOrderId
     * matches an id are flagged loaded, deselected and inserted at the front, and previously
     * loaded entries go last. Example: local [A(0),B(1),C(0),D(0)] with orders "C,D" gives
     * [D,C,A,B], because each match is inserted at index 0, which reverses the order of the
     * matches.
     */
    private void mergeDateListByIds(String orders) {
        // Ids are compared exactly, so spaces around the commas would prevent a match.
        String[] receiptIds = orders.split(",");
        List<TransferDtlBean> tempList = new ArrayList<>();
        List<TransferDtlBean> isLoadList = new ArrayList<>();
        List<TransferDtlBean> noLoadList = new ArrayList<>();
        List<TransferDtlBean> localDate = mView.getLocalDate();
        for (TransferDtlBean data : localDate) {
            if ("1".equals(data.getIsLoaded())) {
                isLoadList.add(data);
            } else {
                noLoadList.add(data);
            }
        }
        // 将刚装载的单据排在前面
        for (TransferDtlBean bean : noLoadList) {
            boolean isJustLoaded = false;
            for (String receiptId : receiptIds) {
                if (receiptId.equals(bean.getReceiptOrderId())) {
                    bean.setIsLoaded("1");
                    bean.setSelect(false);
                    isJustLoaded = true;
                }
            }
            if (isJustLoaded) {
                tempList.add(0, bean);
            } else {
                tempList.add(bean);
            }
        }
        // 将已装载的单据数据一并放入list集合中
        tempList.addAll(isLoadList);
        mView.showTransferDtlList(tempList);
    }

    /**
     * Resets isLoaded to "0" on the first entry with an equal receiptOrderNo, then redisplays the
     * same list object without reordering it; every bean checked before the match must have a
     * non-null receipt order number.
     */
    private void deleteDateListByIds(String receiptOrderNo) {
        List<TransferDtlBean> localDate = mView.getLocalDate();
        for (TransferDtlBean bean : localDate) {
            if (bean.getReceiptOrderNo().equals(receiptOrderNo)) {
                bean.setIsLoaded("0");
                break;
            }
        }
        mView.showTransferDtlList(localDate);
    }
}
