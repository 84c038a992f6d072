/*
 * Declares the view and presenter pair for the department stock statistics screen. The presenter
 * pulls the query criteria from the view through getDeptStockQueryParam and passes the fetched
 * report rows back through showDeptStockDate, together with an untyped extra result object.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.DeptStockReportBean;
import com.prironor.main.modulestock.entity.param.DeptStockQueryParam;

import java.util.List;

/**
 * @Description: 部门点货统计
 */
public interface DeptOrderStockContract {


    interface View extends IBaseView {
        /**
         * 获取统计查询参数
         *
         * @return DeptStockQueryParam
         */
        DeptStockQueryParam getDeptStockQueryParam();

        /**
         * 展示部门统计数据
         *
         * @param deptStockReportBeans 部门统计实体
         */
        void showDeptStockDate(List<DeptStockReportBean> deptStockReportBeans, Object result);
    }

    /**
     * getDeptStockDate takes no arguments, so the view must be able to supply its query parameters
     * whenever it is called.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取部门点货统计
         */
        void getDeptStockDate();
    }
}
