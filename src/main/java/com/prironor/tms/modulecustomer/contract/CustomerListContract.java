/*
 * Pairs the customer list screen with its presenter. The presenter asks the view for the current
 * query parameters, then hands back the loaded rows and total count, or tells the view to end
 * refreshing when a load fails. Deletion takes one customer id per call.
 */
package com.prironor.tms.modulecustomer.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;
import com.prironor.tms.modulecustomer.entity.param.SelectCustomerParam;

import java.util.List;

public interface CustomerListContract {
    interface View extends IBaseView {
        /**
         * 显示列表数据
         *
         * @param customerList customerList
         * @param total        total
         */
        void showListView(List<CustomerBean> customerList, int total);

        /**
         * 结束刷新
         */
        void endRefreshing();

        /**
         * 查询的参数
         *
         * @return params
         */
        SelectCustomerParam selectCustomerParam();

    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 查询客户列表
         */
        void selectCustomerList();

        /**
         * 删除客户
         *
         * @param customerId customerId
         */
        void deleteCustomer(String customerId);
    }
}
