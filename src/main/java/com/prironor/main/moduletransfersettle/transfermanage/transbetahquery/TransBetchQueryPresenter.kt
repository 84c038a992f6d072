/*
 * Fetches carriers and arrival departments from TransferSettleService and passes each result to
 * the view. Both calls use the same chain: create the service through RetrofitUtil, apply
 * RxObservableUtil.rxHttp(), subscribe with a BaseObserver bound to mView, and register the
 * subscription through addSubscribe. Only onNext is overridden, so any other outcome is handled by
 * BaseObserver.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetahquery

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.RxPresenter
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.BilldeptBean
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean

class TransBetchQueryPresenter : RxPresenter<TransBetchQueryContract.View>(), TransBetchQueryContract.Presenter {
    override fun getTransferCarrierList(module: String) {
        addSubscribe(RetrofitUtil.init()
                .create(TransferSettleService::class.java)
                .getTransferCarrierList(module)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(object : BaseObserver<BaseResponse<List<TransferCarrierBean>>>(mView) {
                    override fun onNext(listBaseResponse: BaseResponse<List<TransferCarrierBean>>) {
                        // The response rows are passed to the view unchanged as the carrier list.
                        mView.setTransferCarrierListData(listBaseResponse.rows)
                    }
                })
        )
    }

    override fun selectDepartmentGoTo(module: String) {
        addSubscribe(RetrofitUtil.init()
                .create(TransferSettleService::class.java)
                .selectDepartmentGoTo(module)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(object : BaseObserver<BaseResponse<BilldeptBean>>(mView) {
                    override fun onNext(t: BaseResponse<BilldeptBean>) {
                        // The department response nests the list one level deeper, so the view
                        // receives rows.billDept rather than rows itself.
                        mView.setDepartmentGoto(t.rows.billDept)
                    }
                })
        )

    }


}
