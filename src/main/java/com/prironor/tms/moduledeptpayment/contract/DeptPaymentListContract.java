package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import java.util.List;

/**
 * 部门付款申请记录列表
 */
public interface DeptPaymentListContract {

    /**
     * On success deleteDeptPayment has the view drop the deleted row, found by its id, through
     * removeItem.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询部门付款记录
         */
        void selectDeptPaymentList();

        /**
         * 删除部门付款申请单
         *
         * @param paymentId 部门付款申请单ID
         * @param position  当前操作位置
         */
        void deleteDeptPayment(String paymentId, int position);

        /**
         * 取消部门付款审核
         *
         * @param paymentId 部门付款申请单ID
         */
        void cancelAudit(String paymentId);

    }

    interface View extends IBaseView {

        /**
         * 刷新结束
         */
        void endRefreshing();

        /**
         * 封装查询部门付款请求参数
         *
         * @return 查询参数
         */
        SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam();

        /**
         * 显示列表数据
         *
         * @param data      数据
         * @param pageIndex 页码
         */
        void showListView(List<DeptPaymentBean> data, int pageIndex);

        /**
         * 删除列表项
         *
         * @param paymentId 部门付款申请单ID
         */
        void removeItem(String paymentId);

        /**
         * Reloads the list from page 1, as a pull-down refresh does.
         */
        void refreshData();
    }
}
