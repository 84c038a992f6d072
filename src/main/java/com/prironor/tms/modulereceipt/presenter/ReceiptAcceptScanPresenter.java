/*
 * Drives accepting receipts within one transfer batch, reading the batch id and the detail lines
 * back from the view each time instead of storing them. getTransferDtlList loads the lines;
 * receiveTransfer accepts every selected line and then reloads, while receiveTransferByOrderNo
 * accepts the single line matching a scanned order number and updates it locally.
 * sendBackOrderReceipt returns receipts with the batch id filled in. Both accept paths build their
 * request with one of two overloaded orderReceiptForAuthParam helpers, and every request path
 * converts its param to a map, reporting conversion failures by toast and to Bugly.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptAcceptScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.param.OrderReceiptForAuthParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReceiptAcceptScanPresenter extends BaseScanPresenter<ReceiptAcceptScanContract.View> implements ReceiptAcceptScanContract.Presenter {

    private ReceiptAcceptScanContract.View mView;
    private Context mContext;

    public ReceiptAcceptScanPresenter(ReceiptAcceptScanContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        this.mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTransferDtlList() {
        // Loads all detail lines of the batch whose id the view holds; the second argument is sent
        // as an empty string.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .getTransferDtlList(mView.getTransferId(), "")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferDtlBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferDtlBean>> response) {
                        DialogUtil.dismissDialog();
                        // Only the rows are passed on; this screen shows the whole batch, so the
                        // total is not used.
                        mView.showTransferDtlList(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After base handling the view is told to end refreshing; unlike the list
                        // presenters, this error path does not call dismissDialog.
                        mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void receiveTransferByOrderNo(String receiptOrderNo) {
        // 转换请求参数
        OrderReceiptForAuthParam param = orderReceiptForAuthParam(mView.getTransferDtlBean(), mView.getTransferId(), receiptOrderNo);
        // The three-argument builder adds at most one id, that of the first line whose order
        // number equals the scan, so an empty id string means the scanned order is not in this
        // batch and no request is sent.
        if (TextUtils.isEmpty(param.getReceiptOrderIds())) {
            ToastUtil.showToast("该回单运单在该批次不存在!");
            return;
        }
        Map<String, String> map;
        // A failed conversion shows a toast, goes to Bugly and stops before the request.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("接收参数转换异常");
            CrashReport.postCatchedException(e);
            return;
        }

        // 请求服务端，接收回单
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .receiveTransfer(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // 重置列表状态
                        refreshDateListByIds(receiptOrderNo);
                        // The list is updated locally instead of being reloaded, then the order
                        // number input is cleared so the next scan starts from an empty field.
                        mView.clearOrderBarNoEt();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler is called with a true flag, then the server's message
                        // is shown in a dialog with only an OK button.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                })
        );
    }

    /**
     * Sets isLoaded to "0" on the first line whose receipt order number equals the accepted one
     * and hands the same list back to the view to redraw; for lines numbered A, B and C, accepting
     * B changes only B's flag, and no server call is made.
     */
    private void refreshDateListByIds(String receiptOrderNo) {
        List<TransferDtlBean> dataList = mView.getTransferDtlBean();
        for (TransferDtlBean data : dataList) {
            if (data.getReceiptOrderNo().equals(receiptOrderNo)) {
                data.setIsLoaded("0");
                break;
            }
        }
        mView.showTransferDtlList(dataList);
    }

    @Override
    public void receiveTransfer() {
        // 转换请求参数
        OrderReceiptForAuthParam param = orderReceiptForAuthParam(mView.getTransferDtlBean(), mView.getTransferId());
        // The two-argument builder collects the selected lines, so an empty id string means
        // nothing is selected and the user is asked to choose.
        if (TextUtils.isEmpty(param.getReceiptOrderIds())) {
            ToastUtil.showToast("请选择回单运单!");
            return;
        }
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("接收参数转换异常");
            CrashReport.postCatchedException(e);
            return;
        }

        // 请求服务端，接收回单
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .receiveTransfer(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // 重置列表状态
                        getTransferDtlList();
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
    public void sendBackOrderReceipt(OrderReceiptForAuthParam param) {
        // The batch id always comes from the view, replacing any transferId the caller had set;
        // the caller supplies the ids and return details.
        param.setTransferId(mView.getTransferId());
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("拒绝参数转换异常");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .sendBackOrderReceipt(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // 刷新回单列表
                        getTransferDtlList();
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
     * 填充进接收对象，回单运单ID字符串拼接
     */
    private OrderReceiptForAuthParam orderReceiptForAuthParam(List<TransferDtlBean> dataList, String transferId) {
        OrderReceiptForAuthParam param = new OrderReceiptForAuthParam();
        List<String> receiptIds = new ArrayList<>();
        // Keeps list order and takes only selected lines; with three lines where the second and
        // third are selected, the ids of those two are joined.
        for (TransferDtlBean data : dataList) {
            if (data.isSelect()) {
                receiptIds.add(data.getReceiptOrderId());
            }
        }
        param.setTransferId(transferId);
        // An empty selection leaves receiptIds empty, and receiveTransfer relies on the joined
        // value then reading as empty to reject the request.
        param.setReceiptOrderIds(CommonUtil.list2String(receiptIds));
        return param;
    }

    /**
     * 扫描接收
     */
    private OrderReceiptForAuthParam orderReceiptForAuthParam(List<TransferDtlBean> dataList, String transferId, String receiptOrderNo) {
        OrderReceiptForAuthParam param = new OrderReceiptForAuthParam();
        List<String> receiptIds = new ArrayList<>();
        // The break stops at the first match, so if two lines shared an order number only the
        // first line's id would be sent.
        for (TransferDtlBean data : dataList) {
            if (receiptOrderNo.equals(data.getReceiptOrderNo())) {
                receiptIds.add(data.getReceiptOrderId());
                break;
            }
        }
        // When no line matches, receiptIds stays empty and receiveTransferByOrderNo's emptiness
        // check is what rejects the scan.
        param.setTransferId(transferId);
        param.setReceiptOrderIds(CommonUtil.list2String(receiptIds));
        return param;
    }

}
