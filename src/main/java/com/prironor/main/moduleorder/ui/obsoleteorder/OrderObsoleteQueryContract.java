/*
 * Declares the contract shared by the query screen, the list screen and their presenter: the view
 * supplies the search parameters and receives department-name suggestions and result pages, and
 * the presenter validates parameters, looks up department names and loads voided orders.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.ObsoleteOrderBean;
import com.prironor.main.moduleorder.entity.param.ObsoleteOrderListParam;

import java.util.List;

public interface OrderObsoleteQueryContract {
    interface View extends IBaseView {
        ObsoleteOrderListParam getObsoleteOrderListParam();
        void setViewBillDeptName(List<String> billDeptNameList);
        void showObsoleteOrderList(List<ObsoleteOrderBean> list, int total);
    }

    interface Presenter extends IBasePresenter<OrderObsoleteQueryContract.View> {
        void checkObsoleteOrderListParam();
        void getDeptNameByQry(String billDeptName);
        void getObsoleteListData();
    }
}
