/*
 * View/presenter contract for listing the order bar numbers of one loading item. The presenter
 * fetches them for a given VoyageLoadingItemBean and hands the resulting list to the view's
 * showLoadOrderBarNoList.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

import java.util.List;

public interface LoadOrderBarNoContract {

    interface View extends IBaseView {

        void showLoadOrderBarNoList(List<LoadOrderBarNoBean> loadOrderBarNoList);
    }


    interface Presenter extends IBasePresenter<View> {

        void geLoadOrderBarNoList(VoyageLoadingItemBean item);
    }
}
