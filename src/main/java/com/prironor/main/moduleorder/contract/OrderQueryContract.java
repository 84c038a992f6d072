/*
 * Pairs a view that supplies an OrderListParam and shows a list of department names with a
 * presenter that queries names by a string and checks the parameter.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;

public interface OrderQueryContract {

    interface View extends IBaseView {

        void setViewBillDeptName(List<String> billDeptsName);
        OrderListParam getOrderListParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getDeptNameByQry(String billDeptName);
        void checkOrderListParam();
    }
}
