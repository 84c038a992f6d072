/*
 * Pairs the single-statement view and presenter: the presenter loads or confirms a statement by
 * id, and setViewDeptStatement receives a loaded bean.
 */
package com.prironor.tms.main.deptstatement.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean

interface DeptStatementContract {


    interface View : IBaseView {

        fun setViewDeptStatement(bean: DeptStatementBean)
    }

    interface Presenter : IBasePresenter<View> {
        fun confirmDeptStatementById(statementId: String, statementSignUrl: String)

        fun selectDeptStatement(statementId: String)
    }

}
