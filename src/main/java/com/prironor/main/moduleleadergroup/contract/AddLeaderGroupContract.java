/*
 * Binds the add-group screen to its presenter. The presenter loads candidate employees into
 * setUserList, builds its request from getLeaderGroupVo, and calls success once the server accepts
 * it.
 */
package com.prironor.main.moduleleadergroup.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

import java.util.List;

public interface AddLeaderGroupContract {

    interface View extends IBaseView {

        void setUserList(List<LeaderGroupVo.User> userList);
        LeaderGroupVo getLeaderGroupVo();
        void  success();
    }

    interface Presenter extends IBasePresenter<AddLeaderGroupContract.View> {
        void selectLoaderEmployeeList();
        void addLoaderGroup();
    }
}
