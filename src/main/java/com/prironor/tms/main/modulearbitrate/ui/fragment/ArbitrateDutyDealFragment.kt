/*
 * Lets a user assign arbitration duty to the applicant side and the respondent side, then send an
 * audit. On start it reads the arbitration id from the arguments and asks the presenter for the
 * duty-type dictionary and the arbitration record. The presenter answers through the view
 * callbacks, which fill in department names, the duty-type tag lists and the employee dropdowns.
 * Text watchers keep the employee lookups and the summed penalty total in step with what is typed.
 * arbitrateAuditParam builds the request from the state those callbacks leave behind, and
 * finishThis closes the host activity with RESULT_OK.
 */
package com.prironor.tms.main.modulearbitrate.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.prironor.main.core.adapter.FilterAdapter
import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.GsonUtil
import com.prironor.main.modulebase.cache.UserAccess
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.main.modulebase.entity.bean.UserBean
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateDutyDealContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.ArbitrateAuditParam
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateDutyDealPresenter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_duty_deal.*

class ArbitrateDutyDealFragment : BaseFragment<ArbitrateDutyDealPresenter>(), ArbitrateDutyDealContract.View {

    // Tag adapter for the applicant's duty types, built in showDutyTypeTag over the same
    // dictionary list as the respondent adapter.
    private var mApplyDutyTypeTagAdapter: TagAdapter<DictionaryBean>? = null

    private var mRespondentTagAdapter: TagAdapter<DictionaryBean>? = null

    // dictionaryCode of the applicant duty-type tag clicked last. It stays null until a tag is
    // clicked and becomes dutyType of the first duty entry.
    private var mApplyDutyTypeCode: String? = null

    // dictionaryCode of the respondent duty-type tag clicked last, sent as dutyType of the second
    // duty entry.
    private var mRespondentDutyTypeCode: String? = null

    /**
     * 仲裁单据id。
     */
    private var mArbitrateId: String? = null

    /**
     * 仲裁管理对象。
     */
    private var mArbitrateManageBean: ArbitrateManageBean? = null

    /**
     * 申请人责任对象。
     */
    private var mApplyDutyUser: UserBean? = null

    /**
     * 被申请人责任对象。
     */
    private var mRespondentDutyUser: UserBean? = null

    /**
     * 责任类型字典表集合。
     */
    private var mDutyTypeDictionaryList: List<DictionaryBean>? = null

