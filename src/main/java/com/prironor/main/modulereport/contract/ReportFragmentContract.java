/*
 * Contract for a screen that asks its presenter for the report list and gets it back as
 * ReportMenuBean entries to show.
 */
package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.List;

public interface ReportFragmentContract {

    interface View extends IBaseView{

        void showReportNameList(List<ReportMenuBean> menuBeanList);

    }

    interface Presenter extends IBasePresenter<View>{

        void getReportList();

    }

}
