/*
 * Drives the reverse request list screen. selectReverseOrderList builds the query from the view's
 * filter, stamps a module name taken from the REVERSE_MANAGE permission entry, converts the object
 * to a map and requests a page, whose rows and total go to showReverseOrderList. cancelApply and
 * audit each send one request id and, on success, toast and rerun the list query so the screen
 * shows the new state. Each network call opens a progress dialog first and dismisses it on both
 * success and error, and every subscription is registered through addSubscribe from the base
 * presenter.
 */
package com.prironor.tms.main.modulereverse.presenter

import android.content.Context
import android.text.TextUtils

import com.prironor.libdialog.CallbackMsg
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
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.tms.main.modulereverse.apis.ReverseService
import com.prironor.tms.main.modulereverse.contract.ReverseAppliedContract
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean
import com.tencent.bugly.crashreport.CrashReport

class ReverseAppliedPresenter(private val mView: ReverseAppliedContract.View) : BasePresenter<ReverseAppliedContract.View>(), ReverseAppliedContract.Presenter {

    /**
     * Read once from the view at construction, so the view must already provide its context when
     * this presenter is created; every dialog below uses it.
     */
    private val mContext: Context = mView.context

    override fun selectReverseOrderList() {
        val selectReverseOrderParam = mView.selectReverseOrderParam()

        // The module field is overwritten from the permission entry on every query, so any module
        // value the view placed in the parameter is replaced.
        val permissionAccess = PermissionAccess(X.app())
        val permissionByCode = permissionAccess.getPermissionByCode(MenuPressionStatus.REVERSE_MANAGE.toString())
        selectReverseOrderParam.module = permissionByCode.name

        val selectOrderReverseMap: Map<String, Any>

        // If conversion throws, the error is printed, reported to crash reporting and shown as a
        // toast, and the method returns before any dialog is opened, so nothing needs dismissing.
        try {
            selectOrderReverseMap = ConvertMapUtils.objectToMap(selectReverseOrderParam)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }

        // Opened before subscribing; both onNext and onError below dismiss it, so a request always
        // ends with the dialog closed.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...")
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReverseService::class.java)
                        .selectOrderReverseList(selectOrderReverseMap)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<List<ReverseOrderBean.OrderReverseBean>>>(mView) {
                            // Only rows and total reach the view here; endRefreshing is called on
                            // the error path alone.
                            override fun onNext(listBaseResponse: BaseResponse<List<ReverseOrderBean.OrderReverseBean>>) {
                                DialogUtil.dismissDialog()
                                mView.showReverseOrderList(listBaseResponse.rows, listBaseResponse.total)
                            }

                            // The base observer handles the error first, then the dialog is closed
                            // and the view is told to leave its refreshing state.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                DialogUtil.dismissDialog()
                                mView.endRefreshing()
                            }
                        })
        )


    }

    /**
     * An empty id is rejected before any dialog or request, so this early return leaves nothing
     * open.
     */
    override fun cancelApply(reverseId: String) {
        if (TextUtils.isEmpty(reverseId)) {
            ToastUtil.showToast("reverseId 为空")
            return
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...")
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReverseService::class.java)
                        .cancelOrderReverse(reverseId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                            // Reloading right after dismissing means selectReverseOrderList opens
                            // a second progress dialog for the refreshed page.
                            override fun onNext(listBaseResponse: BaseResponse<Any>) {
                                DialogUtil.dismissDialog()
                                ToastUtil.showToast("已撤销申请")
                                selectReverseOrderList()
                            }

                            // Unlike the list query, the base onError is called with a second
                            // argument of true, and the failure message is then shown in a modal
                            // dialog with one confirm button and null cancel text; both callback
                            // buttons just close it.
                            override fun onError(e: Throwable) {
                                super.onError(e, true)
                                DialogUtil.dismissDialog()
                                mView.endRefreshing()
                                DialogUtil.createMessageDialog(
                                        mContext, e.message,
                                        "确认",
                                        null,
                                        object : CallbackMsg {
                                            override fun confirmClick() {
                                                DialogUtil.dismissDialog()
                                            }

                                            override fun cancelClick() {
                                                DialogUtil.dismissDialog()
                                            }
                                        }
                                )
                            }
                        })
        )
    }

    /**
     * Same flow as cancelApply against the audit endpoint: empty id rejected up front, success
     * toasts and reloads the list, failure shows the message in a confirm dialog.
     */
    override fun audit(reverseId: String) {
        if (TextUtils.isEmpty(reverseId)) {
            ToastUtil.showToast("reverseId 为空")
            return
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...")
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReverseService::class.java)
                        .auditOrderReverse(reverseId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                            override fun onNext(listBaseResponse: BaseResponse<Any>) {
                                DialogUtil.dismissDialog()
                                ToastUtil.showToast("已成功审核")
                                selectReverseOrderList()
                            }

                            // The progress dialog is dismissed before the message dialog is
                            // created, so the two are never shown together.
                            override fun onError(e: Throwable) {
                                super.onError(e, true)
                                DialogUtil.dismissDialog()
                                mView.endRefreshing()
                                DialogUtil.createMessageDialog(
                                        mContext, e.message,
                                        "确认",
                                        null,
                                        object : CallbackMsg {
                                            override fun confirmClick() {
                                                DialogUtil.dismissDialog()
                                            }

                                            override fun cancelClick() {
                                                DialogUtil.dismissDialog()
                                            }
                                        }
                                )
                            }
                        })
        )
    }
}
