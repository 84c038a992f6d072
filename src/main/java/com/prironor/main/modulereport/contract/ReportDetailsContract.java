/*
 * Model-view-presenter contract for a report details screen. The view provides the query through
 * getBaseQueryParam and receives title results, table rows with a total page count, and an
 * end-of-refresh call.
 */
package com.prironor.main.modulereport.contract;

import com.google.gson.JsonArray;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public interface ReportDetailsContract {

    interface View extends IBaseView{

        void getReportDetailsTitleSuccess(String code);

        void showReportDetalisTableDates(JsonArray jsonArray, Object object, int totalPages);

        BaseQueryParam getBaseQueryParam();

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View>{

        void getReportDetailTitle();

        void getReportDetailData();

    }

}
