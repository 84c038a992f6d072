/*
 * Defines the exchange between the payment application detail screen and its presenter.
 * selectDeptPayment and auditPaymentDeptHdr take the application id as an argument.
 * selectPaymentDeptRecordList takes none and reads its query from the view's
 * selectPaymentDeptRecordListParam. Results return through setViewDeptPayment for the header and
 * through showListView, with a page index, for the payment records. endRefreshing is the view's
 * hook for stopping its refresh indicator.
 */
package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptRecordListParam;

import java.util.List;

/**
 * 部门付款申请单详情
 */
public interface DeptPaymentDetailContract {

    interface Presenter extends IBasePresenter<View> {


        /**
         * 审核部门付款申请单
         *
         * @param paymentId 部门付款申请单ID
         */
        void auditPaymentDeptHdr(String paymentId);

        /**
         * 查询部门付款记录
         */
        void selectPaymentDeptRecordList();

        /**
         * 查询部门付款申请单
         *
         * @param paymentId 付款申请单ID
         */
        void selectDeptPayment(String paymentId);
    }

    interface View extends IBaseView {

        /**
         * 刷新结束
         */
        void endRefreshing();

        /**
         * 显示部门付款信息
         */
        void setViewDeptPayment(DeptPaymentBean paymentBean);

        /**
         * 封装 部门付款记录列表查询请求参数
         *
         * @return 请求参数
         */
        SelectPaymentDeptRecordListParam selectPaymentDeptRecordListParam();


        /**
         * 显示数据列表
         *
         * @param data      列表数据
         * @param pageIndex 页码
         */
        void showListView(List<PaymentDeptRecordBean> data, int pageIndex);

    }
}
