/*
 * Defines the view and presenter roles for one voyage list shared by the sealing and unloading
 * screens, with getVoyageType deciding which actions apply. The presenter reads the search
 * parameters and the selected voyage from the view. It reports the list with its page count, the
 * sealed voyage ids, departure station names or the voyages matched by a scanned barcode.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;

import java.util.List;

public interface ArriveVoyageListContract {

    interface View extends IBaseView {

        /**
         * 下拉刷新结束
         */
        void endRefreshing();

        /**
         * 获取搜索查询的参数
         */
        ArriveVoyageListParm getArriveVoyageList();
        /**
         * 显示查询列表
         */
        void showVoyageLoadList(List<ArriveVoyageBean> voyageBeans, int pageCount);

        /**
         * 获取选择的车次信息
         */
        ArriveVoyageBean getSelectVoyage();

        /**
         * 确认封车之后,显示封车成功的结果
         */
        void arriveVoyageSuccess(String voyageIds);

        /**
         * 设置起始站的信息
         */
        void setViewLoadDeptName(List<String> loadDeptNames);

        /**
         * 若查询车次的类型为封车,显示封车或解封,
         * 若查询车次的类型为卸车,显示扫描卸货和卸车完成
         */
        String getVoyageType();

        /**
         *  根据扫描车次条形码,显示车次
         */
        void intentScanVoyage(List<ArriveVoyageBean> voyageBeans);

        /**
         * Queries the list again from page 1, counting its rows afresh.
         */
        void refreshVoyageList();
    }

    /**
     * Methods return nothing, so outcomes reach the screen only through the View callbacks.
     * arriveVoyageConfirm, dischargeUnComplete and unSealArriveVoyage take no arguments.
     */
    interface Presenter extends IBasePresenter<View> {

        void getVoyageList();

        void selectVoyageByBarcodeNo(String arriveVoyageBarNo);

        void arriveVoyageConfirm();

        void dischargeUnComplete();

        void unSealArriveVoyage();

        void getLoadDeptNameByQry(String userOfficeIdEmp);
    }
}
