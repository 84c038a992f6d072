/*
 * Declares the same list pair as TransportListContract, minus deletion and the two play methods.
 * The view supplies getQueryParam and receives pages with a separate total count. The presenter
 * looks headers up by number or unique code and loads an order number.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;

import java.util.List;

public interface TransportQueryListContract {
    interface View extends IBaseView {
        void setTransportList(List<TransportHdr> list, int totalCount);
        void setTransportHdr(TransportHdr hdr);
        void endRefreshing();

        TransportListQueryParam getQueryParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransportList();

        void getTransportByTransportNo(String transportNo);

        void getTransportByUniqueCode(final String uniqueCode);

        void loadOrderToTransport(String orderNo);
    }
}
