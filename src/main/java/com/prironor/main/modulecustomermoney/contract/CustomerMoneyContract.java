/*
 * Pairs the view and presenter interfaces for the customer money list screen. The presenter pulls
 * query parameters from the view. After a list load, delete or audit, it calls back into the view
 * with rows and a total, or with the adapter position to remove or refresh.
 */
package com.prironor.main.modulecustomermoney.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.param.CustomerQueryParam;

import java.util.List;

public interface CustomerMoneyContract {

    interface View extends IBaseView {

        CustomerQueryParam getCustomerQueryParam();

        /**
         * CustomerMoneyPresenter passes the response total here, and null with 0 after a failed
         * load.
         */
        void showCustomerMoneyInfos(List<CustomerMoney> customerMoneyList, int total);

        void endRefreshing();

        /**
         * The position is the adapter index the caller passed when it started the delete.
         */
        void removeItem(int position);

        /**
         * The position is the adapter index the caller passed when it started the audit.
         */
        void notifyItem(int position);
    }

    interface Presenter extends IBasePresenter<CustomerMoneyContract.View> {

        void getCustomerMoneyInfo();

        void deleteCustomerMoney(String customerId, int position);

        void auditCustomerMoney(String customerId, int position);
    }
}
