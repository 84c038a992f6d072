/*
 * Pairs a view and a presenter for the global stock statistics screen. The presenter reads its
 * criteria from getGlobalStockQueryParam and returns the report rows through showGlobalStockDate,
 * alongside an extra untyped result object.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.GlobalStockReportBean;
import com.prironor.main.modulestock.entity.param.GlobalStockQueryParam;

import java.util.List;

/**
 * @Description: 全局点货统计
 */
public interface GlobalOrderStockContract {


    interface View extends IBaseView {
        /**
         * 获取统计查询参数
         *
         * @return GlobalStockQueryParam
         */
        GlobalStockQueryParam getGlobalStockQueryParam();

        /**
         * 展示全局统计数据
         *
         * @param globalStockReportBeans 全局统计实体
         */
        void showGlobalStockDate(List<GlobalStockReportBean> globalStockReportBeans, Object result);
    }

    /**
     * getGlobalStockDate has no parameters, so the view must be ready to hand over its query
     * parameters at the moment it is called.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取全局点货统计
         */
        void getGlobalStockDate();
    }
}
