/*
 * Pairs the view and presenter interfaces for the screen that creates or edits one customer money
 * record. The presenter loads an existing record by id and the bank name dictionary into the view.
 * On save it reads the filled-in record back through getCustomerMoney.
 */
package com.prironor.main.modulecustomermoney.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;

import java.util.List;

public interface CustomerMoneyEditContract {

    interface View extends IBaseView {

        void initCustomerMoneyInfo(CustomerMoney customerMoney);

        void showBankName(List<DictionaryBean> bankNameList);

        /**
         * Read by both addCustomerMoney and editCustomerMoney; its fields become the form
         * parameters sent to the server.
         */
        CustomerMoney getCustomerMoney();

    }

    interface Presenter extends IBasePresenter<CustomerMoneyEditContract.View> {

        void getCustomerMoneyById(String customerId);

        void getBankName();

        void editCustomerMoney();

        void addCustomerMoney();

    }
}
