/*
 * Binds the member screen to its presenter, which reads the group id from getLeaderId, fetches
 * that group and returns its member list through setUserList.
 */
package com.prironor.main.moduleleadergroup.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

import java.util.List;

public interface GroupMemberContract {

    interface View extends IBaseView {
        String getLeaderId();
        void setUserList(  List<LeaderGroupVo.User> userList);
    }

    interface Presenter extends IBasePresenter<GroupMemberContract.View> {
        void selectLoaderGroup();
    }
}
