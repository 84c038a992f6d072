/*
 * Defines the view and presenter roles for scanning orders to transfer them between departments.
 * The view supplies the scan parameters and its current list. The presenter sends back paged
 * results, clears the bar number field and triggers the success or error sounds.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.param.AllotScanParam;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.List;

public interface ScanAllotContract {

    interface View extends IBaseView{
        AllotScanParam getAllotScanParam();

        List<ArriveSignItemBean> getArriveSignItemList();

        void showArriveSignItemList(List<ArriveSignItemBean> scanAllotBeans, int pageCount);

        void clearOrderBarNoEt();

        void playSuccess(String orderBarNo);

        void playErrorSound();
    }

    interface Presenter extends IBasePresenter<ScanAllotContract.View>{
        void scanAllotSign();

        /**
         * The only presenter method here that returns a value, handing back the department list
         * directly instead of through a view callback.
         */
        List<DepartmentBean> getAllocDeptNameList();

        void getScanAllocList();

    }
}
