/*
 * Loads the filtered list of order returns for the applied-returns screen. The view supplies the
 * filter object, and the presenter stamps it with a permission name, flattens it to a map and
 * posts it. Results go back to the view as rows plus a total, and errors end the view's refresh
 * state.
 */
package com.prironor.tms.main.modulereturn.presenter

import android.content.Context
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.X
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.tms.main.modulereturn.apis.ReturnService
import com.prironor.tms.main.modulereturn.contract.ReturnAppliedContract
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import com.tencent.bugly.crashreport.CrashReport

class ReturnAppliedPresenter(private val mView: ReturnAppliedContract.View) : BasePresenter<ReturnAppliedContract.View>(), ReturnAppliedContract.Presenter {

    private val mContext: Context

    init {
        // The context is captured once from the view at construction.
        this.mContext = mView.getContext()
    }

    override fun selectReturnOrderList() {
        val param = mView.selectOrderReturnListParam()

        // The permission looked up by this code supplies the name sent as the module filter on
        // every list request.
        val menuPerissionByCode = PermissionAccess(X.app() as Context).getPermissionByCode(
                "Z.01.22")//名称

        param.module = menuPerissionByCode.name

        val map: Map<String, String>
        // If conversion fails, the exception is printed, reported to CrashReport and shown as a
        // toast, and the method returns without sending any request.
        try {
            map = ConvertMapUtils.objectToMap(param)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }

        addSubscribe(RetrofitUtil.init().create(ReturnService::class.java)
                .selectOrderReturnByTrem(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<List<OrderReturnBean>>>(mView) {
                    @Throws(Exception::class)
                    override fun onNext(listBaseResponse: BaseResponse<List<OrderReturnBean>>) {
                        DialogUtil.dismissDialog()
                        // rows fills the list and total gives the overall count, for example 10
                        // rows shown with a total of 37.
                        mView.showReturnOrderList(listBaseResponse.rows, listBaseResponse.total)
                    }

                    override fun onError(t: Throwable) {
                        // BaseObserver's own error handling runs first, and then the dialog is
                        // dismissed and the refresh indicator is stopped.
                        super.onError(t)
                        DialogUtil.dismissDialog()
                        mView.endRefreshing()
                    }

                }))
    }
}
