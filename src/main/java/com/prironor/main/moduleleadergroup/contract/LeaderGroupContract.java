/*
 * Binds the group-list screen to its presenter. Groups are fetched for the id from getEmpId and
 * shown through setUserBeanList. After a delete, the bean that was passed in is handed back to
 * success so the view can drop that same instance.
 */
package com.prironor.main.moduleleadergroup.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupBean;

import java.util.List;

public interface LeaderGroupContract {

    interface View extends IBaseView {
         String getEmpId();
         void setUserBeanList( List<LeaderGroupBean> beanList);
         void success(LeaderGroupBean leaderGroupBean);

    }

    interface Presenter extends IBasePresenter<LeaderGroupContract.View> {
        void selectLoaderGroupList();
        void  deleteLoaderGroup(LeaderGroupBean leaderGroupBean);
    }
}
