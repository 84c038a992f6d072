/*
 * MVP contract for the truck add/edit screen. Compared with the driver edit contract it adds a
 * truck-type lookup, selectTruckType feeding setTruckTypes, alongside the company lookup. Add and
 * edit take no arguments while the view supplies a TruckAddParam. getTruckInfoById pairs with
 * initTruckBeanInfo to fill the form for an existing truck.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.TruckType;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckAddParam;

import java.util.List;

public interface TruckInfoEditContract {
    interface View extends IBaseView {
        void setTruckTypes(List<TruckType> truckType);

        void setCompanyBeans(List<CompanyBean> companyList);


        TruckAddParam getTruckAddParam();
        void initTruckBeanInfo(TruckBean truckBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectTruckType();

        void addTruckInfo();

        void editTruckInfo();

        void getTruckInfoById(String truckId);

        void selectAllCompany();
    }
}
