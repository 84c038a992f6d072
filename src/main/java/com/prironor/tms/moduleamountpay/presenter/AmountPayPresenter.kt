/*
 * Drives the payment screen in two steps. selectPaymentOrderCash fetches the account book for the
 * chosen charges and hands its rows to the view. wayBillWriteOff submits the view's
 * SelectPaymentOrderParam as a map to AmountPayService.wayBillWriteOff. Both calls register their
 * subscription with addSubscribe from BasePresenter. Neither overrides onError, so errors are
 * handled by BaseObserver alone.
 */
package com.prironor.tms.moduleamountpay.presenter

import android.util.Log

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.GsonUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.tms.moduleamountpay.apis.AmountPayService
import com.prironor.tms.moduleamountpay.contract.AmountPayContract
import com.prironor.tms.moduleamountpay.entity.bean.AccountBookBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPaymentOrderParam
import com.tencent.bugly.crashreport.CrashReport

class AmountPayPresenter constructor(private val mView: AmountPayContract.View) : BasePresenter<AmountPayContract.View>()
    , AmountPayContract.Presenter {

    override fun selectPaymentOrderCash(chargeIds: String, chargeCode: String) {
        val api = RetrofitUtil.init().create(AmountPayService::class.java)
        // The charge ids and code go to the service as separate arguments, with no map conversion
        // and so no conversion failure path.
        addSubscribe(api.selectPaymentOrderCash(chargeIds, chargeCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<AccountBookBean>>(mView) {

                    override fun onNext(baseResponse: BaseResponse<AccountBookBean>) {
                        mView.setViewAccountBook(baseResponse.rows)
                    }

                })
        )
    }

    override fun wayBillWriteOff() {
        val param = mView.selectPaymentOrderParam()
        // Logs the request as JSON under the tag wayBillWriteOff before any conversion, so a
        // request that then fails to convert is still logged.
        Log.i("wayBillWriteOff",GsonUtil.GsonString(param))
        var dataMap: Map<String, Any>
        try {
            dataMap = ConvertMapUtils.objectToMap(param)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }

        val api = RetrofitUtil.init().create(AmountPayService::class.java)

        addSubscribe(api.wayBillWriteOff(dataMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                    override fun onNext(baseResponse: BaseResponse<Any>) {
                        // Shows the server's message and then closes the view, so the toast
                        // appears only after a write-off reply has reached onNext.
                        ToastUtil.showToast(baseResponse.msg)
                        mView.finishThis()
                    }

                })
        )

    }
}
