/*
 * MVP contract for the list of arbitration applications already made: the presenter takes query
 * parameters from the view, gives back beans with a total count, and can cancel one application by
 * its id.
 */
package com.prironor.tms.main.modulearbitrate.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.SelectArbitrateManageParam

/**
 * 已申请的仲裁单
 */
interface ArbitrateAppliedContract {
    interface View : IBaseView {
        fun showArbitrateList(list: List<ArbitrateManageBean>, total: Int)
        fun selectArbitrateListParam(): SelectArbitrateManageParam
        fun endRefreshing()

        /**
         * Reloads the list from page 1, as a pull-down refresh does.
         */
        fun refreshData()
    }

    interface Presenter : IBasePresenter<View> {
        fun selectArbitrateList()
        fun cancelApply(arbitrateId: String?)
    }
}
