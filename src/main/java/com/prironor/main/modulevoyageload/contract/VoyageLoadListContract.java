/*
 * View/presenter contract for the voyage list screen. The presenter reads the filter conditions,
 * the selected voyage and the voyage mode from the view. It runs listing, deletion,
 * cancel-departure, lock-status and barcode lookups, and reports back through showVoyageLoadList,
 * endRefreshing, or intentScanVoyage with the voyages a barcode matched.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;

import java.util.List;

public interface  VoyageLoadListContract {

    interface View extends IBaseView {

        SelectVoyageByConditions getSelectVoyageByConditions();

        void showVoyageLoadList(List<VoyageLoadBean> voyageLoadList, int position);

        VoyageLoadBean getSelectVoyageLoad();

        String getVoyageMode();

        void endRefreshing();

        void intentScanVoyage(List<VoyageLoadBean> voyages);
    }

    interface Presenter extends IBasePresenter<View> {

        void getVoyageLoadList();

        /**
         * Takes no id, unlike cancelDepartVoyage and editVoyageLockStatus, so its target has to
         * come from state the view exposes.
         */
        void deleteVoyageLoad();

        void cancelDepartVoyage(String voyageId, String remark);

        void editVoyageLockStatus(String voyageIds, String status);

        void selectVoyageByBarcodeNo(String barcodeNo);
    }
}
