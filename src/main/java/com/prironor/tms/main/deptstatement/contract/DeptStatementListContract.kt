/*
 * Pairs the statement-list view and presenter: selectDeptStatement takes no arguments, the view
 * supplies filters through selectDeptStatementParam, and it receives rows with a total count and
 * an endRefreshing call.
 */
package com.prironor.tms.main.deptstatement.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean
import com.prironor.tms.main.deptstatement.entity.param.SelectDeptStatementParam

interface DeptStatementListContract {
    interface View : IBaseView {
        fun endRefreshing()

        fun showDeptStatementList(list: List<DeptStatementBean>, total: Int)

        fun selectDeptStatementParam(): SelectDeptStatementParam
    }


    interface Presenter : IBasePresenter<View> {


        fun selectDeptStatement()
    }
}
