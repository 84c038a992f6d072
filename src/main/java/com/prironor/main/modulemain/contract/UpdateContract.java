/*
 * MVP contract for updates and data refresh. The view shows an update dialog for a
 * CheckUpdateBean. The presenter checks the app version and refreshes reference data such as
 * departments, trucks, drivers, users, dictionaries and areas.
 */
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
         * Only department, truck and driver updates take a showProgress flag; the other updates
         * take none.
         */
        void updateDepartment(boolean showProgress);

        void updateAccountBook();

        void updateConfigSystem();

        void updateTruck(boolean showProgress);

        void updateDriver(boolean showProgress);

        void updateUser();

        void selectAllGovernorArea();

        void updateOrganizeFrameworkBook();

        void updateDictionary();

    }
}
