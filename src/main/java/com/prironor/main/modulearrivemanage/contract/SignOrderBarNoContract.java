/*
 * Defines a view and presenter pair that lists the bar numbers inside one order. The view's
 * getArriveSignItem supplies the voyage and order ids, and showSignOrderBarNoList receives the
 * resulting list.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.List;

public interface SignOrderBarNoContract {

    interface View extends IBaseView {

        /**
         * 展示运单条形码列表
         */
        void showSignOrderBarNoList(List<SignOrderBarNoBean> barNoList);

        /**
         * 获取到车次和运单id
         */
        ArriveSignItemBean getArriveSignItem();
    }

    interface Presenter extends IBasePresenter<View> {
        void getSignOrderBarNoList();
    }
}
