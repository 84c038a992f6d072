/*
 * Runs the two network calls behind the edit screen: loading one transfer-order detail by its two
 * keys, and submitting the edited detail. Both requests go through TransferSettleService with the
 * common HTTP transformer and are registered via addSubscribe. Their successful responses are
 * handed back to the view.
 */
package com.prironor.main.moduletransfersettle.transfermanage.modifytransorder

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.RxPresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.ModifyTransOrderBean
import com.tencent.bugly.crashreport.CrashReport

class ModifyTransOrderPresenter : RxPresenter<ModifyTransOrderContract.View>(), ModifyTransOrderContract.Presenter {

    override fun editOrderTransferDtl() {
        val param = mView.getParam()
        // The parameter object is sent as a field map. If the conversion throws, the error is
        // logged and reported, a toast is shown and no request is made.
        val map = try {
            ConvertMapUtils.objectToMap(param)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("获取数据失败")
            return
        }
        addSubscribe(RetrofitUtil.init().create(TransferSettleService::class.java).editOrderTransferDtl(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {

                    // The response body is ignored; reaching onNext alone counts as success and
                    // triggers the view's follow-up.
                    override fun onNext(listBaseResponse: BaseResponse<Any>) {
                        mView.afterEditOrderTransferDtl()
                    }

                }))
    }

    override fun getOrderTransferDtlByPrimaryKey(transOutId: String, orderId: String) {
        addSubscribe(RetrofitUtil.init().create(TransferSettleService::class.java)
                .getOrderTransferDtlByPrimaryKey(transOutId, orderId).compose(RxObservableUtil.rxHttp())
                .subscribeWith(object : BaseObserver<BaseResponse<ModifyTransOrderBean>>(mView) {

                    override fun onNext(listBaseResponse: BaseResponse<ModifyTransOrderBean>) {
                        // The detail arrives in the response's rows field and goes straight to the
                        // view without checks.
                        mView.setOrderTransferData(listBaseResponse.rows)
                    }
                }))
    }
}
