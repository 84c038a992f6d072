/*
 * Defines the view and presenter pair for the stock check list screen. The presenter reads the
 * filter from getStockCheckListParam and delivers the checks and a count through
 * showStockCheckList. It can also create, finish or delete a check. Its area and company lookups
 * feed setReservoirAreaBeans and setCompanyBeans, and refreshDate asks the view to reload.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.ReservoirAreaBean;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;
import com.prironor.main.modulestock.entity.param.StockCreateParam;

import java.util.List;

public interface StockCheckListContract {
    /**
     * countNum travels apart from the list, so the view must not assume it equals the list's size.
     */
    interface View extends IBaseView {
        /**
         * 显示盘点列表
         *
         * @param stockCheckBeans 盘点列表
         * @param countNum 盘点数目
         */
        void showStockCheckList(List<StockCheckBean> stockCheckBeans, int countNum);

        /**
         * 刷新
         */
        void refreshDate();

        /**
         * 获取查询参数
         *
         * @return 查询参数
         */
        StockCheckListParam getStockCheckListParam();

        /**
         * 设置库区
         *
         * @param reservoirAreaBeans 库区列表
         */
        void setReservoirAreaBeans(List<ReservoirAreaBean> reservoirAreaBeans);

        /**
         * 设置公司
         *
         * @param companyBeans 公司列表
         */
        void setCompanyBeans(List<CompanyBean> companyBeans);

    }

    /**
     * There are two createStockCheck overloads: one takes a full StockCreateParam and the other
     * only a line type string. The finish and delete calls take the whole StockCheckBean rather
     * than just an id.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取盘点列表
         */
        void getStockCheckList();

        /**
         * 创建盘点
         *
         * @param stockCreateParam 创建参数
         */
        void createStockCheck(StockCreateParam stockCreateParam);

        /**
         * 创建盘点
         *
         * @param lineType 盘点类型
         */
        void createStockCheck(String lineType);

        /**
         * 结束盘点
         *
         * @param stockCheckBean 盘点列表实体
         */
        void stockFinish(StockCheckBean stockCheckBean);

        /**
         * 删除盘点
         *
         * @param stockCheckBean 盘点列表实体
         */
        void stockDelete(StockCheckBean stockCheckBean);

        /**
         * 获取库区数据
         */
        void selectReservoirArea();

        /**
         * 获取公司数据
         */
        void selectAllCompany();
    }
}
