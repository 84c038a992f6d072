/*
 * Declares the sign-order list contract: the view supplies the query parameters, the current list,
 * the selected order and the add parameters, and it receives a list together with the position to
 * select. The presenter loads the list, signs, prints, and handles unSign, which takes an id and a
 * remarks string; only sign declares a checked exception.
 */
package com.prironor.main.moduletransfersettle.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.prironor.main.moduletransfersettle.entity.param.AddSignOrderParam;
import com.prironor.main.moduletransfersettle.entity.param.QuerySignOrderParam;

import java.util.List;

public interface TransferSettleOrderContract {

    interface View extends IBaseView {

        void showSignOrderList(List<TransferSignOrderBean> signOrderBeans, int selectPosition);

        QuerySignOrderParam getSignOrderParam();

        List<TransferSignOrderBean> getSignOrderList();

        TransferSignOrderBean getSelectSignOrder();

        AddSignOrderParam getAddSignOrderParam();

        void afterCancelSignOption();

        void afterSignOption();
    }

    interface Presenter extends IBasePresenter<View> {

        void getSignOrderList();

        void unSign(String strTransSignId, String remarks);

        void sign() throws Exception;

        void print();
    }
}
