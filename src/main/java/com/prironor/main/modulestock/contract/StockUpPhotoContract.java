/*
 * Declares a presenter that uploads a list of photos for one stock order; the view adds nothing
 * beyond the base view.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockOrderBean;

import java.util.List;

public interface StockUpPhotoContract {


    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {

        void upPhoto(StockOrderBean orderBean, List<String> photoList);

    }
}
