/*
 * Drives the return-application screen. selectOrder fetches an order header by its number through
 * PrintService and hands it to the view. returnApply then posts a new return for the order's id
 * with a reason, shows progress while the request runs, and closes the screen on success.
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
import com.prironor.tms.main.modulereturn.contract.ReturnApplyContract

class ReturnApplyPresenter(private val mView: ReturnApplyContract.View) : BasePresenter<ReturnApplyContract.View>(), ReturnApplyContract.Presenter {

    private val mContext: Context

    init {
        this.mContext = mView.getContext()
    }

    /**
     * Success dismisses any open dialog and passes the response's rows to the view; errors go only
     * to BaseObserver's default handling.
     */
    override fun selectOrder(orderNo: String) {
        addSubscribe(RetrofitUtil.init().create(PrintService::class.java)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                    @Throws(Exception::class)
                    override fun onNext(listBaseResponse: BaseResponse<OrderPrintBean>) {
                        DialogUtil.dismissDialog()
                        mView.setViewOrderBean(listBaseResponse.rows)
                    }
                }))
    }

    override fun returnApply(orderId: String, applyReason: String) {

        // The progress dialog opens before the request and is dismissed only in onNext.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...")

        addSubscribe(RetrofitUtil.init().create(ReturnService::class.java)
                .addOrderReturn(orderId, null, applyReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                    @Throws(Exception::class)
                    override fun onNext(objectBaseResponse: BaseResponse<Any>) {
                        ToastUtil.showToast("申请成功")
                        DialogUtil.dismissDialog()
                        // The view is finished only after the server accepts the application.
                        mView.finishThis()
                    }

                    override fun onError(e: Throwable) {
                        // This uses BaseObserver's two-argument overload, then shows the
                        // exception's message in a dialog with an OK button.
                        super.onError(e, true)
                        DialogUtil.createMessageDialog(mContext, e.message, "OK", null, null)
                    }
                }))
    }
}
