/*
 * Declares the view and presenter pair for scanning items into one stock check. The presenter
 * loads pages of checked orders by stock id and checks a single order number, a batch of order
 * numbers, or the scan that getStockScanParam describes. It can also finish the check. The view
 * plays a success or error sound, clears its input box and shows the list with a total count.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;

import java.util.List;

/**
 * @Description: 扫描盘点
 */
public interface StockCheckScanContract {
    interface View extends IBaseView {
        /**
         * 播放成功提示音
         */
        void playSuccess();

        void playErrorSound();

        /**
         * 展示盘点单号列表
         *
         * @param stockOrderList 盘点单号列表
         * @param countNum 数据总数
         */
        void showStockOrderList(List<StockOrderBean> stockOrderList, int countNum);

        /**
         * 清空单号输入框
         */
        void clearOrderBarNo();

        /**
         * 获取盘点单号列表
         *
         * @return 盘点列表
         */
        List<StockOrderBean> getStockOrderList();

        /**
         * 获取扫描盘点参数
         *
         * @return 扫描盘点实体类
         */
        StockCheckScanParam getStockScanParam();

    }


    /**
     * Only getStockOrderList and stockFinish take a stock id. The three check methods have no
     * stock id parameter, and stockByOrderNos takes several numbers packed into one string.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 刷新盘点列表
         *
         */
        void getStockOrderList(String stockId, int pageNum, int pageSize);

        /**
         * 根据运单号盘点
         *
         * @param orderNo 运单号
         */
        void stockByOrderNo(String orderNo);


        /**
         * 多个单号盘点
         *
         * @param orderNos 运单号
         */
        void stockByOrderNos(String orderNos);

        /**
         * 扫描单号盘点
         *
         */
        void stockCheckScan();

        /**
         * 完成盘点
         *
         * @param stockId  盘点ID
         */
        void stockFinish(String stockId);

    }
}
