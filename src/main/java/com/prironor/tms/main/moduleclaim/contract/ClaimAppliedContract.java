/*
 * Contract between a claim list screen and its presenter: the presenter reads the filter from
 * selectClaimOrderListParam, and the view receives each page through showListView with its page
 * index and is told when to stop refreshing.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SelectClaimOrderListParam;

import java.util.List;

public interface ClaimAppliedContract {
    interface View extends IBaseView{
        SelectClaimOrderListParam selectClaimOrderListParam();
        void showListView(List<ClaimOrderBean> models,int pageIndex);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectClaimOrderList();
    }
}
