/*
 * Loads one page of transfer header records for the view. It opens a progress dialog, reads the
 * view's current query param, flattens it into a field map and sends it through the Retrofit
 * service. The response is passed through the shared scheduler and result handlers, and the rows
 * and total go back to the view. The dialog is closed on the conversion-failure return and in
 * onNext.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetch

import android.annotation.SuppressLint
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.RxPresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.OrderTransferHdrBean
import com.tencent.bugly.crashreport.CrashReport

class TransBetchPresenter : RxPresenter<TransBetchContract.View>(), TransBetchContract.Presenter {

    @SuppressLint("CheckResult")
    override fun getOrderTransferHdrList() {
        // Opened before any work, so each exit handled here must dismiss it.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在查询...")
        val mOrderTransferHdrListParam = mView.getGetOrderTransferHdrListParam()
        val mMap : Map<String, Any>
        try {
            // Turns the param's fields into the request map; if this throws, the error is reported
            // to crash reporting, a toast is shown, the dialog is closed and no request is sent.
            mMap = ConvertMapUtils.objectToMap(mOrderTransferHdrListParam)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("获取数据失败")
            DialogUtil.dismissDialog()
            return
        }

        // Registers the subscription with the presenter's own subscription handling.
        addSubscribe(
            RetrofitUtil.init()
                .create(TransferSettleService::class.java)
                .getOrderTransferHdrList(mMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<List<OrderTransferHdrBean>>>(mView){
                    override fun onNext(t: BaseResponse<List<OrderTransferHdrBean>>) {
                        // Passes rows and total unchanged; the view decides from its own page
                        // counter whether to replace or append.
                        mView.setOrderTransferHdrList(t.rows, t.total)
                        DialogUtil.dismissDialog()
                    }
                }
            )
        )
    }
}
