/*
 * MVP contract for the truck list screen: a TruckQueryParam from the view drives getTruckListInfo,
 * and results come back as trucks plus a total count. deleteTruck carries the position that
 * removeItem drops from the list.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckQueryParam;

import java.util.List;

public interface TruckListContract {
    interface View extends IBaseView {
        TruckQueryParam getTruckQueryParam();

        void showTruckInfos(List<TruckBean> truckBeanResponse, int total);

        void removeItem(int pos);

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void getTruckListInfo();

        void deleteTruck(String truckId, int position);
    }
}
