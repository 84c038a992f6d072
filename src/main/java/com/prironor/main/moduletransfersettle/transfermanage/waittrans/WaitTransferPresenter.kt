/*
 * Fetches pages of orders waiting for transfer and submits a transfer for the selected ones,
 * reporting the results back to the view. Both requests follow the same order: show a progress
 * dialog, read the parameters from the view, convert them to a map, then subscribe through the
 * scheduler and response-handling transformers. On a conversion failure the exception goes to
 * crash reporting, a toast is shown and the dialog is dismissed without sending a request.
 * Scanning comes from BaseScanPresenter, built with the view's context, scan manager and receiver.
 */
package com.prironor.main.moduletransfersettle.transfermanage.waittrans

import android.content.BroadcastReceiver

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BaseScanPresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.scan.ScanManager
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.OrderHdr
import com.tencent.bugly.crashreport.CrashReport

class WaitTransferPresenter(view: WaitTransferContract.View, scanManager: ScanManager, receiver: BroadcastReceiver) :
    BaseScanPresenter<WaitTransferContract.View>(view.context, scanManager, receiver),
    WaitTransferContract.Presenter {
    /**
     * Kept to call back into the view from the observers.
     */
    val mView = view
    /**
     * 获取待转运单
     */
    override fun getWaitTransListData() {
        // The dialog is shown before conversion, so an early return below dismisses it.
        DialogUtil.createProgressDialog(mView.context,"温馨提示","正在查询...")
        // Page number and filter are read at call time, so the view must set mPageNum before
        // calling.
        val param = mView.getOrderOfWaitTransferParam()
        val paramsMap: Map<String, Any>
        try {
            paramsMap = ConvertMapUtils.objectToMap(param)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("获取待转运单异常")
            DialogUtil.dismissDialog()
            return
        }
        // Registered with the base presenter through addSubscribe.
        addSubscribe(
            RetrofitUtil.init()
            .create(TransferSettleService::class.java)
            .getOrderOfWaitTransfer(paramsMap)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(object : BaseObserver<BaseResponse<MutableList<OrderHdr>>>(mView){
                override fun onNext(t: BaseResponse<MutableList<OrderHdr>>) {
                    DialogUtil.dismissDialog()
                    // The total lets the view decide whether load-more should fetch another page.
                    mView.setWaitTransListData(t.rows,t.total)
                }
            })
        )
    }

    /**
     * 添加转运单
     */
    override fun addOrderTransferAndDtl() {
        DialogUtil.createProgressDialog(mView.context,"","转货中")
        // Sends whatever parameter object the view currently returns.
        val param = mView.getAddOrderTransParam()
        val paramsMap: Map<String, Any>
        try {
            paramsMap = ConvertMapUtils.objectToMap(param)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("转货失败")
            DialogUtil.dismissDialog()
            return
        }
        addSubscribe(
            RetrofitUtil.init()
                .create(TransferSettleService::class.java)
                .addOrderTransferAndDtl(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView){
                    override fun onNext(t: BaseResponse<Any>) {
                        // Shows the server message, then lets the view navigate away.
                        ToastUtil.showToast(t.msg)
                        DialogUtil.dismissDialog()
                        mView.afterAddOrderTransfer()
                    }
                })
        )
    }

}
