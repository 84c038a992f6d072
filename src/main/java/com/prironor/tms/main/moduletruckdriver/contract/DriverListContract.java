/*
 * MVP contract for the driver list screen: the view supplies a DriverQueryParam and receives
 * drivers with a total count. deleteDriver carries the row position that removeItem uses to drop
 * that row, and endRefreshing ends the view's refreshing state.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.DriverQueryParam;

import java.util.List;

public interface DriverListContract {
    interface View extends IBaseView {
        DriverQueryParam getDriverQueryParam();

        void showDriverInfos(List<DriverBean> driverBeanResponse, int total);

        void removeItem(int position);

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void getDriverListInfo();

        void deleteDriver(String driverId,int position);
    }
}
