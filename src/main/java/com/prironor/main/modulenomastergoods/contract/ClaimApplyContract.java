/*
 * Declares the view and presenter roles for a claim form: the presenter actions take no arguments,
 * so input is pulled from the view's getters and results go back through its show methods.
 */
package com.prironor.main.modulenomastergoods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulenomastergoods.entity.CheckOrderBean;
import com.prironor.main.modulenomastergoods.entity.param.ClaimApplyParam;

public interface ClaimApplyContract {

    interface View extends IBaseView {

        /**
         * 获取申请属性
         * @return 申请属性
         */
        ClaimApplyParam getClaimApplyParam();

        /**
         * 获取货运单编号
         * @return String
         */
        String getOrderNo();

        /**
         * 显示查询货运单
         * @param checkOrderBean
         */
        void showCheckOrder(CheckOrderBean checkOrderBean);

        /**
         * 提交成功
         */
        void showClaimApply();

    }

    /**
     * Both actions are void, so a result can reach the screen only through the View.
     */
    interface Presenter extends IBasePresenter<View> {

        // 查询货运单
        void checkOrderNo();

        // 申请认领
        void submitClaimApply();

    }
}
