/*
 * Pairs the add/edit customer screen with its presenter. The view renders a fetched customer and
 * returns the customer built from its inputs, which the presenter reads back before each add,
 * update or audit request.
 */
package com.prironor.tms.modulecustomer.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;

public interface CustomerAddContract {

    interface View extends IBaseView {
        /**
         * 设置视图
         */
        void setViewCustomer(CustomerBean customerBean);

        /**
         * 获取客户信息
         */
        CustomerBean getCustomer();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * @param customerId 查询客户信息
         */
        void selectCustomer(String customerId);

        /**
         * 新增客户
         */
        void addCustomer();

        /**
         * 更新客户
         */
        void updateCustomer();

        /**
         * 审核客户
         */
        void auditCustomer();
    }
}
