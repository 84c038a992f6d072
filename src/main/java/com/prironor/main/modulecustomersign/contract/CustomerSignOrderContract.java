package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;

import java.util.List;

/**
 * 用户签收-签收单
 */
public interface CustomerSignOrderContract {

    /**
     * Screen side of the sign order list. It provides query parameters and selections, and takes
     * pages of results.
     */
    interface View extends IBaseView {
        /**
         * 获取查询签收单数据参数
         * @return 签收单参数
         */
        QuerySignOrderParam getSignOrderParam();
        /**
         * 显示签收单集合
         * @param listSignOrder 签收单集合
         * @param curPage 当前页
         */
        void showSignOrderList(List<SignOrderBean> listSignOrder, int curPage);

        /**
         * 刷新签收单数据集合
         */
        void refuseSignOrderList();

        /**
         * Returns one selected order where a single order is needed. selectSignOrderList returns
         * every selected order, for batch work.
         */
        SignOrderBean getSelectSignOrder();

        List<SignOrderBean> selectSignOrderList();

    }

    /**
     * print works on one order and printBatch on several. isReprint tells a first print from a
     * reprint.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取签收单集合
         */
        void getSignOrderList();
        /**
         * 取消签收请求
         * @param orderId orderId
         * @param signinId signinId
         */
        void unSign(String orderId, String signinId);
        /**
         * 单个打印
         * @param isReprint isReprint
         */
        void print(boolean isReprint);
        /**
         * 批量打印
         * @param isReprint isReprint
         */
        void printBatch(boolean isReprint);
    }
}
