/*
 * Pairs a presenter that adds a department payment record with a view that builds that record. The
 * presenter takes no arguments and pulls its input from the view instead.
 */
package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

/**
 * 新增付款记录
 */
public interface AddPaymentRecordContract {


    interface Presenter extends IBasePresenter<View> {

        /**
         * 新增部门付款记录
         */
        void addDeptPaymentRecord();

    }

    interface View extends IBaseView {

        /**
         * 构建添加付款记录请求参数
         */
        PaymentDeptRecordBean addPaymentDeptRecordParam();
    }
}
