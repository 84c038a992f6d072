/*
 * Declares the view and presenter pair for a transport header list. The argument-free list method
 * leaves getQueryParam on the view as its declared filter source. setTransportList takes the total
 * count apart from the list, so a page can hold fewer rows than the total.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;

import java.util.List;

public interface TransportListContract {
    interface View extends IBaseView {
        void setTransportList(List<TransportHdr> list, int totalCount);
        void setTransportHdr(TransportHdr hdr);
        void endRefreshing();
        TransportListQueryParam getQueryParam();
        void playSuccess();
        void playErrorSound(String msg);
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransportList();
        void getTransportByTransportNo(String transportNo);
        void getTransportByUniqueCode(final String uniqueCode);
        void deleteTransportByTransportId(String transportId);
        void loadOrderToTransport(String orderNo);
    }
}
