/*
 * Fetches one department statement by id and confirms a statement with a signature reference. Both
 * calls go through the statement service with the same scheduler and response-result transformers.
 * A loaded statement is pushed to the view in one call, while a confirmation only shows the
 * server's message. Neither call keeps state in this class, and each subscription goes to the base
 * presenter.
 */
package com.prironor.tms.main.deptstatement.presenter

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.tms.main.deptstatement.apis.DeptStatementService
import com.prironor.tms.main.deptstatement.contract.DeptStatementContract
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean

class DeptStatementPresenter(private val mView: DeptStatementContract.View) : BasePresenter<DeptStatementContract.View>(),
    DeptStatementContract.Presenter {

    override fun selectDeptStatement(statementId: String) {
        val subscribe = RetrofitUtil.init().create(DeptStatementService::class.java)
            .selectDeptStatementById(statementId)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(object : BaseObserver<BaseResponse<DeptStatementBean>>(mView) {
                override fun onNext(baseResponse: BaseResponse<DeptStatementBean>) {
                    // The single statement arrives in the response's rows field and is passed on
                    // unchanged.
                    mView.setViewDeptStatement(baseResponse.getRows())
                }
            })
        addSubscribe(subscribe)
    }

    override fun confirmDeptStatementById(statementId: String, statementSignUrl: String) {
        // The activity passes the first id returned by the signature upload as statementSignUrl.
        val subscribe = RetrofitUtil.init().create(DeptStatementService::class.java)
            .confirmDeptStatementById(statementId, statementSignUrl)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                override fun onNext(baseResponse: BaseResponse<Any>) {
                    // A successful confirmation does not reload the statement; only the server
                    // message is shown as a toast.
                    ToastUtil.showToast(baseResponse.getMsg())
                }
            })
        addSubscribe(subscribe)
    }

}
