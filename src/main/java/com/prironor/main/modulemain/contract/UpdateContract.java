package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;

public interface UpdateContract {
    interface View extends IBaseView {
        void showUpDateDialog(CheckUpdateBean checkUpdateBean);
    }

    interface Presenter extends IBasePresenter<View> {

        void checkUpdateVersion();

        /**
         * Only department, truck and driver updates take a silentUpdate flag; the other updates
         * take none.
         */
        void updateDepartment(boolean silentUpdate);

        void updateAccountBook();

        void updateConfigSystem();

        void updateTruck(boolean silentUpdate);

        void updateDriver(boolean silentUpdate);

        void updateUser();

        void selectAllGovernorArea();

        void updateOrganizeFrameworkBook();

        void updateDictionary();

    }
}
