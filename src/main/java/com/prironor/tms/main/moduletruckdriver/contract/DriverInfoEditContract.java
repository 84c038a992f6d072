/*
 * MVP contract for the driver add/edit screen. The presenter's add and edit calls take no
 * arguments, and the view exposes getDriverAddParam for form input. Results flow back through
 * setCompanyBeans for the company choices and initDriverBeanInfo, which fills the form from a
 * driver loaded by id.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.DriverAddParam;

import java.util.List;

public interface DriverInfoEditContract {
    interface View extends IBaseView {
        DriverAddParam getDriverAddParam();

        void setCompanyBeans(List<CompanyBean> companyList);

        void initDriverBeanInfo(DriverBean driverBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void addDriverInfo();

        void editDriverInfo();

        void getDriverInfoById(String driverId);

        void selectAllCompany();
    }
}
