/*
 * Drives the reverse-order screen. It loads one reverse order by id and sends withdraw, audit and
 * reject requests for that order through ReverseService. All four actions share one path. An empty
 * id is turned away with a toast; otherwise a progress dialog opens, the Retrofit call runs
 * through the scheduler and response-result transformers, and the subscription is handed to
 * addSubscribe. Results go back to the view given to the constructor, either as data to display or
 * as a toast followed by finishThis. The three changing actions close the progress dialog on
 * success and on error. The load closes it only in the success handler shown here.
 */
package com.prironor.tms.main.modulereverse.presenter

import android.content.Context
import android.text.TextUtils
import com.prironor.libdialog.CallbackMsg
import com.prironor.libdialog.DialogUtil
import com.prironor.libdialog.DialogUtil.createProgressDialog
import com.prironor.libdialog.DialogUtil.dismissDialog
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.tms.main.modulereverse.apis.ReverseService
import com.prironor.tms.main.modulereverse.contract.ReverseOrderContract
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean

/**
 * Bound to one view for its whole life; mView is both the display target and the argument every
 * BaseObserver here receives.
 */
class ReverseOrderPresenter(private val mView: ReverseOrderContract.View) :
        BasePresenter<ReverseOrderContract.View>(), ReverseOrderContract.Presenter {

    /**
     * Read once when the presenter is built, so the view must already return a usable Context at
     * construction; every progress and message dialog here uses it.
     */
    private val mContext: Context = mView.getContext()

    /**
     * Loads the order for display; an empty id stops before any dialog or request, so nothing is
     * left open.
     */
    override fun selectReverseOrder(reverseId: String) {
        if (TextUtils.isEmpty(reverseId)) {
            ToastUtil.showToast("reverseId为空")
            return
        }

        // Opened before subscribing so it covers the whole request until a handler dismisses it.
        createProgressDialog(mContext, "温馨提示", "正在执行...")
        // The Disposable returned by subscribeWith is passed to addSubscribe, leaving the
        // subscription with BasePresenter alongside the presenter's other requests.
        addSubscribe(
                RetrofitUtil.init().create(ReverseService::class.java).selectOrderReverse(reverseId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<ReverseOrderBean>>(mView) {
                            override fun onNext(t: BaseResponse<ReverseOrderBean>) {
                                dismissDialog()
                                // rows must be a non-null ReverseOrderBean; any other value makes
                                // this cast throw inside onNext instead of reaching the view.
                                mView.setViewReverseOrder(t.rows as ReverseOrderBean)
                            }
                        }))
    }

    /**
     * Withdraws the application for this id; on success the view finishes, on failure it stays
     * open and shows the error text.
     */
    override fun cancelApply(reverseId: String) {
        if (TextUtils.isEmpty(reverseId)) {
            ToastUtil.showToast("reverseId为空")
            return
        }

        createProgressDialog(mContext, "温馨提示", "正在执行...")
        addSubscribe(
                RetrofitUtil.init().create(ReverseService::class.java).cancelOrderReverse(reverseId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                            // The progress dialog is dismissed before finishThis, so it is no
                            // longer showing when the view is told to finish.
                            override fun onNext(t: BaseResponse<Any>) {
                                ToastUtil.showToast("已撤销申请")
                                dismissDialog()
                                mView.finishThis()
                            }

                            // Overrides BaseObserver's error handling; isDialog is ignored, and
                            // the progress dialog is closed before the message dialog opens.
                            override fun onError(t: Throwable, isDialog: Boolean) {
                                dismissDialog()
                                // Shows the throwable's message with a confirm label; the confirm
                                // and cancel callbacks both only dismiss the dialog.
                                DialogUtil.createMessageDialog(
                                        mContext, t.message, "确认", null, object : CallbackMsg {
                                    override fun confirmClick() {
                                        dismissDialog()
                                    }

                                    override fun cancelClick() {
                                        dismissDialog()
                                    }
                                })
                            }
                        }))
    }

    /**
     * Audits the order; same flow and error handling as cancelApply, differing only in the service
     * call and the success toast.
     */
    override fun auditReverseOrder(reverseId: String) {
        if (TextUtils.isEmpty(reverseId)) {
            ToastUtil.showToast("reverseId为空")
            return
        }

        createProgressDialog(mContext, "温馨提示", "正在执行...")
        addSubscribe(
                RetrofitUtil.init().create(ReverseService::class.java).auditOrderReverse(reverseId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                            override fun onNext(t: BaseResponse<Any>) {
                                ToastUtil.showToast("已成功审核")
                                dismissDialog()
                                mView.finishThis()
                            }

                            override fun onError(t: Throwable, isDialog: Boolean) {
                                dismissDialog()
                                DialogUtil.createMessageDialog(
                                        mContext, t.message, "确认", null, object : CallbackMsg {
                                    override fun confirmClick() {
                                        dismissDialog()
                                    }

                                    override fun cancelClick() {
                                        dismissDialog()
                                    }
                                })
                            }
                        }))
    }

    /**
     * Rejects the order with a reason; only reverseId is checked, so an empty rejectReason is sent
     * as given.
     */
    override fun rejectReverseOrder(reverseId: String, rejectReason: String) {
        if (TextUtils.isEmpty(reverseId)) {
            ToastUtil.showToast("reverseId为空")
            return
        }

        createProgressDialog(mContext, "温馨提示", "正在执行...")
        addSubscribe(
                RetrofitUtil.init().create(ReverseService::class.java).rejectOrderReverse(reverseId, rejectReason)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                            override fun onNext(t: BaseResponse<Any>) {
                                ToastUtil.showToast("已驳回申请")
                                dismissDialog()
                                mView.finishThis()
                            }

                            override fun onError(t: Throwable, isDialog: Boolean) {
                                dismissDialog()
                                DialogUtil.createMessageDialog(
                                        mContext, t.message, "确认", null, object : CallbackMsg {
                                    override fun confirmClick() {
                                        dismissDialog()
                                    }

                                    override fun cancelClick() {
                                        dismissDialog()
                                    }
                                })
                            }
                        }))
    }

}
