/*
 * Defines the exchange between the create department payment screen and its presenter. None of the
 * presenter's methods take arguments. Each pulls its input from the view through a getter: the
 * query parameters, the add parameters, the loaded config or the selected charges. Results are
 * pushed back through setPaymentConfig and showDateList, which also receives the page index, and
 * the view stops its refresh indicator through endRefreshing.
 */
package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.ChargeBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentConfigBean;
import com.prironor.tms.moduledeptpayment.entity.param.DeptPaymentAddParam;
import com.prironor.tms.moduledeptpayment.entity.param.DeptPaymentQueryParam;

import java.util.List;

/**
 * 新增部门付款
 */
public interface DeptPaymentAddContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询部门付款配置
         */
        void selectPaymentDeptHdrConfig();

        /**
         * 保存新增部门付款单
         */
        void saveDeptPaymentInfo();

        /**
         * 查询所有付款订单信息
         */
        void selectDeptBalancePendingOrderList();


    }

    /**
     * getChargeBeanList lets the presenter read which charges the user selected when it saves,
     * instead of the selection being passed in.
     */
    interface View extends IBaseView {
        /**
         * 显示付款配置
         *
         * @param paymentConfigBeans 付款配置数据
         */
        void setPaymentConfig(PaymentConfigBean paymentConfigBeans);

        /**
         * 获取付款配置
         */
        PaymentConfigBean getPaymentConfig();

        /**
         * 构建新增部门付款的请求参数
         */
        DeptPaymentAddParam getDeptPaymentAddParam();

        /**
         * 构建查询付款订单列表数据请求参数
         */
        DeptPaymentQueryParam getDeptPaymentQueryParam();


        /**
         * 结束刷新
         */
        void endRefreshing();


        /**
         * 显示结果列表
         *
         * @param data      列表数据
         * @param pageIndex 页码
         */
        void showDateList(List<ChargeBean> data, int pageIndex);

        /**
         * 获取付款单选中结果
         */
        List<ChargeBean> getChargeBeanList();
    }

}
