/*
 * Pairs a view and presenter for creating a transfer header. createTransferReceiptHdr takes no
 * arguments, so its data comes from the view's getCreateParam; driver lookups by driver code or
 * truck code return through the two setView methods, and a header through setTransferReceiptHdr.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

public interface ReceiptCreateContract {
    interface View extends IBaseView {

        void setTransferReceiptHdr(TransferReceiptBean transferReceiptBean);

        TransferReceiptBean getCreateParam();

        void setViewDriverAndDriverMobile(String driverCode, String driverMobile);

        void setViewDriverMobile(DriverBean driverBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void createTransferReceiptHdr();

        void getDriverMobile(String driverCode);

        void getDriverAndDriverMobileByTruckCode(String truckCode);
    }
}
