/*
 * Backs the screen where responsibility for a dispute is decided. It loads the duty-type
 * dictionary, offers employee-name suggestions for the applicant and respondent sides from the
 * local user cache, loads the dispute record and its duty rows, and submits the decision.
 * auditArbitrateApply checks every duty row taken from the view before sending the whole audit
 * bean as a map, then shows the server message and closes the screen. selectArbitrateDuty chains
 * two requests, so the duty list is requested only after the dispute record has been delivered to
 * the view.
 */
package com.prironor.tms.main.modulearbitrate.presenter

import android.content.Context
import android.text.TextUtils
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.X
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.DictionaryUtil
import com.prironor.main.modulebase.cache.UserAccess
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.tms.main.modulearbitrate.apis.ArbitrateService
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateDutyDealContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

class ArbitrateDutyDealPresenter(internal val mView: ArbitrateDutyDealContract.View) : BasePresenter<ArbitrateDutyDealContract.View>(), ArbitrateDutyDealContract.Presenter {

    /**
     * Read from the view in init and used only for the validation dialogs; the user cache is
     * opened with X.app() instead.
     */
    private val mContext: Context

    init {
        this.mContext = mView.getContext()
    }

    /**
     * Requests the dictionary stored under "DutyType" and passes the list unchanged to the view's
     * tag control.
     */
    override fun selectDutyType() {
        DictionaryUtil.getDictionaryData("DutyType", object : DictionaryUtil.GetDictionaryData {
            override fun returnDictionaryData(dictionaryBean: List<DictionaryBean>) {
                mView.showDutyTypeTag(dictionaryBean)
            }
        })
    }

    /**
     * Reads the employee names in the given department that match the typed query from the local
     * user cache. When the cache returns null, nothing is sent to the view, so the previous
     * suggestions stay on screen.
     */
    override fun selectApplyEmployeeByDeptId(nameQry: String?, deptId: String) {
        val userAccess = UserAccess(X.app())
        val empNameList = userAccess.queryEmpNameByQryAndDeptId(nameQry, deptId)
        if (empNameList != null) {
            mView.setViewApplyEmployee(empNameList)
        }
    }

    /**
     * Performs the same lookup as the applicant variant; only the view setter that receives the
     * names differs.
     */
    override fun selectRespondentEmployeeByDeptId(nameQry: String?, deptId: String) {
        val userAccess = UserAccess(X.app())
        val empNameList = userAccess.queryEmpNameByQryAndDeptId(nameQry, deptId)
        if (empNameList != null) {
            mView.setViewRespondentEmployee(empNameList)
        }
    }

    /**
     * 查询争议信息
     */
    override fun selectArbitrateManage(arbitrateId: String?) {
        // Loads the dispute by id and hands the returned record to the view.
        val call = RetrofitUtil.init().create(ArbitrateService::class.java).selectArbitrateRecordByArbitrateId(arbitrateId)
        addSubscribe(call.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<ArbitrateManageBean>>(mView) {
                    override fun onNext(arbitrateResponseModelBaseResponse: BaseResponse<ArbitrateManageBean>) {
                        mView.setViewArbitrateManage(arbitrateResponseModelBaseResponse.rows)
                    }
                }))
    }

    /**
     * 争议处理
     */
    override fun auditArbitrateApply() {
        val arbitrateAuditParam = mView.arbitrateAuditParam()
        // arbitrateDutyList must be non-null, or !! throws. Each row needs a duty type, a
        // department id and a responsible person's name; the first missing field in the first
        // incomplete row shows one dialog and aborts the submit. An empty list passes straight
        // through to the request.
        for (arbitrateDutyBean in arbitrateAuditParam.arbitrateDutyList!!) {
            if (TextUtils.isEmpty(arbitrateDutyBean.dutyType)) {
                DialogUtil.createMessageDialog(mContext, "请选择责任类型!", "OK", null, null)
                return
            }
            if (TextUtils.isEmpty(arbitrateDutyBean.dutyDeptId)) {
                DialogUtil.createMessageDialog(mContext, "请选择责任部门!", "OK", null, null)
                return
            }
            if (TextUtils.isEmpty(arbitrateDutyBean.dutyPicName)) {
                DialogUtil.createMessageDialog(mContext, "请选择责任人!", "OK", null, null)
                return
            }
        }
        // The map is built only after every row has passed, so an incomplete audit is never sent.
        val map = ConvertMapUtils.objectToMap(arbitrateAuditParam)
        val call = RetrofitUtil.init().create(ArbitrateService::class.java).auditArbitrateApply(map)
        addSubscribe(call.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                    override fun onNext(voidBaseResponse: BaseResponse<Any>) {
                        ToastUtil.showToast(voidBaseResponse.msg)
                        mView.finishThis()
                    }
                }))
    }

    /**
     * 查询责任处理
     */
    override fun selectArbitrateDuty(arbitrateId: String?) {
        // This first request fetches the same record that selectArbitrateManage loads.
        val call = RetrofitUtil.init().create(ArbitrateService::class.java).selectArbitrateRecordByArbitrateId(arbitrateId)
        addSubscribe(call.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<ArbitrateManageBean>>(mView) {
                    override fun onNext(baseResponseBaseResponse: BaseResponse<ArbitrateManageBean>) {
                        mView.setViewArbitrateManage(baseResponseBaseResponse.rows)

                        // The duty query starts inside the first callback, so the view always
                        // receives the record before the duty rows. If the first request delivers
                        // no onNext, no duty rows are requested at all.
                        val callDuty = RetrofitUtil.init().create(ArbitrateService::class.java).selectArbitrateDutyByArbitrateId(arbitrateId)
                        addSubscribe(callDuty.compose(RxObservableUtil.rxSchedulerHelper())
                                .compose(RxObservableUtil.handleResponseResult())
                                .subscribeWith(object : BaseObserver<BaseResponse<List<ArbitrateDutyBean>>>(mView) {
                                    override fun onNext(listBaseResponse: BaseResponse<List<ArbitrateDutyBean>>) {
                                        mView.setViewArbitrateDuty(listBaseResponse.rows)
                                    }
                                }))
                    }
                }))
    }
}
