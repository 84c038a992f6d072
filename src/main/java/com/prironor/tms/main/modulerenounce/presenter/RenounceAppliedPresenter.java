/*
 * Serves the screen that lists renounce applications, and sends each request through one Retrofit
 * and RxJava chain: a service proxy from RetrofitUtil, rxSchedulerHelper for threading,
 * handleResponseResult to unwrap the reply, and a BaseObserver added with addSubscribe. The view
 * supplies the context, the filter object and the targets for results, which are
 * showRenounceOrderList, endRefreshing and refreshData. The list query, cancel and audit open a
 * progress dialog before the request and close it in both onNext and onError, while print opens
 * none. Cancel and audit failures then show the error text in a dialog whose buttons only close
 * it.
 */
package com.prironor.tms.main.modulerenounce.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.prironor.tms.main.modulerenounce.apis.RenounceService;
import com.prironor.tms.main.modulerenounce.contract.RenounceAppliedContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.entity.param.SelectRenounceOrderParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the list of renounce applications: querying, cancelling, auditing and label
 * printing. A successful cancel or audit reloads the list from page 1 with the view's filters.
 */
public class RenounceAppliedPresenter extends BasePresenter<RenounceAppliedContract.View> implements RenounceAppliedContract.Presenter {

    /**
     * Set once in the constructor; every callback below reports through it.
     */
    private RenounceAppliedContract.View mView;
    private Context mContext;

    public RenounceAppliedPresenter(RenounceAppliedContract.View view) {
        this.mView = view;
        // The context is read only once, here, so the view must already return one when the
        // presenter is built; every dialog below uses it.
        mContext = mView.getContext();
    }

    @Override
    public void getRenounceAppliedOrderList() {
        // setModule acts on the object the view returns, so if the view keeps that instance it
        // will see module changed after each query.
        SelectRenounceOrderParam renounceOrderParam = mView.getRenounceOrderParam();
        renounceOrderParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.16").getName());

        Map map;
        // If conversion throws, the error is printed, reported through
        // CrashReport.postCatchedException and shown as a toast. The method then returns before
        // any dialog is opened, so there is nothing left to dismiss.
        try {
            map = ConvertMapUtils.objectToMap(renounceOrderParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil
                .init()
                .create(RenounceService.class)
                .selectOrderRenounceByTrem(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<RenounceOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<RenounceOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        // The reply carries the page of rows and a total count, and both go to the
                        // view once the dialog is closed.
                        mView.showRenounceOrderList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the one-argument parent handler runs here. Unlike cancel and audit,
                        // no message dialog follows, and endRefreshing stops the view's refresh
                        // state after the failed load.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                })
        );
    }

    /**
     * An empty or null id stops with a toast before any request. On success the list is reloaded
     * from page 1, and that reload opens its own progress dialog after this one is dismissed.
     */
    @Override
    public void cancelApply(String renounceId) {
        if (TextUtils.isEmpty(renounceId)) {
            ToastUtil.showToast("renounceId 为空");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil
                .init()
                .create(RenounceService.class)
                .cancleOrderRenounce(renounceId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("已撤销申请");
                        mView.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handler runs first, then the progress dialog is closed before
                        // the message dialog opens.
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        // endRefreshing runs even though this was not a refresh, so any refresh
                        // indicator the view shows stops too.
                        mView.endRefreshing();
                        // The dialog shows e.getMessage() from the chain. Both callbacks only
                        // close it, so nothing is retried.
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "确认", null, new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
                    }
                })
        );
    }

    /**
     * Follows cancelApply step for step but calls auditOrderRenounce. An empty or null id stops
     * with a toast, success toasts and has the view refresh its data, and failure shows the error
     * text in a dialog.
     */
    @Override
    public void auditRenounceOrder(String renounceId) {
        if (TextUtils.isEmpty(renounceId)) {
            ToastUtil.showToast("renounceId 为空");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil
                .init()
                .create(RenounceService.class)
                .auditOrderRenounce(renounceId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("已成功审核");
                        mView.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "确认", null, new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
                    }
                })
        );
    }

    /**
     * Fetches the order header for orderNo and sends it to a print spooler as a label job. There
     * is no empty check and no progress dialog, and onError is not overridden, so failures are
     * left to BaseObserver.
     */
    @Override
    public void print(String orderNo) {
        addSubscribe(RetrofitUtil
                .init()
                .create(PrintService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderPrintBean> response) {
                        // Only the order id from the header is copied into the PrintBean, with the
                        // label flag set. Here the reply's rows is a single OrderPrintBean, not a
                        // list.
                        PrintBean printBean = new PrintBean();
                        printBean.setOrderId(response.getRows().getOrderId());
                        printBean.setPrintLabel(true);
                        PrintSpooler spooler = new PrintSpooler();
                        spooler.print(printBean);
                    }
                })
        );
    }
}
