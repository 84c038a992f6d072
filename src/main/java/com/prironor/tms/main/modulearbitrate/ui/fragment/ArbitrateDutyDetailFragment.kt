/*
 * Shows the responsibility split of one arbitration between the applying and the responding
 * department. Each department's duty person can be phoned. initView starts the load using the
 * arbitrate id from the arguments. The presenter then fills the header through
 * setViewArbitrateManage and the per-department rows through setViewArbitrateDuty. The second call
 * depends on the bean stored by the first. The phone buttons read whatever number those calls last
 * wrote into the text views.
 */
package com.prironor.tms.main.modulearbitrate.ui.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateDutyDealContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.ArbitrateAuditParam
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateDutyDealPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_duty_detail.*

class ArbitrateDutyDetailFragment : BaseFragment<ArbitrateDutyDealPresenter>(), ArbitrateDutyDealContract.View{

    private var mArbitrateId:String? = null

    // Kept only so setViewArbitrateDuty can compare department ids. It stays null until
    // setViewArbitrateManage runs.
    private var mArbitrateManageBean: ArbitrateManageBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.arbitrate_fragment_arbitrate_duty_detail, container, false)
        return  view
    }

    override fun initPresenter() {
        mPresenter = ArbitrateDutyDealPresenter(this)
    }

    override fun initView(view: View): Boolean {
        // Without arguments nothing is loaded. If the id key is missing, the !! on the next line
        // throws.
        arguments?.let {
            mArbitrateId = it.getString(ArbitrateManageBean::class.java.name)
            mPresenter.selectArbitrateDuty(mArbitrateId!!)
        }
        return true
    }

    override fun initEventAndData() {
        // Requires the fragment to be attached. One RxPermissions instance serves both call
        // buttons.
        val permissions = RxPermissions(activity!!)
        //申诉拨打电话
        applyDutyPicMobile_tv.setOnClickListener {
            // Each click makes a new permission request and keeps its subscription in
            // compositeDisposable.
            compositeDisposable.add(permissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe { t ->
                        if (t) {
                            // The number is read from the text view at click time, so it is empty
                            // if the duty data has not arrived yet.
                            CommonUtil.callPhoneNumber(activity, applyDutyPicMobile_tv.text.toString())
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }
        //被申诉方拨打电话号码
        respondentDutyPicMobile_tv.setOnClickListener {
            compositeDisposable.add(permissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe { t ->
                        if (t) {
                            CommonUtil.callPhoneNumber(activity, respondentDutyPicMobile_tv.text.toString())
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }
    }

    override fun loadFragment() {
    }

    override fun getContext(): Context? {
        return activity
    }

    override fun arbitrateAuditParam(): ArbitrateAuditParam {
        // Returns a new, unfilled param.
        return ArbitrateAuditParam()
    }

    override fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean) {
        mArbitrateManageBean = arbitrateManageBean
        applyDeptName_tv.text = arbitrateManageBean.applyDeptName
        respondentDeptName_tv.text = arbitrateManageBean.respondentDeptName
        // The string template converts the amount to text whatever its declared type.
        punishAmountTotal_tv.text = "${arbitrateManageBean.auditAmount}"
        auditRemark_tv.text = arbitrateManageBean.auditRemark
    }

    override fun showDutyTypeTag(dictionaryBeanList: List<DictionaryBean>) {
    }

    override fun setViewApplyEmployee(list: List<String>) {
    }

    override fun setViewRespondentEmployee(list: List<String>) {
    }

    // Relies on setViewArbitrateManage having been called before, or mArbitrateManageBean!!
    // throws.
    override fun setViewArbitrateDuty(list: List<ArbitrateDutyBean>) {
        list.forEach {
            // Rows are matched by department id, checking the applicant first. If both departments
            // share an id, the row fills only the applicant side. Rows matching neither are
            // skipped, and a later row matching the same side overwrites an earlier one.
            if (it.dutyDeptId.equals(mArbitrateManageBean!!.applyDeptId)) {
                applyDutyType_tv.text = it.dutyTypeValue
                applyDutyPicCode_tv.text = it.dutyPicCode
                applyOwnDeptName_tv.text = it.dutyDeptName
                applyDutyPic_tv.text = it.dutyPicName
                applyDutyPicMobile_tv.text = it.dutyPicMobile
            } else if (it.dutyDeptId.equals(mArbitrateManageBean!!.respondentDeptId)) {
                respondentDutyType_tv.text = it.dutyTypeValue
                respondentDutyPicCode_tv.text = it.dutyPicCode
                respondentOwnDeptName_tv.text = it.dutyDeptName
                respondentDutyPic_tv.text = it.dutyPicName
                respondentDutyPicMobile_tv.text = it.dutyPicMobile
            }
        }
    }
}
