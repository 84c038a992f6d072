/*
 * Loads one page of releasable orders and submits a chosen set of them for release, handing
 * results back to the list view. The query fields come from the view each time, so the view
 * decides the page and filter. Each call builds a service from RetrofitUtil, runs it through the
 * shared scheduler and response-handling transformers, and registers the subscription with
 * addSubscribe. The presenter keeps no state of its own; after a successful release it asks the
 * view to reload.
 */
package com.prironor.tms.moduleorderfree.presenter

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.GsonUtil
import com.prironor.main.core.util.log.LogUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.tms.moduleorderfree.apis.OrderFreeService
import com.prironor.tms.moduleorderfree.contract.OrderFreeListContract
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean
import com.prironor.tms.moduleorderfree.entity.param.OrderFreeParam

class OrderFreeListPresenter(private val mView: OrderFreeListContract.View) : BasePresenter<OrderFreeListContract.View>(), OrderFreeListContract.Presenter{

    override fun selectOrderFreeList() {
        // The view writes pageNum and pageSize into this object before returning it, so each call
        // requests whatever page the activity set last.
        val selectOrderFreeParam = mView.selectOrderFreeParam()
        val params = ConvertMapUtils.objectToMap(selectOrderFreeParam)
        val orderFreeService = RetrofitUtil.init().create(OrderFreeService::class.java)
        addSubscribe(orderFreeService.selectOrderHdrListForFree(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<Any>(mView) {

                    override fun onNext(o: Any) {
                        // The observer is typed Any, so the response is cast here; rows and total
                        // go to the view together so it can compare loaded rows against the server
                        // total.
                        val listBaseResponse = o as BaseResponse<List<OrderFreeBean>>
                        mView.showOrderFreeList(listBaseResponse.rows, listBaseResponse.total)
                    }

                    override fun onError(t: Throwable) {
                        // On success showOrderFreeList ends the refresh, so this is the failure
                        // path's only way to stop the pull indicator.
                        super.onError(t)
                        //隐藏刷新框
                        mView.endRefreshing()
                    }
                }))
    }

    override fun addOrderFree(orderBeans: List<OrderFreeBean>) {
        // Only orderId is copied from each bean, and an empty selection is not filtered out here,
        // so a request is still sent.
        val orderFreeParams = ArrayList<OrderFreeParam>()
        for (orderBean in orderBeans) {
            val orderFreeParam = OrderFreeParam()
            orderFreeParam.orderId = orderBean.orderId
            orderFreeParams.add(orderFreeParam)
        }
        // The whole id list is serialized to one JSON string, which is the single argument of
        // addOrderFree.
        val orderFreeParamToString = GsonUtil.GsonString(orderFreeParams)
        LogUtils.e("TAG", orderFreeParamToString)
        val orderFreeService = RetrofitUtil.init().create(OrderFreeService::class.java)
        addSubscribe(orderFreeService.addOrderFree(orderFreeParamToString)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<*>>(mView) {

                    override fun onNext(baseResponse: BaseResponse<*>) {
                        ToastUtil.showToast("操作成功")
                        // Reloads from page 1 so that released orders are reflected.
                        mView.refreshData()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t, true)
                        // The error message is also shown in a dialog with a single OK button.
                        DialogUtil.createMessageDialog(mView.context, t.message,"OK", null, null)
                    }
                }))
    }
}
