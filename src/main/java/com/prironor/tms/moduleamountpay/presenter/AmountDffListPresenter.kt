/*
 * Loads one page of payable records for the list view. It reads the view's SelectPayableListParam,
 * sets module to the name of permission Z.05.03, flattens the object to a map and sends it through
 * AmountPayService.selectPaymentCash. The reply's rows and total go back to the view, and a failed
 * request ends the view's refreshing.
 */
package com.prironor.tms.moduleamountpay.presenter

import android.content.Context

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.X
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.tms.moduleamountpay.apis.AmountPayService
import com.prironor.tms.moduleamountpay.contract.AmountDffListContract
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam
import com.tencent.bugly.crashreport.CrashReport

class AmountDffListPresenter (private val mView: AmountDffListContract.View):
    BasePresenter<AmountDffListContract.View>(),AmountDffListContract.Presenter {

    override fun selectAmountDffList() {
        val param = mView.selectAmountDffListParam()
        val accessCenter2 = PermissionAccess(X.app() as Context)
        // module must be set before the map conversion below, or it would be missing from the
        // request.
        param.module = accessCenter2.getPermissionByCode("Z.05.03").name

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

        addSubscribe(api.selectPaymentCash(dataMap)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(object : BaseObserver<Any>(mView) {
                // The observer is typed Any, so the reply is cast unchecked to a list response and
                // handed to the overload below. A reply that is not a BaseResponse throws
                // ClassCastException here.
                override fun onNext(data: Any) {
                    onNext(data as BaseResponse<MutableList<AmountPayBean>>)
                }

                fun onNext(listBaseResponse: BaseResponse<MutableList<AmountPayBean>>) {
                    val list = listBaseResponse.rows
                    mView.showAmouontPayList(list, listBaseResponse.total)
                }

                override fun onError(t: Throwable) {
                    // Runs the base error handling first, then ends refreshing, because the
                    // success callback will not come.
                    super.onError(t)
                    mView.endRefreshing()
                }

            })
        )

    }

}
