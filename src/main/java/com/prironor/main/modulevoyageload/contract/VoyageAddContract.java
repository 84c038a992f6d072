/*
 * View/presenter contract for the add-voyage form. The presenter looks up departments, trucks,
 * drivers, driver mobiles and truck cost standards, and pushes each result into a matching setter
 * on the view. addVoyage takes no arguments, so the new voyage's data has to come from the view's
 * addVoyageParam, which the view builds from its own fields when asked. The lookups can run in any
 * order, but addVoyage depends on the form already holding the values those setters filled in.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulevoyageload.entity.bean.TruckCostBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;

import java.util.List;

public interface VoyageAddContract {

    interface View extends IBaseView {
        void setDepartmentList(List<DepartmentBean> list);

        void setTruckDriver(List<DriverBean> list);

        void setTruckBean(List<TruckBean> list);

        void setViewTruckAndDriver(TruckBean truck);

        void setViewDriverMobile(DriverBean driver);

        /**
         * Lets the presenter fill driver name and mobile as two plain strings when it has no full
         * DriverBean to pass.
         */
        void setViewDriverAndDriverMobile(String driverName,String driverMobile);

        void setAmountStandard(TruckCostBean truckCost);

        AddVoyageParam addVoyageParam();

    }

    interface Presenter extends IBasePresenter<View> {

        void selectDepartmentListFromPlatform(String field,String city,String district);

        void getDriverAndDriverMobileByTruckCode(String truckCode);

        void getDriverMobile(String driverCode);

        void selectTruckListByVoyage(String loadPlaceId, String discPlaceId);

        /**
         * The third argument is named truckBoxType here, while the matching service call posts it
         * as truckCode.
         */
        void selectTruckCostDefineByParam(String loadPlaceId, String discPlaceId, String truckBoxType);

        void selectVoyageByBarcodeNo(String barcodeNo);

        /*
        司机列表
         */
        void selectDriversByConditions();

        void selectMainDepartmentListFromPlatform(String fields, String city, String district);

        /**
         * 增加拼车单
         */
        void addVoyage();

    }
}
