/*
 * Model-view-presenter contract for a report screen. The view supplies its query through
 * getBaseQueryParam, and the presenter answers with column titles and with table rows plus a total
 * page count.
 */
package com.prironor.main.modulereport.contract;

import com.google.gson.JsonArray;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public interface ReportContract {

    interface View extends IBaseView{

        void getReportTitleSuccess(String code);

        void showReportTableDates(JsonArray jsonArray,Object object,int totalPages);

        void setHaveTitle(boolean b);

        void showDialog();

        BaseQueryParam getBaseQueryParam();

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View>{

        void getReportTitle();

        void getReportData();

    }

}
