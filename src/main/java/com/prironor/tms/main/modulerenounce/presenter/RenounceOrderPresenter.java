/*
 * Backs the detail screen for a single renounce application: it loads the record by id, then lets
 * the user cancel, audit or reject it through RenounceService. Every method first rejects an empty
 * or null id with a toast, then opens a progress dialog and sends its call through the shared
 * scheduling and response-unwrapping chain. On success the three actions close the dialog, show a
 * toast and call finishThis to leave the screen, while the load passes the record to
 * setViewRenounceOrder. When an action fails, the progress dialog closes and the error text
 * appears in a dialog whose buttons only close it.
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
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulerenounce.apis.RenounceService;
import com.prironor.tms.main.modulerenounce.contract.RenounceOrderContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

public class RenounceOrderPresenter extends BasePresenter<RenounceOrderContract.View> implements RenounceOrderContract.Presenter {

    /**
     * Both fields are set once in the constructor; the context comes from the view and is used for
     * every dialog.
     */
    private RenounceOrderContract.View mView;
    private Context mContext;

    public RenounceOrderPresenter(RenounceOrderContract.View orderContractView) {
        this.mView = orderContractView;
        this.mContext = mView.getContext();
    }

    /**
     * On success the reply's rows is one RenounceOrderBean, not a list. onError is not overridden,
     * so unlike the actions below, a failed load shows no message dialog here.
     */
    @Override
    public void getRenounceOrder(String renounceId) {
        if (TextUtils.isEmpty(renounceId)) {
            ToastUtil.showToast("renounceId 为空");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil
                .init()
                .create(RenounceService.class)
                .selectOrderRenounce(renounceId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<RenounceOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<RenounceOrderBean> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewRenounceOrder(response.getRows());
                    }
                })
        );
    }

    /**
     * Sends the same request as the list presenter's cancelApply, but success closes this screen
     * with finishThis instead of refreshing, and failure does not call endRefreshing.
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
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("已取消申请");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handler runs before the progress dialog is closed and the
                        // message dialog built from e.getMessage() opens.
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        // Both buttons only close the dialog, so the user stays on the screen and
                        // can try again.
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
     * Mirrors cancelApply but calls auditOrderRenounce. On success it shows a toast and leaves the
     * screen; on failure it shows the error dialog and stays.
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
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("已成功审批");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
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
     * Needs both an id and a reason, and the id is checked first, so with both empty only the id
     * toast shows. TextUtils.isEmpty catches only null and empty strings, so a reason of only
     * spaces, such as "  ", passes and is sent as it is.
     */
    @Override
    public void rejectRenounceOrder(String renounceId, String rejectReason) {
        if (TextUtils.isEmpty(renounceId)) {
            ToastUtil.showToast("renounceId 为空");
            return;
        }
        if (TextUtils.isEmpty(rejectReason)){
            ToastUtil.showToast("请输入驳回原因");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil
                .init()
                .create(RenounceService.class)
                .rejectOrderRenounce(renounceId, rejectReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("已驳回申请");
                        // As with cancel and audit, a successful reject closes the screen rather
                        // than reloading the record.
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling matches cancel and audit: the progress dialog closes,
                        // the error is shown, and the screen stays open.
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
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
}
