/*
 * Submits a new reverse request and looks up an order by its number for the apply screen.
 * reverseApply reads the form from the view, requires a non-empty order number and reason, posts
 * orderId, orderNo and reason, and on success closes the screen. selectOrderByOrderNo fetches the
 * order header through the print module's service and hands it to the view without any dialog.
 */
package com.prironor.tms.main.modulereverse.presenter

import android.content.Context
import android.text.TextUtils

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduleprint.PrintService
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulereverse.apis.ReverseService
import com.prironor.tms.main.modulereverse.contract.ReverseApplyContract

class ReverseApplyPresenter(private val mView: ReverseApplyContract.View) : BasePresenter<ReverseApplyContract.View>(), ReverseApplyContract.Presenter {

    private val mContext: Context = mView.context


    override fun reverseApply() {
        val reverseApplyParam = mView.reverseApplyParam()
        // Both checks run before the dialog opens, and they are what let the !! on orderNo and
        // applyReason below succeed, because TextUtils.isEmpty is true for null as well as for an
        // empty string.
        if (TextUtils.isEmpty(reverseApplyParam.orderNo)) {
            ToastUtil.showToast("请输入运单号")
            return
        }

        if (TextUtils.isEmpty(reverseApplyParam.applyReason)) {
            ToastUtil.showToast("请输入申请原因")
            return
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...")
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReverseService::class.java)
                        .addOrderReverse(reverseApplyParam.orderId,reverseApplyParam.orderNo!!,reverseApplyParam.applyReason!!)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                            // Toasts, dismisses the progress dialog, then calls finishThis on the
                            // view; onError is not overridden, so failures are handled only by
                            // BaseObserver.
                            override fun onNext(t: BaseResponse<Any>) {
                                ToastUtil.showToast("申请成功")
                                DialogUtil.dismissDialog()
                                mView.finishThis()

                            }

                        }))


    }

    /**
     * No empty check or progress dialog here; the response's rows field is the single order bean
     * passed to setViewOrderBean.
     */
    override fun selectOrderByOrderNo(orderNo: String) {
        addSubscribe(
                RetrofitUtil.init()
                        .create(PrintService::class.java)
                        .selectOrderHdrByOrderNo(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                            override fun onNext(baseResponse: BaseResponse<OrderPrintBean> ) {
                                mView.setViewOrderBean(baseResponse.rows)
                            }
                        }))
    }
}
