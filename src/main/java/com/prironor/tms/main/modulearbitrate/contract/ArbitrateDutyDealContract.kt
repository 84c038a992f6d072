/*
 * MVP contract for assigning duty while auditing an arbitration: the presenter loads the record
 * and its duty rows, looks up applicant-side and respondent-side employees by department, and
 * fills the duty-type tags from dictionary beans.
 */
package com.prironor.tms.main.modulearbitrate.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.ArbitrateAuditParam

interface ArbitrateDutyDealContract {
    interface View : IBaseView {
        fun arbitrateAuditParam(): ArbitrateAuditParam
        fun setViewArbitrateDuty(list: List<ArbitrateDutyBean>)
        fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean)
        fun setViewApplyEmployee(list: List<String>)
        fun setViewRespondentEmployee(list: List<String>)
        fun showDutyTypeTag(dictionaryBeanList: List<DictionaryBean>)
    }

    interface Presenter : IBasePresenter<View> {

        fun selectArbitrateManage(arbitrateId: String?)

        fun selectArbitrateDuty(arbitrateId: String?)

        /**
         * deptId is non-null while the name filter nameQry may be null; the view's matching setter
         * takes a list of plain strings, not beans.
         */
        fun selectApplyEmployeeByDeptId(nameQry: String?, deptId: String)

        fun selectRespondentEmployeeByDeptId(nameQry: String?, deptId: String)

        fun selectDutyType()

        /**
         * Takes no arguments; its input is the ArbitrateAuditParam the view returns from
         * arbitrateAuditParam.
         */
        fun auditArbitrateApply()
    }
}
