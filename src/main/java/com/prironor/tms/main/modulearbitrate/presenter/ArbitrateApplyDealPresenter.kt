/*
 * Handles one arbitration application. It loads the related order header through PrintService and
 * the arbitration record through ArbitrateService, and it sends accept or deal requests. Each
 * request is a Retrofit call passed through the same two RxObservableUtil transformers, subscribed
 * with a BaseObserver tied to the view, and registered via addSubscribe. The two load calls only
 * push rows into view setters. The accept and deal calls toast the server message and call
 * finishThis on success, or show a dialog on failure.
 */
package com.prironor.tms.main.modulearbitrate.presenter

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
import com.prironor.tms.main.modulearbitrate.apis.ArbitrateService
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateApplyDealContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

class ArbitrateApplyDealPresenter(
        private val mView: ArbitrateApplyDealContract.View)
    : BasePresenter<ArbitrateApplyDealContract.View>(),
        ArbitrateApplyDealContract.Presenter{

    /**
     * Taken from the view at construction and used as the Context for the failure dialogs and for
     * the missing-remark prompt.
     */
    private val mContext: Context = mView.context

    override fun selectOrder(orderNo: String?) {
        addSubscribe(
                RetrofitUtil.init().create(PrintService::class.java)
                        .selectOrderHdrByOrderNo(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<OrderPrintBean>>(mView){
                            override fun onNext(baseResponse: BaseResponse<OrderPrintBean>) {
                                // There is no onError override here, so failures go only through
                                // BaseObserver's own handling and the view setter is not called.
                                mView.setViewOrderBean(baseResponse.rows)
                            }
                        })
        )
    }

    override fun selectArbitrateManage(arbitrateId: String?) {
        addSubscribe(
                RetrofitUtil.init().create(ArbitrateService::class.java)
                        .selectArbitrateRecordByArbitrateId(arbitrateId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<ArbitrateManageBean>>(mView){
                            override fun onNext(baseResponse: BaseResponse<ArbitrateManageBean>) {
                                mView.setViewArbitrateManage(baseResponse.rows)
                            }
                        })
        )
    }

    override fun acceptArbitrateApply(arbitrateId: String?) {
        addSubscribe(
                RetrofitUtil.init().create(ArbitrateService::class.java)
                        .acceptArbitrateApply(arbitrateId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any?>>(mView){
                            override fun onNext(baseResponse: BaseResponse<Any?>) {
                                ToastUtil.showToast(baseResponse.msg)
                                // finishThis is reached only on success; on failure the screen is
                                // left open.
                                mView.finishThis()
                            }

                            // Overrides the two-argument onError without calling super and ignores
                            // isDialog; it shows the failure message in a dialog with an OK label.
                            override fun onError(t: Throwable?, isDialog: Boolean) {
                                DialogUtil.createMessageDialog(mContext, t!!.message, "OK", null, null)
                            }
                        })
        )
    }

    override fun dealArbitrateApply(arbitrateId: String?, dealRemark: String?) {
        // A null or empty remark stops the call with a prompt dialog and no request is sent; a
        // whitespace-only remark such as " " passes this check and is sent.
        if (dealRemark.isNullOrEmpty()) {
            DialogUtil.createMessageDialog(mContext, "请输入上诉原因!", "OK", null, null)
            return
        }
        addSubscribe(
                RetrofitUtil.init().create(ArbitrateService::class.java)
                        .dealArbitrateApply(arbitrateId, dealRemark)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any?>>(mView){
                            override fun onNext(baseResponse: BaseResponse<Any?>) {
                                ToastUtil.showToast(baseResponse.msg)
                                mView.finishThis()
                            }

                            // Failure handling is the same as in acceptArbitrateApply: there is no
                            // super call, and the dialog shows the error message.
                            override fun onError(t: Throwable?, isDialog: Boolean) {
                                DialogUtil.createMessageDialog(mContext, t!!.message, "OK", null, null)
                            }
                        })
        )
    }
}
