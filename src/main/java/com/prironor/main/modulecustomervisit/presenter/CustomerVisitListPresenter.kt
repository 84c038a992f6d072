/*
 * Backs the customer-visit list screen by querying visits with the view's filter and deleting a
 * visit by id. Before the query bean is flattened to a map and sent, it is tagged with a module
 * name taken from a stored permission, and the results go to the view as rows plus a total. Both
 * requests run through the same scheduler and response-result transformers. Both also call
 * endRefreshing on error so the view can leave its loading state.
 */
package com.prironor.main.modulecustomervisit.presenter

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.X
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulecustomervisit.apis.CustomerVisitService
import com.prironor.main.modulecustomervisit.contract.CustomerVisitListContract
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean
import com.tencent.bugly.crashreport.CrashReport

class CustomerVisitListPresenter(private val mView: CustomerVisitListContract.View) : BasePresenter<CustomerVisitListContract.View>(),CustomerVisitListContract.Presenter {
    override fun selectCustomerVisitList() {
        val selectCustomerVisitParam: CustomerVisitBean = mView.selectCustomerVisitParam()
        // The permission is looked up by the fixed code Z.04.01, and its name is written into the
        // query's module field, so the request carries it alongside the view's filters.
        val permissionAccess = PermissionAccess(X.app()).getPermissionByCode("Z.04.01")
        selectCustomerVisitParam.module = permissionAccess.name
        var mQueryCarrier: Map<String, Any>
        try {
            // A conversion failure is printed, reported to Bugly and toasted, and the list is not
            // requested.
            mQueryCarrier = ConvertMapUtils.objectToMap(selectCustomerVisitParam)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }
        addSubscribe(
            RetrofitUtil.init().create(CustomerVisitService::class.java)
                .selectCustomerVisitList(mQueryCarrier)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<List<CustomerVisitBean>>>(mView as IBaseView) {
                    override fun onNext(listBaseResponse: BaseResponse<List<CustomerVisitBean>>) {
                        // rows is cast to a non-null list, so a response without rows throws here;
                        // total is passed to the view alongside it.
                        mView.showListView(listBaseResponse.rows as List<CustomerVisitBean>, listBaseResponse.total)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mView.endRefreshing()
                    }
                })

        )
    }

    override fun deleteCustomerVisitById(visitId: String) {
        // The service takes an array of ids, so the single id is wrapped in a one-element array.
        val visitIds = arrayOf(visitId)
        addSubscribe(
            RetrofitUtil.init()
                .create(CustomerVisitService::class.java)
                .deleteCustomerVisitById(visitIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object: BaseObserver<BaseResponse<Any>>(mView as IBaseView){
                    override fun onNext(listBaseResponse: BaseResponse<Any>) {
                        ToastUtil.showToast(listBaseResponse.msg)
                        // After a delete succeeds, the view reloads the list from page 1, so the
                        // removed visit disappears.
                        mView.afterDelete()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mView.endRefreshing()
                    }
                })
        )
    }

}
