/*
 * The two roles for the first-level report query screen: the View supplies the request config and
 * query parameters and receives the parsed rows, and the Presenter runs the fetch through
 * getReportData.
 */
package com.prironor.main.modulereport.second.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.ReportBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.config.IRequestConfig;

import java.util.List;

/**
 * ReportMainContract: 报表查询
 */
public interface ReportMainContract {

    interface View extends IBaseView {
        //显示对话框
        void showDialog();

        //刷新日期
        void refreshDate();

        /**
         * The presenter reads this on each request and turns it into the request's parameter map.
         */
        BaseQueryParam getBaseQueryParam();

        IRequestConfig getRequestConfig();

        //关闭刷新
        void endRefreshing();

        //显示报表数据列表
        void showDateList(List<ReportBean> list, ReportBean bean, int total);

    }

    interface Presenter extends IBasePresenter<ReportMainContract.View> {

        void getReportData();
    }

}