    // The synthetic view references used in later methods resolve against this layout.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.arbitrate_fragment_arbitrate_duty_deal, container, false)
    }

    override fun initPresenter() {
        mPresenter = ArbitrateDutyDealPresenter(this)
    }

    override fun initView(view: View): Boolean {
        // The id is stored under the ArbitrateManageBean class name as key. With no arguments
        // neither query runs, so mArbitrateManageBean stays null and every later step that needs
        // it is blocked.
        arguments?.let {
            mArbitrateId = it.getString(ArbitrateManageBean::class.java.name)
            mPresenter.selectDutyType()
            // The !! throws if the arguments lack that key.
            mPresenter.selectArbitrateManage(mArbitrateId!!)
        }
        // A threshold of 1 shows suggestions after a single typed character.
        applyDutyPic_et.threshold = 1
        respondentDutyPic_et.threshold = 1
        return true
    }

    override fun initEventAndData() {
        applyDutyPic_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke queries employees of the applicant's department, and the reply
                // replaces the dropdown through setViewApplyEmployee. This needs
                // mArbitrateManageBean with applyDeptId already set by setViewArbitrateManage;
                // until then the query is skipped.
                mApplyDutyUser = null
                val deptId = mArbitrateManageBean?.applyDeptId ?: return
                mPresenter.selectApplyEmployeeByDeptId(applyDutyPic_et.text.toString(), deptId)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        respondentDutyPic_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This mirrors the applicant watcher. Editing the text drops any picked
                // respondent, because the text may no longer match that employee, and then queries
                // by respondentDeptId.
                mRespondentDutyUser = null
                val deptId = mArbitrateManageBean?.respondentDeptId ?: return
                mPresenter.selectRespondentEmployeeByDeptId(respondentDutyPic_et.text.toString(), deptId)

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        applyPunishAmount_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each field goes through judgmentCostValue and is summed as BigDecimal built from
                // the double's text. For example, 1.1 and 2.2 give "3.3", not the
                // 3.3000000000000003 that plain double addition gives.
                punishAmountTotal_et.setText((CommonUtil.judgmentCostValue(applyPunishAmount_et.text.toString()).toDouble().toBigDecimal() + CommonUtil.judgmentCostValue(respondentPunishAmount_et.text.toString()).toDouble().toBigDecimal()).toDouble().toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        respondentPunishAmount_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same formula as the applicant watcher, so an edit in either penalty field
                // refreshes the total.
                punishAmountTotal_et.setText((CommonUtil.judgmentCostValue(applyPunishAmount_et.text.toString()).toDouble().toBigDecimal() + CommonUtil.judgmentCostValue(respondentPunishAmount_et.text.toString()).toDouble().toBigDecimal()).toDouble().toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        duty_btn.setOnClickListener {
            // Sending is handed to the presenter, and the click does no checking of its own.
            mPresenter.auditArbitrateApply()
        }
    }

    // Keeps the record whose department ids the person watchers and arbitrateAuditParam read.
    override fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean) {
        mArbitrateManageBean = arbitrateManageBean
        applyDeptName_tv.text = arbitrateManageBean.applyDeptName
        respondentDeptName_tv.text = arbitrateManageBean.respondentDeptName
    }

    // The body is empty, so existing duty records are not shown.
    override fun setViewArbitrateDuty(list: List<ArbitrateDutyBean>) {

    }

    // Both tag groups wrap the same list, so a position refers to the same dictionary entry in
    // either group, which the click handlers depend on.
    override fun showDutyTypeTag(dictionaryBeanList: List<DictionaryBean>) {
        mDutyTypeDictionaryList = dictionaryBeanList
        mApplyDutyTypeTagAdapter = object : TagAdapter<DictionaryBean>(dictionaryBeanList) {
            override fun getView(parent: FlowLayout, position: Int, dictionaryBean: DictionaryBean): View {
                // The adapter inflates a fresh TextView for each entry and shows its
                // dictionaryName.
                val tv = LayoutInflater.from(activity as Context).inflate(R.layout.core_tv, applyDutyType_tag,
                        false) as TextView
                tv.text = dictionaryBean.dictionaryName
                return tv
            }

            // Selected tags get white text. unSelected sets light gray, so the color follows the
            // selection state.
            override fun onSelected(position: Int, view: View?) {
                (view as TextView?)!!.setTextColor(Color.WHITE)
                super.onSelected(position, view)
            }

            override fun unSelected(position: Int, view: View?) {
                (view as TextView?)!!.setTextColor(ContextCompat.getColor(context!!, R.color.base_character_color_lightGray))
                super.unSelected(position, view)
            }
        }
        applyDutyType_tag.adapter = mApplyDutyTypeTagAdapter
        // A click writes the code at that position over any earlier one, and returning true marks
        // the click as handled.
        applyDutyType_tag.setOnTagClickListener { view, position, parent ->
            mApplyDutyTypeCode = dictionaryBeanList[position].dictionaryCode
            true
        }
        // This is a separate adapter, so selection in the respondent group does not affect the
        // applicant group.
        mRespondentTagAdapter = object : TagAdapter<DictionaryBean>(dictionaryBeanList) {
            override fun getView(parent: FlowLayout, position: Int, dictionaryBean: DictionaryBean): View {
                val tv = LayoutInflater.from(activity as Context).inflate(R.layout.core_tv, respondentDutyType_tag,
                        false) as TextView
                tv.text = dictionaryBean.dictionaryName
                return tv
            }

            override fun onSelected(position: Int, view: View?) {
                (view as TextView?)!!.setTextColor(Color.WHITE)
                super.onSelected(position, view)
            }

            override fun unSelected(position: Int, view: View?) {
                (view as TextView?)!!.setTextColor(ContextCompat.getColor(context!!, R.color.base_character_color_lightGray))
                super.unSelected(position, view)
            }
        }
        respondentDutyType_tag.adapter = mRespondentTagAdapter
        // Same as the applicant handler, but it stores the respondent's code.
        respondentDutyType_tag.setOnTagClickListener { view, position, parent ->
            mRespondentDutyTypeCode = dictionaryBeanList[position].dictionaryCode
            true
        }
    }

    // This builds the audit request. It needs mArbitrateManageBean loaded. mApplyDutyUser and
    // mRespondentDutyUser are only set on item click; without a picked person the name is left
    // empty, so the presenter asks for one. The applicant entry is always first in the list and
    // the respondent entry second.
    override fun arbitrateAuditParam(): ArbitrateAuditParam {
        val auditParam = ArbitrateAuditParam()
        auditParam.arbitrateId = mArbitrateId
        // The total is taken from the shown field, which the watchers keep as the sum of both
        // penalties.
        auditParam.auditAmount = CommonUtil.judgmentCostValue(punishAmountTotal_et.text.toString()).toDouble()
        auditParam.auditRemark = remark_et.text.toString()
        val dutyParamList = arrayListOf<ArbitrateAuditParam.DutyParam>()
        val applyDutyParam = ArbitrateAuditParam.DutyParam()
        applyDutyParam.dutyType = mApplyDutyTypeCode
        // The !! throws if the arbitration record has not arrived yet.
        applyDutyParam.dutyDeptId = mArbitrateManageBean!!.applyDeptId
        applyDutyParam.dutyDeptName = applyDeptName_tv.text.toString()
        // If the user edits the text after picking someone, the watcher clears mApplyDutyUser, so
        // both name and code go out null even though the field shows text.
        applyDutyParam.dutyPicName = mApplyDutyUser?.let { applyDutyPic_et.text.toString() }
        applyDutyParam.dutyPicCode = mApplyDutyUser?.empCode
        // The mobile number is taken as typed. Picking an employee fills it in, but it can still
        // be edited.
        applyDutyParam.dutyPicMobile = applyDutyPicMobile_et.text.toString()
        // The per-side penalty is read from its own field, apart from the total.
        applyDutyParam.punishAmount = CommonUtil.judgmentCostValue(applyPunishAmount_et.text.toString()).toDouble()
        dutyParamList.add(applyDutyParam)
        val respondentDutyParam = ArbitrateAuditParam.DutyParam()
        respondentDutyParam.dutyType = mRespondentDutyTypeCode
        respondentDutyParam.dutyDeptId = mArbitrateManageBean!!.respondentDeptId
        respondentDutyParam.dutyDeptName = respondentDeptName_tv.text.toString()
        // Same rule as the applicant name: the name is sent only while a picked respondent is
        // still held.
        respondentDutyParam.dutyPicName = mRespondentDutyUser?.let { respondentDutyPic_et.text.toString() }
        respondentDutyParam.dutyPicCode = mRespondentDutyUser?.empCode
        respondentDutyParam.dutyPicMobile = respondentDutyPicMobile_et.text.toString()
        respondentDutyParam.punishAmount = CommonUtil.judgmentCostValue(respondentPunishAmount_et.text.toString()).toDouble()
        dutyParamList.add(respondentDutyParam)
        // The same duty list goes into the request twice, once as a JSON string and once as
        // objects.
        auditParam.arbitrateDutyJson = GsonUtil.GsonString(dutyParamList)
        auditParam.arbitrateDutyList = dutyParamList
        auditParam.auditAmount = CommonUtil.judgmentCostValue(punishAmountTotal_et.text.toString()).toDouble()
        return auditParam
    }

    // Each reply replaces the dropdown adapter with the new names.
    override fun setViewApplyEmployee(list: List<String>) {
        Log.i("UserAccess", Gson().toJson(list))
        applyDutyPic_et.setAdapter(FilterAdapter(getContext(), android.R.layout.simple_list_item_1, list))
        // Picking a name looks up the full user record in the local UserAccess store by the text
        // now in the field.
        applyDutyPic_et.setOnItemClickListener { p0, p1, p2, p3 ->
            val userBean = UserAccess(getContext()).queryByEmpName(applyDutyPic_et.text.toString())

            // If no stored user matches the name, the mobile field and mApplyDutyUser stay
            // unchanged.
            if (userBean != null) {
                applyDutyPicMobile_et.setText(userBean.empMobile)
                mApplyDutyUser = userBean
            }

        }
    }

    // Respondent version of setViewApplyEmployee: it replaces the adapter, and a pick fills the
    // respondent's mobile number and user.
    override fun setViewRespondentEmployee(list: List<String>) {
        Log.i("UserAccess", Gson().toJson(list))
        respondentDutyPic_et.setAdapter(FilterAdapter(getContext(), android.R.layout.simple_list_item_1, list))

        respondentDutyPic_et.setOnItemClickListener { p0, p1, p2, p3 ->
            val userBean = UserAccess(getContext()).queryByEmpName(respondentDutyPic_et.text.toString())
            if (userBean != null) {
                respondentDutyPicMobile_et.setText(userBean.empMobile)
                mRespondentDutyUser = userBean
            }
        }
    }

    // The body is empty, so this fragment does nothing here.
    override fun loadFragment() {

    }

    // Returns the host activity, so the inflaters, color lookups and UserAccess here all get the
    // activity as their context.
    override fun getContext(): Context? {
        return activity
    }

    override fun finishThis() {
        super.finishThis()
        // RESULT_OK is set before finish so that the activity that started this screen receives a
        // success result.
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }
}
