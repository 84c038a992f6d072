/*
 * Declares the view and presenter for loading orders onto a transport's voyage. Presenter actions
 * such as getOrderAndPackageForLoad, loadOrderToVoyage and confirmTransport take no arguments. The
 * view must therefore already hold the header, the loading and query parameters and the item lists
 * before each call. The view keeps the full item list apart from the selected items, and it offers
 * remove, clearOrderBarNoEt and endRefreshing to update itself.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;
import com.prironor.main.moduletransport.entity.param.TransportLoadingParam;
import com.prironor.main.moduletransport.entity.param.TransportQueryOrderLoadListParam;

import java.util.List;

public interface TransportLoadingContract {

    interface View extends IBaseView {
        TransportHdr getTransportHdr();
        TransportLoadingParam getVoyageLoadingParam();
        void showVoyageLoadingItemList(List<TransportLoadingItem> list, int totalCount);
        TransportQueryOrderLoadListParam getOrderAndPackageForLoadParam();
        List<TransportLoadingItem> getLoadingItemList();
        List<TransportLoadingItem> getSelectLoadingItemList();
        void clearOrderBarNoEt();
        void playSuccess();
        void playErrorSound(String msg);
        void remove(TransportLoadingItem item);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectVoyageByTransportNo(String transportNo);
        void getOrderAndPackageForLoad();
        void loadOrderToVoyage();
        void confirmTransport();
        void selectTruckByUniqueMark(String truckUniqueMark);
        void unloadOrderFromVoyage(TransportLoadingItem item);
    }
}
