/*
 * Loads one transfer batch with its order details through the transfer settle service and passes
 * only the detail list to the view. The request goes through the shared HTTP transformer from
 * RxObservableUtil. The resulting subscription is registered with addSubscribe.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetch.transbetchdetail

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.RxPresenter
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.OrderListInBetchBean

class OrderListInBetchPresenter : RxPresenter<OrderListInBetchContract.View>(), OrderListInBetchContract.Presenter {

    override fun selectTransferAndDtl(transOutId: String) {
        addSubscribe(
                RetrofitUtil.init()
                        .create(TransferSettleService::class.java)
                        .selectTransferAndDtl(transOutId)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(object : BaseObserver<BaseResponse<OrderListInBetchBean>>(mView) {
                            override fun onNext(listBaseResponse: BaseResponse<OrderListInBetchBean>) {
                                // The response rows hold the whole batch bean. Only its
                                // orderTransferDtl list reaches the view, and the rest of the bean
                                // is not used here.
                                mView.setOrderListInBetchData(listBaseResponse.rows.orderTransferDtl)
                            }
                        })
        )

    }
}
