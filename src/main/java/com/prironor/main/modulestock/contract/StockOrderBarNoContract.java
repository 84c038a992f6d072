/*
 * Declares the view and presenter pair that lists barcodes for stock orders. The presenter reads
 * the query from getStockOrderBarNoParam and returns the barcode rows, with an urlCount, through
 * showStockOrderBarNoList.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.param.StockOrderBarNoParam;

import java.util.List;

public interface StockOrderBarNoContract {


    /**
     * urlCount is passed alongside the rows instead of being worked out from them by the view.
     */
    interface View extends IBaseView {
        /**
         * 展示条码列表
         *
         * @param orderBarNoBeans 条码列表
         */
        void showStockOrderBarNoList(List<StockOrderBarNoBean> orderBarNoBeans, int urlCount);

        /**
         * 获取查询参数
         *
         * @return StockOrderBarNoParam
         */
        StockOrderBarNoParam getStockOrderBarNoParam();

    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取条码列表
         */
        void getStockOrderBarNoList();
    }
}
