/*
 * Drives the customer-visit add/edit screen. It loads an existing visit, or a customer by number,
 * into the view, and it saves the form either as a new visit or as an edit. Each action builds a
 * Retrofit CustomerVisitService call, composes the shared scheduler and response-result
 * transformers, and subscribes a BaseObserver tied to the view before handing the subscription to
 * addSubscribe. Both save paths read the form from the view, validate it with checkParam and
 * flatten it into a map with ConvertMapUtils, and only then send it. On success they toast the
 * server message and close the screen; on failure they also show the error in a dialog.
 */
package com.prironor.main.modulecustomervisit.presenter

import android.content.Context
import android.text.TextUtils

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulecustomervisit.apis.CustomerVisitService
import com.prironor.main.modulecustomervisit.contract.CustomerVisitAddContract
import com.prironor.main.modulecustomervisit.entity.bean.CustomerBean
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean
import com.tencent.bugly.crashreport.CrashReport

class CustomerVisitAddPresenter(private val mView: CustomerVisitAddContract.View) : BasePresenter<CustomerVisitAddContract.View>(), CustomerVisitAddContract.Presenter{

    /**
     * Captured once at construction from the view and used only as the host context for the error
     * dialogs in the save paths.
     */
    private val mContext: Context = mView.context

    override fun selectCustomerVisitById(visitId: String) {
        addSubscribe(
            RetrofitUtil.init().create(CustomerVisitService::class.java)
                .selectCustomerVisitById(visitId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<CustomerVisitBean>>(mView as IBaseView) {
                    override fun onNext(baseResponse: BaseResponse<CustomerVisitBean>) {
                        // rows carries the loaded visit, and the !! requires the server to return
                        // it; if it is missing, onNext throws instead of updating the view.
                        mView.setViewCustomerVisit(baseResponse.rows!!)
                    }
                })
        )
    }

    override fun addCustomerVisit() {
        val addCustomerVisitParam: CustomerVisitBean = mView.addCustomerVisitParam()
        // A failed check has already shown its own toast, so the save stops here without sending a
        // request.
        if (!checkParam(addCustomerVisitParam)) {
            return
        }
        var mQueryCarrier: Map<String, Any>
        try {
            // If the bean cannot be flattened into a map, the error is printed, reported to Bugly
            // and toasted, and no request is sent.
            mQueryCarrier = ConvertMapUtils.objectToMap(addCustomerVisitParam)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }
        addSubscribe(
            RetrofitUtil.init()
                .create(CustomerVisitService::class.java)
                .addCustomerVisit(mQueryCarrier)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object :BaseObserver<BaseResponse<Any>>(mView as IBaseView){
                    override fun onNext(listBaseResponse: BaseResponse<Any>) {
                        ToastUtil.showToast(listBaseResponse.msg)
                        mView.finishThis()
                    }

                    override fun onError(t: Throwable) {
                        // The base error handling runs first, with the extra true flag, and then
                        // the same message is also shown in a dialog with a single OK button.
                        super.onError(t, true)
                        DialogUtil.createMessageDialog(
                            mContext,
                            t.message, "OK", null, null
                        )
                    }

                })
        )
    }

    /**
     * Only contractNo is checked: null or empty text, as judged by TextUtils.isEmpty, shows a
     * toast and returns false, while every other field may be blank. Because of the !!, a null
     * bean throws rather than returning false.
     */
    private fun checkParam(param: CustomerVisitBean?): Boolean {
        if (TextUtils.isEmpty(param!!.contractNo)) {
            ToastUtil.showToast("请输入会员卡号")
            return false
        }
        return true
    }

    /**
     * Follows the same flow as addCustomerVisit and reads the same form getter, but sends the map
     * to editCustomerVisit instead.
     */
    override fun editCustomerVisit() {
        val addCustomerVisitParam: CustomerVisitBean = mView.addCustomerVisitParam()
        if (!checkParam(addCustomerVisitParam)) {
            return
        }
        var mQueryCarrier: Map<String, Any>
        try {
            mQueryCarrier = ConvertMapUtils.objectToMap(addCustomerVisitParam)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }
        addSubscribe(
            RetrofitUtil.init()
                .create(CustomerVisitService::class.java)
                .editCustomerVisit(mQueryCarrier)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object :BaseObserver<BaseResponse<Any>>(mView as IBaseView){
                    override fun onNext(listBaseResponse: BaseResponse<Any>) {
                        ToastUtil.showToast(listBaseResponse.msg)
                        mView.finishThis()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t, true)
                        DialogUtil.createMessageDialog(
                            mContext,
                            t.message, "OK", null, null
                        )
                    }

                })
        )

    }

    override fun selectCustomerByCustomerNo(customerNo: String) {
        addSubscribe(
            RetrofitUtil.init()
                .create(CustomerVisitService::class.java)
                .selectCustomerByCustomerNo(customerNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object: BaseObserver<BaseResponse<CustomerBean>>(mView as IBaseView){
                    override fun onNext(baseResponse: BaseResponse<CustomerBean>) {
                        // Fills the form with the customer found by number; as with the visit
                        // lookup, a missing rows value throws at the !!.
                        mView.setViewCustomer(baseResponse.rows!!)
                    }

                })
        )
    }
}
