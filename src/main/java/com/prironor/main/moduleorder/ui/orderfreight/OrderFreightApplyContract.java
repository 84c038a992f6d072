/*
 * Defines both sides of the freight-change screen: the view renders an order or an application and
 * builds request params on demand, while the presenter loads data by order number or application
 * id and submits add, edit, audit or reject.
 */
package com.prironor.main.moduleorder.ui.orderfreight;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightApplyParam;
import com.prironor.main.moduleorder.entity.param.OrderFreightAuditParam;

public interface OrderFreightApplyContract {

    interface View extends IBaseView{

        void showOrderInfo(OrderBean orderBean);

        void showOrderFreightInfo(OrderFreightBean orderFreightBean);

        OrderFreightApplyParam getOrderFreightApplyParam();

        OrderFreightAuditParam getOrderFreightAuditParam();


        void commitSuccess(String msg);
    }

    /**
     * Add, edit and audit take no arguments, while the view offers getOrderFreightApplyParam and
     * getOrderFreightAuditParam for the form data; reject takes only the application id.
     */
    interface Presenter extends IBasePresenter<View> {

        void selectOrderInfo(String orderNo);

        void rejectOrderFreightApply(String applyId);

        void addOrderFreightApply();

        void editOrderFreightApply();

        void selectOrderFreightApplyByApplyId(String applyId);

        void auditOrderFreightApply();


    }

}
