/*
 * Loads the department statement list. The view supplies the query object, and the presenter sets
 * its module field from a permission entry, flattens it to a map and sends it through the
 * statement service. The result goes back to the view as rows plus a total. On failure, the view's
 * refreshing state is ended. Each subscription is handed to the base presenter.
 */
package com.prironor.tms.main.deptstatement.presenter

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.X
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean
import com.prironor.tms.main.deptstatement.apis.DeptStatementService
import com.prironor.tms.main.deptstatement.contract.DeptStatementListContract
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean
import com.prironor.tms.main.deptstatement.entity.param.SelectDeptStatementParam
import com.tencent.bugly.crashreport.CrashReport

class DeptStatementListPresenter(private val mView: DeptStatementListContract.View) : BasePresenter<DeptStatementListContract.View>(),
    DeptStatementListContract.Presenter {

    override fun selectDeptStatement() {
        val param: SelectDeptStatementParam = mView.selectDeptStatementParam()
        // The module is the name of the permission entry stored under one fixed menu code, so
        // every list query carries that name.
        val homeMenuPerissionBean: HomeMenuPerissionBean = PermissionAccess(X.app()).getPermissionByCode("Z.05.02")
        param.module = homeMenuPerissionBean.getName()
        // If the parameter object cannot be turned into a map, the error is printed, posted
        // through CrashReport and shown as a toast, and no request is sent.
        val paramMap = try {
            ConvertMapUtils.objectToMap(param)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }
        val subscribe = RetrofitUtil.init().create(DeptStatementService::class.java)
            .selectDeptStatementList(paramMap)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(object : BaseObserver<BaseResponse<List<DeptStatementBean>>>(mView) {
                override fun onNext(listBaseResponse: BaseResponse<List<DeptStatementBean>>) {
                    // Rows and the total count reach the view together in a single call.
                    mView.showDeptStatementList(listBaseResponse.getRows(), listBaseResponse.getTotal())
                }

                override fun onError(t: Throwable) {
                    // The base observer handles the error first, and then endRefreshing stops the
                    // view's loading state even though no data arrived.
                    super.onError(t)
                    mView.endRefreshing()
                }
            })
        addSubscribe(subscribe)
    }

}
