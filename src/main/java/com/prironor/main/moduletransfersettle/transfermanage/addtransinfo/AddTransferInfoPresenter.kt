/*
 * Backs the add-transfer screen: it loads carrier choices and arrival stations from
 * TransferSettleService into the view, and submits a new transfer order. Submission reads the
 * order object from the view, flattens it to a string map with ConvertMapUtils, validates the
 * object with checkparam, and only then posts the map. A successful reply shows the server message
 * and calls the view's afterAddOrderTransfer. Each request's subscription is handed to the
 * RxPresenter base through addSubscribe.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import android.text.TextUtils

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.RxPresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.TransCarrierEditBean
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean
import com.tencent.bugly.crashreport.CrashReport

class AddTransferInfoPresenter : RxPresenter<AddTransInfoContract.View>(), AddTransInfoContract.Presenter {

    override fun getTransferCarrierEdit(carrierId: String, module: String) {
        val subscription = RetrofitUtil.init().create(TransferSettleService::class.java)
            .getTransferCarrierEdit(carrierId, module)
            .compose(RxObservableUtil.rxHttp())
            .subscribeWith(object : BaseObserver<BaseResponse<TransCarrierEditBean>>(mView) {
                override fun onNext(listBaseResponse: BaseResponse<TransCarrierEditBean>) {
                    // Only the TransCarrierDeptList inside rows reaches the view, as the
                    // arrival-station list; the rest of the edit bean is not used here.
                    mView.setTransArriveDeptListData(listBaseResponse.rows.TransCarrierDeptList)
                }
            })
        addSubscribe(subscription)
    }


    override fun addOrderTransferAndDtl() {
        var orderTransferParam: AddOrderTransferAndDtlParam = mView.getAddOrderTransParam()
        var addOrderTransParam: MutableMap<String, String>
        try {
            // Conversion happens before validation, so a conversion failure ends the call with a
            // Bugly report and a toast even when the fields would not have passed checkparam.
            addOrderTransParam = ConvertMapUtils.objectToMap(orderTransferParam)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("转货失败")
            return
        }

        // The request is sent only when checkparam returns true; otherwise checkparam has already
        // shown its own toast and nothing is sent.
        if (checkparam(orderTransferParam!!)) {
            val subscription = RetrofitUtil.init().create(TransferSettleService::class.java)
                    .addOrderTransferAndDtl(addOrderTransParam)
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                        override fun onNext(t: BaseResponse<Any>) {
                            ToastUtil.showToast(t.msg)
                            mView.afterAddOrderTransfer()
                        }

                    })

            addSubscribe(subscription)
        }
    }



    override fun getTransferCarrierList(module: String) {
        val subscription=RetrofitUtil.init().create(TransferSettleService::class.java)
                .getTransferCarrierList(module)
                .compose(RxObservableUtil.rxHttp()).subscribeWith(object :BaseObserver<BaseResponse<List<TransferCarrierBean>>>(mView){
                    override fun onNext(listBaseResponse: BaseResponse<List<TransferCarrierBean>>) {
                        mView.setTransferCarrierListData(listBaseResponse.rows)
                    }
                })
        addSubscribe(subscription)
    }


    fun checkparam(param: AddOrderTransferAndDtlParam):Boolean{

        // Checks run in order and stop at the first failure, so only one message shows. The
        // contact check fails only when both mobile and name are empty; either one alone is
        // enough.
        if (TextUtils.isEmpty(param.managerMobile)&&TextUtils.isEmpty(param.managerName)){

            ToastUtil.showToast("请输入到站负责人或到站手机号")
            return false
        }
        if (TextUtils.isEmpty(param.carrierDeptId)){
            ToastUtil.showToast("请选择到货站")
            return false
        }
        if (TextUtils.isEmpty(param.carrierId)){
            ToastUtil.showToast("请选择承运公司")
            return false
        }
        return true
    }

}
