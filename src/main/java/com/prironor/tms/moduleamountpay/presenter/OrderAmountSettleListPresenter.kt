/*
 * Loads one page of order settlement records. The view's SelectPayableListParam gets module set to
 * the name of permission Z.05.05, is flattened to a map and is sent through
 * AmountPayService.selectPaymentCash. That is the same call AmountDffListPresenter makes, with a
 * different permission code. Rows and total go to showOrderAmouontList, and a failed request ends
 * the view's refreshing.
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
import com.prironor.tms.moduleamountpay.contract.OrderAmountSettleListContract
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam
import com.tencent.bugly.crashreport.CrashReport

class OrderAmountSettleListPresenter(private val mView: OrderAmountSettleListContract.View):
    BasePresenter<OrderAmountSettleListContract.View>(),OrderAmountSettleListContract.Presenter {

    override fun selectOrderAmountList() {
        val param = mView.selectOrderAmountSettleListParam()
        val accessCenter2 = PermissionAccess(X.app() as Context)
        // Set before conversion so the map carries it; this is the only request field the
        // presenter fills itself.
        param.module = accessCenter2.getPermissionByCode("Z.05.05").name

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
                // Casts the untyped reply to a list response unchecked. A reply that is not a
                // BaseResponse throws ClassCastException here.
                override fun onNext(data: Any) {
                    onNext(data as BaseResponse<MutableList<AmountPayBean>>)
                }

                fun onNext(listBaseResponse: BaseResponse<MutableList<AmountPayBean>>) {
                    val list = listBaseResponse.rows
                    mView.showOrderAmouontList(list, listBaseResponse.total)
                }

                override fun onError(t: Throwable) {
                    // Base error handling runs first, then the refresh is ended because the
                    // success callback will not come.
                    super.onError(t)
                    mView.endRefreshing()
                }

            })
        )

    }

}
