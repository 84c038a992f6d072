/*
 * Fetches the list of transport runs for the query-list screen. getTransportList reads the query
 * from the view, sets its module field from the name of the permission found under a fixed code,
 * turns the query into a string map and requests the list, then hands the rows and total to the
 * view. A failed request dismisses the progress dialog and ends the view's refreshing.
 */
package com.prironor.main.moduletransport.presenter;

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
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportQueryListContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class TransportQueryListPresenter
        extends BaseScanPresenter<TransportQueryListContract.View>
        implements TransportQueryListContract.Presenter {
    private TransportQueryListContract.View mView;
    private Context mContext;

    public TransportQueryListPresenter(TransportQueryListContract.View view,
                                       ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTransportList() {
        TransportListQueryParam queryListParam = mView.getQueryParam();
        Map<String, String> paramMap;
        // The permission lookup sits inside the try, so any exception from it is handled like a
        // conversion failure: crash reporting, a toast and no request.
        try {
            queryListParam.setModule(new PermissionAccess(X.app())
                    .getPermissionByCode("Z.01.02.11")
                    .getName());
            paramMap = ConvertMapUtils.objectToMap(queryListParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        // The progress dialog is dismissed in both onNext and onError, so it does not stay open
        // after either outcome.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        addSubscribe(RetrofitUtil.init().create(TransportService.class)
                .getTransportList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportHdr>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportHdr>> transportHdrList) {
                        DialogUtil.dismissDialog();
                        // Both the rows and the server's total are passed on, so the view can
                        // handle paging.
                        mView.setTransportList(transportHdrList.getRows(), transportHdrList.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void getTransportByUniqueCode(String uniqueCode) {

    }

    @Override
    public void getTransportByTransportNo(String transportNo) {

    }

    @Override
    public void loadOrderToTransport(String uniqueCode) {

    }
}
