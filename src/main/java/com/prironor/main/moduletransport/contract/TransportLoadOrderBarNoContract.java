/*
 * Declares a pair for the bar numbers of one loading item: the presenter takes a
 * TransportLoadingItem, and the view receives a list of TransportLoadOrderBarNoBean.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;

import java.util.List;

public interface TransportLoadOrderBarNoContract {

    interface View extends IBaseView {
        void showLoadOrderBarNoList(List<TransportLoadOrderBarNoBean> list);
    }

    interface Presenter extends IBasePresenter<View> {
        void geLoadOrderBarNoList(TransportLoadingItem item);
    }

}
