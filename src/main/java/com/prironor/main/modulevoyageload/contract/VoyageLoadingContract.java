/*
 * View/presenter contract for the loading screen of one voyage. The view exposes its query,
 * loading and confirm parameter objects, the voyage, and both the full and the selected item
 * lists. The presenter uses these to list orders and packages, load and unload them, confirm or
 * lock the voyage, and look up trucks, drivers and cost standards. Results come back through the
 * show and set methods. playSuccess and playErrorSound give audible feedback, and remove drops a
 * single item from the view.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulevoyageload.entity.bean.TruckCostBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.ConfirmVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;

import java.util.List;

public interface VoyageLoadingContract {

    interface View extends IBaseView {

        OrderAndPackageForLoadParam getOrderAndPackageForLoadParam();

        VoyageLoadingParam getVoyageLoadingParam();

        ConfirmVoyageParam getVoyageConfirm();

        void showVoyageLoadingItemList(List<VoyageLoadingItemBean> list, int position);

        void remove(VoyageLoadingItemBean select);

        VoyageLoadBean getVoyageLoadBean();

        /**
         * The full item list and the selected subset are exposed separately, so bulk actions can
         * work on only the rows the user picked.
         */
        List<VoyageLoadingItemBean> getLoadingItemList();

        List<VoyageLoadingItemBean> getSelectLoadingItemList();

        void clearOrderBarNoEt();

        String getVoyageMode();

        void setTruckDriver(List<DriverBean> list);

        void setAmountStandard(TruckCostBean bean);

        void setTruckBean(List<TruckBean> list);

        void setViewVoyage(List<VoyageLoadBean> voyageLoadBeans);

        void playSuccess();

        void playErrorSound(String errorInfo);

        void dialogVoyageAdd(VoyageLoadBean voyage);

        void setViewTruckAndDriver(TruckBean truckBean);

        void endRefreshing();
    }


    interface Presenter extends IBasePresenter<View> {

        /**
         * Takes only the lock status; the voyage it applies to is not passed in and has to come
         * from the view.
         */
        void editVoyageLockStatus(String lockStatus);

        void  selectTruckCostDefineByParam(String loadPlaceId,String  discPlaceId,String truckCode);

        void selectTruckListByVoyage(String loadPlaceId, String discPlaceId);

        void getVoyageLoadList(String voyageId);

        void getOrderAndPackageForLoad();

        void loadOrderToVoyage();

        /**
         * One of two confirm entry points. This variant goes through a dialog, while confirmVoyage
         * takes no dialog.
         */
        void confirmVoyageByDialog();

        void confirmVoyage();

        void selectVoyageHdrByVoyageId(String voyageId);

        /**
         * Unloads the single item passed in. unloadOrderByScan below takes no arguments and so has
         * to draw on view state.
         */
        void unloadOrderFromVoyage(VoyageLoadingItemBean item);

        /**
         * 司机列表
         */
        void selectDriversByConditions();

        void unloadOrderByScan();

        void selectVoyageByBarcodeNo(String barcodeNo);

        /**
         * Looks up a truck by its unique mark. The result type of the matching service call is
         * TruckBean, which fits the view's setViewTruckAndDriver.
         */
        void selectTruckByTruckUniqueMark(String uniqueMark);
    }
}
