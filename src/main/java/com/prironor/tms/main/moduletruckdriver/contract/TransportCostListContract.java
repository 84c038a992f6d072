/*
 * MVP contract for the transport cost list, shaped like the truck and driver lists: the view
 * supplies a TransportCostQueryParam and receives a list plus total count. deleteTransportCost
 * takes the cost id plus the row position that removeItem uses to drop the row.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TransportCostQueryParam;

import java.util.List;

public interface TransportCostListContract {
    interface View extends IBaseView {
        TransportCostQueryParam getTransportCostQueryParam();

        void showTransportCostList(List<TransportCostBean> costList, int total);

        void removeItem(int position);

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransportCostList();

        void deleteTransportCost(String costId, int position);
    }
}
