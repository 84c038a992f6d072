/*
 * Backs the send list of receipt transfer batches: it queries batches and deletes one by id. The
 * query takes the view's filter, stamps it with the name of permission record "Z.01.24" as the
 * accept list does, converts it to a map and posts it to the send-list endpoint, then shows rows
 * and total or ends the view's refresh on error. A delete shows a progress dialog and, on success,
 * removes the item from the view by id instead of reloading. Scanner wiring comes through the
 * BaseScanPresenter constructor.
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
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendListContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class ReceiptSendListPresenter extends BaseScanPresenter<ReceiptSendListContract.View> implements ReceiptSendListContract.Presenter {

    /**
     * View and context captured once at construction; every request callback below reports through
     * them.
     */
    private ReceiptSendListContract.View mView;
    private Context mContext;

    public ReceiptSendListPresenter(ReceiptSendListContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        this.mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTransferReceiptList() {
        Map<String, String> map;
        SelectTransferReceiptHdrParam selectParam = mView.selectReceiptHdrParam();
        // Permission lookup and map conversion share one try, so a failure in either is logged,
        // sent to Bugly, shown as a toast and ends the query before any dialog opens.
        try {
            // 添加权限查询参数
            selectParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.24").getName());
            map = ConvertMapUtils.objectToMap(selectParam);

        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .getTransferReceiptList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferReceiptBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferReceiptBean>> response) {
                        DialogUtil.dismissDialog();
                        // Rows and total go to the view together so it can page; the dialog is
                        // closed first.
                        mView.showReceiptList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the dialog is closed and the view ends
                        // its refresh so the list does not stay in a loading state.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void deleteTransferReceipt(String transferId) {
        // The batch id is sent as given, with no emptiness check before the request.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在删除...");
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .deleteTransferReceipt(transferId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("删除成功！");
                        // The deleted batch is removed from the view's list by id instead of
                        // querying again, so other rows and the scroll position stay as they were.
                        mView.removeItemByTransferId(transferId);
                    }
                })
        );
    }
}
