/*
 * Drives the screen for filing or editing a waybill dispute: it loads the dispute-type dictionary,
 * fetches an order or an existing dispute record by id and passes the result to the view, and
 * submits the form. arbitrateApply takes the form bean from the view and fills in both department
 * ids by looking up the entered department names in the local department cache. It then validates
 * the bean, converts it to a map and sends it as either a new record or an edit. Each success
 * callback hands the response rows or message straight back to mView.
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
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.DictionaryUtil
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.main.moduleprint.PrintService
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulearbitrate.apis.ArbitrateService
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateApplyContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

class ArbitrateApplyPresenter(private val mView: ArbitrateApplyContract.View) : BasePresenter<ArbitrateApplyContract.View>(), ArbitrateApplyContract.Presenter {

    /**
     * Read once from the view in init and shared by the department cache lookup and the validation
     * dialogs.
     */
    private val mContext: Context

    init {
        this.mContext = mView.getContext()
    }

    /**
     * Requests the dictionary stored under "ArbitrateType"; the list arrives through the callback
     * and goes to the view's spinner unchanged.
     */
    override fun getArbitrateType() {
        DictionaryUtil.getDictionaryData("ArbitrateType", object : DictionaryUtil.GetDictionaryData {
            override fun returnDictionaryData(dictionaryBean: List<DictionaryBean>) {
                mView.showArbitrateTypeSpn(dictionaryBean)
            }
        })
    }

    /**
     * 查询订单
     */
    override fun selectOrder(orderNo: String?) {
        // The order is looked up through the print module's service, so the view receives an
        // OrderPrintBean rather than a dispute bean.
        val call = RetrofitUtil.init().create(PrintService::class.java).selectOrderHdrByOrderNo(orderNo)
        addSubscribe(call.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                    override fun onNext(orderPrintBeanBaseResponse: BaseResponse<OrderPrintBean>) {
                        mView.setViewOrderBean(orderPrintBeanBaseResponse.rows)
                    }
                }))
    }

    /**
     * 运单争议提交
     */
    override fun arbitrateApply() {
        val arbitrateManageParam = mView.arbitrateManageParam()
        val departmentAccess = DepartmentAccess(mContext)
        // The ids are resolved from the names held in the bean before validation runs, so the id
        // checks in checkApplyParam test the result of these lookups rather than anything typed
        // directly.
        var departmentBean = departmentAccess.queryByDeptName(arbitrateManageParam.applyDeptName)
        arbitrateManageParam.applyDeptId = departmentBean.deptId
        // The same variable is reused for the respondent lookup, because the applicant id has
        // already been copied into the bean.
        departmentBean = departmentAccess.queryByDeptName(arbitrateManageParam.respondentDeptName)
        arbitrateManageParam.respondentDeptId = departmentBean.deptId
        // When a check fails, checkApplyParam has already shown its dialog, so the method returns
        // without sending any request.
        if (!checkApplyParam(arbitrateManageParam)) {
            return
        }
        // The whole bean is flattened into the request map, including the two department ids set
        // above.
        val map = ConvertMapUtils.objectToMap(arbitrateManageParam)
        // An empty or null arbitrateId means the dispute has not been stored yet, so it is added;
        // otherwise the record with that id is edited. On success, both branches show the server
        // message as a toast and close the screen.
        if (TextUtils.isEmpty(arbitrateManageParam.arbitrateId)) {
            val call = RetrofitUtil.init().create(ArbitrateService::class.java).addArbitrateApplyRecord(map)
            addSubscribe(call.compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                        override fun onNext(voidBaseResponse: BaseResponse<Any>) {
                            ToastUtil.showToast(voidBaseResponse.msg)
                            mView.finishThis()
                        }
                    }))
        } else {
            val call = RetrofitUtil.init().create(ArbitrateService::class.java).editArbitrateApplyRecord(map)
            addSubscribe(call.compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                        override fun onNext(voidBaseResponse: BaseResponse<Any>) {
                            ToastUtil.showToast(voidBaseResponse.msg)
                            mView.finishThis()
                        }
                    }))
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one, showing a single
     * message dialog for it: order id and number, then dispute type, then applicant department id,
     * then respondent department id. For example, a bean with an order but no type shows only the
     * type message and returns false.
     */
    private fun checkApplyParam(arbitrateManageParam: ArbitrateManageBean): Boolean {
        if (TextUtils.isEmpty(arbitrateManageParam.orderId) || TextUtils.isEmpty(arbitrateManageParam.orderNo)) {
            DialogUtil.createMessageDialog(mContext, "请输入有效运单号!", "OK", null, null)
            return false
        }
        if (TextUtils.isEmpty(arbitrateManageParam.arbitrateType)) {
            DialogUtil.createMessageDialog(mContext, "请选择起诉类型!", "OK", null, null)
            return false
        }
        if (TextUtils.isEmpty(arbitrateManageParam.applyDeptId)) {
            DialogUtil.createMessageDialog(mContext, "请选择起诉部门!", "OK", null, null)
            return false
        }
        if (TextUtils.isEmpty(arbitrateManageParam.respondentDeptId)) {
            DialogUtil.createMessageDialog(mContext, "请选择被起诉部门!", "OK", null, null)
            return false
        }
        return true
    }

    /**
     * 查询争议信息
     */
    override fun selectArbitrateManage(arbitrateId: String?) {
        // Loads an existing dispute by its id and fills the view with the returned record.
        val call = RetrofitUtil.init().create(ArbitrateService::class.java).selectArbitrateRecordByArbitrateId(arbitrateId)
        addSubscribe(call.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(object : BaseObserver<BaseResponse<ArbitrateManageBean>>(mView) {
                    override fun onNext(arbitrateResponseModelBaseResponse: BaseResponse<ArbitrateManageBean>) {
                        mView.setViewArbitrateManage(arbitrateResponseModelBaseResponse.rows)
                    }
                }))
    }
}
