/*
 * Queries arbitration records and cancels an application. Filter values come from the view, and
 * requests go through ArbitrateService and two RxObservableUtil transformers. Results return to
 * the view through a view-bound BaseObserver that is registered with addSubscribe. After a
 * successful cancel, the view's refreshData runs, so the list is queried again.
 */
package com.prironor.tms.main.modulearbitrate.presenter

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
import com.prironor.tms.main.modulearbitrate.apis.ArbitrateService
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateAppliedContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.tencent.bugly.crashreport.CrashReport

class ArbitrateAppliedPresenter(
        private val mView: ArbitrateAppliedContract.View)
    : BasePresenter<ArbitrateAppliedContract.View>(),
        ArbitrateAppliedContract.Presenter{

    /**
     * Taken from the view once, at construction, and used only as the Context for the failure
     * dialog in cancelApply.
     */
    private val mContext: Context = mView.context

    override fun selectArbitrateList() {
        var param = mView.selectArbitrateListParam()
        var  bean = PermissionAccess(X.app() as Context).getPermissionByCode("Z.01.23") // 仲裁管理权限
        // The view supplies the filter and paging fields, but module is always overwritten here
        // with the name of the permission entry found by code, so any module value the view set is
        // replaced.
        param.module = bean.name
        // If the conversion to a map throws, the error is printed, reported to Bugly and shown as
        // a toast, and the method returns before any request is made, so the list is not reloaded.
        var map = try {
            ConvertMapUtils.objectToMap(param)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("查询参数转换异常")
            return
        }
        addSubscribe(
                RetrofitUtil.init().create(ArbitrateService::class.java)
                        .selectArbitrateRecord(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object : BaseObserver<BaseResponse<List<ArbitrateManageBean>>>(mView) {
                            override fun onNext(listBaseResponse: BaseResponse<List<ArbitrateManageBean>>) {
                                // Passes the response's rows together with its total count.
                                mView.showArbitrateList(listBaseResponse.rows, listBaseResponse.total)
                            }

                            override fun onError(t: Throwable) {
                                super.onError(t)
                                // endRefreshing is called here only on failure; onNext does not
                                // call it.
                                mView.endRefreshing()
                            }
                        })
        )
    }

    override fun cancelApply(arbitrateId : String? ) {
        addSubscribe(
                RetrofitUtil.init().create(ArbitrateService::class.java)
                        .cancelArbitrateApplyRecord(arbitrateId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(object: BaseObserver<BaseResponse<Any>>(mView){
                            override fun onNext(baseResponse: BaseResponse<Any>) {
                                ToastUtil.showToast(baseResponse.msg)
                                // Reloads from page 1 with the view's filter so the cancelled
                                // record's new state shows.
                                mView.refreshData()
                            }

                            override fun onError(t: Throwable) {
                                super.onError(t)
                                // After the base error handling, the failure message is also shown
                                // in a dialog with an OK label, and the list is not refreshed.
                                DialogUtil.createMessageDialog(mContext, t.message, "OK", null, null)
                            }
                        })
        )
    }
}
