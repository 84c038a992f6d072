/*
 * Sends return-order requests for a view and reports the outcome back to it. Two lookups fetch a
 * return record or a waybill header and hand the response's rows to the view. Four actions
 * (cancel, reject, audit and returnOrderReturn) each change one return record. Every request
 * builds a service from RetrofitUtil.init(), passes through the two RxObservableUtil transformers
 * and registers its disposable with addSubscribe. The four actions share one sequence: a progress
 * dialog opens before the call and is dismissed in both onNext and onError. Success then shows a
 * toast and calls finishThis on the view; failure shows the throwable's message in a message
 * dialog.
 */
package com.prironor.tms.main.modulereturn.presenter

import android.content.Context

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduleprint.PrintService
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulereturn.apis.ReturnService
import com.prironor.tms.main.modulereturn.contract.ReturnOrderContract
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean

class ReturnOrderPresenter (private val mView:ReturnOrderContract.View) : BasePresenter<ReturnOrderContract.View>(),ReturnOrderContract.Presenter {
    /**
     * Read once at construction and used for every dialog, so the view must already expose a
     * usable context when the presenter is created.
     */
    private val mContext: Context = mView.context

    /**
     * Only onNext is overridden, so failures fall to BaseObserver's inherited onError and no
     * progress dialog is involved.
     */
    override fun selectReturnOrder(returnId: String) {
        addSubscribe(RetrofitUtil.init()
                .create(ReturnService::class.java)
                .selectOrderReturn(returnId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<OrderReturnBean>>(mView) {
                    override fun onNext(baseResponse: BaseResponse<OrderReturnBean>) {
                        // The rows field is passed straight to the view with no check here.
                        mView.setViewReturnOrder(baseResponse.rows)
                    }
                })
        )
    }

    /**
     * Looks up the waybill header through PrintService, not ReturnService.
     */
    override fun selectOrder(orderNo: String) {
        addSubscribe(RetrofitUtil.init()
                .create(PrintService::class.java)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                    override fun onNext(orderPrintBeanBaseResponse: BaseResponse<OrderPrintBean>) {
                        mView.setViewOrderBean(orderPrintBeanBaseResponse.rows)
                    }
                })
        )
    }

    override fun cancelReturn(returnId: String) {
        // Opened before subscribing; onNext and onError below each dismiss it before showing their
        // own feedback.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...")
        addSubscribe(RetrofitUtil.init()
                .create(ReturnService::class.java)
                .cancleOrderReturn(returnId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any?>>(mView) {
                    override fun onNext(listBaseResponse: BaseResponse<Any?>) {
                        // The dialog is dismissed before the toast, and finishThis comes last so
                        // the screen closes only after feedback is shown.
                        DialogUtil.dismissDialog()
                        ToastUtil.showToast("已撤销申请")
                        mView.finishThis()
                    }

                    override fun onError(t: Throwable) {
                        // Runs BaseObserver's two-argument onError with true first, then swaps the
                        // progress dialog for a message dialog holding t.message, passed as is
                        // even when null.
                        super.onError(t, true)
                        DialogUtil.dismissDialog()
                        DialogUtil.createMessageDialog(mContext,t.message,"确认",null,null)
                    }
                })
        )
    }

    /**
     * Both the id and the reason go to the service unchanged; nothing here checks that the reason
     * is non-blank.
     */
    override fun rejectReturn(returnId: String, rejectReason: String) {
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...")
        addSubscribe(RetrofitUtil.init()
                .create(ReturnService::class.java)
                .rejectOrderReturn(returnId,rejectReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any?>>(mView) {
                    override fun onNext(listBaseResponse: BaseResponse<Any?>) {
                        DialogUtil.dismissDialog()
                        ToastUtil.showToast("已成功驳回")
                        mView.finishThis()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t, true)
                        DialogUtil.dismissDialog()
                        DialogUtil.createMessageDialog(mContext,t.message,"确认",null,null)
                    }
                })
        )
    }

    /**
     * Same sequence as cancelReturn, but calls auditOrderReturn and shows its own success toast.
     */
    override fun auditReturn(returnId: String) {
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...")
        addSubscribe(RetrofitUtil.init()
                .create(ReturnService::class.java)
                .auditOrderReturn(returnId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any?>>(mView) {
                    override fun onNext(listBaseResponse: BaseResponse<Any?>) {
                        DialogUtil.dismissDialog()
                        ToastUtil.showToast("已成功审核")
                        mView.finishThis()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t, true)
                        DialogUtil.dismissDialog()
                        DialogUtil.createMessageDialog(mContext,t.message,"确认",null,null)
                    }
                })
        )
    }

    /**
     * Same sequence as cancelReturn, but calls the service's returnOrderReturn with its own
     * success toast.
     */
    override fun returnOrderReturn(returnId: String) {
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...")
        addSubscribe(RetrofitUtil.init()
                .create(ReturnService::class.java)
                .returnOrderReturn(returnId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any?>>(mView) {
                    override fun onNext(listBaseResponse: BaseResponse<Any?>) {
                        DialogUtil.dismissDialog()
                        ToastUtil.showToast("已成功反退货")
                        mView.finishThis()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t, true)
                        DialogUtil.dismissDialog()
                        DialogUtil.createMessageDialog(mContext,t.message,"确认",null,null)
                    }
                })
        )
    }

}
