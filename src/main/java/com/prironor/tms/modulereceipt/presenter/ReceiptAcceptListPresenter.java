/*
 * Loads the receipt transfer batches shown on the accept list: it takes the view's filter, stamps
 * it with the name of permission record "Z.01.24", converts it to a string map and posts it to the
 * arrive-list endpoint. The progress dialog opens only once the parameters are built, and both the
 * success and the error callback close it. Success hands the rows and total to the view; an error
 * makes the view end its refresh. Scanner wiring comes only through the BaseScanPresenter
 * constructor.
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
import com.prironor.tms.modulereceipt.contract.ReceiptAcceptListContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class ReceiptAcceptListPresenter extends BaseScanPresenter<ReceiptAcceptListContract.View> implements ReceiptAcceptListContract.Presenter {

    /**
     * Typed reference to the view and its context, taken once in the constructor and used for
     * every callback and dialog.
     */
    private ReceiptAcceptListContract.View mView;
    private Context mContext;

    public ReceiptAcceptListPresenter(ReceiptAcceptListContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        this.mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTransferReceiptArriveList() {
        Map<String, String> map;
        SelectTransferReceiptHdrParam selectParam = mView.selectReceiptHdrParam();
        // Any exception from the permission lookup or from the map conversion is logged, sent to
        // Bugly and shown as a toast, and the query stops before a dialog is opened.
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

        // Opened only after the parameters are ready, so the early return above never leaves a
        // dialog on screen.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(ReceiptService.class)
                .getTransferReceiptArriveList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferReceiptBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferReceiptBean>> response) {
                        DialogUtil.dismissDialog();
                        // Both rows and total are passed so the view can tell how many more pages
                        // exist beyond the rows received.
                        mView.showReceiptList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; then the dialog is closed and the view
                        // told to end refreshing so its list does not stay in a loading state.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                })
        );
    }
}
