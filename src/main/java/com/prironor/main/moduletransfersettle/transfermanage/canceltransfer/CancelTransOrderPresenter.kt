/*
 * Fetches transferred orders and cancels a transfer for the cancel-transfer screen. A list load
 * opens a progress dialog, reads the view's current query object, converts it to a map and sends
 * it. The dialog is dismissed either when conversion fails or when a reply reaches onNext, which
 * hands the rows and total to the view. Cancelling sends transOutId and orderId, and a reply in
 * onNext calls the view's afterCancelTransfer, which starts a fresh list load.
 */
package com.prironor.main.moduletransfersettle.transfermanage.canceltransfer

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.RxPresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.CancelTransOrderBean
import com.prironor.main.moduletransfersettle.entity.GetOrderTransferHdrListParam
import com.tencent.bugly.crashreport.CrashReport

/**
 *
 * @description 取消转货 Presenter
 */
class CancelTransOrderPresenter :RxPresenter<CancelTransOrderContract.View>(), CancelTransOrderContract.Presenter{


    override fun getAlreadyTransOrderListData() {
        // The dialog opens before the query is read, so the failure branch below has to dismiss it
        // as well.
        DialogUtil.createProgressDialog(mView.context, "温馨提示", "正在查询...")
        val param:GetOrderTransferHdrListParam= mView.getGetOrderTransferHdrListParam()
        var getOrderTransParam:MutableMap<*,*>
        try {
            getOrderTransParam= ConvertMapUtils.objectToMap(param)
        }catch (e:Exception){
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("获取待转运单异常")
            DialogUtil.dismissDialog()
            return
        }

        val subscription= RetrofitUtil.init().create(TransferSettleService::class.java)
                .getOrderOfTransfer(getOrderTransParam)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object :BaseObserver<BaseResponse<List<CancelTransOrderBean>>>(mView){
                    override fun onNext(t: BaseResponse<List<CancelTransOrderBean>>) {
                        DialogUtil.dismissDialog()
                        // The total is turned into a string here because the view takes it as
                        // text.
                        mView.setAlreadyTransOrderListData(t.rows,t.total.toString())
                    }

                })

        addSubscribe(subscription)


    }

    override fun cancelTransfer(transOutId: String, orderId: String) {
        val subscription= RetrofitUtil.init().create(TransferSettleService::class.java)
                .cancelOrderTransfer(transOutId,orderId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object :BaseObserver<BaseResponse<Any>>(mView){
                    override fun onNext(t: BaseResponse<Any>) {
                        DialogUtil.dismissDialog()
                        mView.afterCancelTransfer()
                    }

                })

        addSubscribe(subscription)
    }
}
