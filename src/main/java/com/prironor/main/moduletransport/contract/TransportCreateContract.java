/*
 * Declares the view and presenter pair for a screen that creates or edits a transport header. The
 * view hands over the header and its route list through getters. It also offers setters taking a
 * TransportHdr, a TruckBean, a DriverBean, or a driver name and mobile as plain strings.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportRoute;

import java.util.List;

public interface TransportCreateContract {

    interface View extends IBaseView {
        TransportHdr getTransport();

        List<TransportRoute> getTransportRouteList();

        void setTransportHdr(TransportHdr hdr);
        void setViewTruckAndDriver(TruckBean truckBean);
        void setViewDriverMobile(DriverBean driverBean);
        void startTransportHdr(TransportHdr hdr);
        void setViewDriverAndDriverMobile(String driverName,String driverMobile);
    }

    /**
     * Every presenter method returns void, so results cannot come back to the caller directly.
     */
    interface Presenter extends IBasePresenter<View> {
        void createTransport();
        void editTransport();
        void getTransportById(String transportCode);
        void getTruckByUniqueMark(String truckUniqueMark);
        void getDriverMobile(String driverId);
        void getDriverAndDriverMobileByTruckCode(String truckUniqueMark);
    }
}
