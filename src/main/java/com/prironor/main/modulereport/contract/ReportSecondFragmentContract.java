/*
 * Same shape as ReportFragmentContract under separate types: the presenter loads a report list and
 * the view shows it as ReportMenuBean entries.
 */
package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.List;

public interface ReportSecondFragmentContract {

    interface View extends IBaseView{

        void showReportNameList(List<ReportMenuBean> menuBeanList);

    }

    interface Presenter extends IBasePresenter<View>{

        void getReportList();

    }

}
