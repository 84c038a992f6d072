/*
 * The same shape as the first-level report contract, but for the second-level detail page and
 * without showDialog; the presenter starts the fetch with getReportDetailData and returns rows, a
 * totals bean and a count through showDateList.
 */
package com.prironor.main.modulereport.second.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.ReportBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.config.IRequestConfig;

import java.util.List;

/**
 * ReportSecondDetailsContract: REPORT 二级页面报表查询
 */
public interface ReportSecondDetailsContract {

    interface View extends IBaseView {

        //刷新日期
        void refreshDate();

        BaseQueryParam getBaseQueryParam();

        /**
         * Supplies the detail URL used for each request.
         */
        IRequestConfig getRequestConfig();

        //关闭刷新
        void endRefreshing();

        //显示报表数据列表
        void showDateList(List<ReportBean> list, ReportBean bean, int total);

    }

    interface Presenter extends IBasePresenter<View> {

        void getReportDetailData();
    }

}
