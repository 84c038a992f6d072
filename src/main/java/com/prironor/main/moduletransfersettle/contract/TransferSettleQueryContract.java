/*
 * Declares the sign query contract: the view exposes its QuerySignOrderParam and accepts
 * dictionary data, department name strings and carrier lists through void setters. The presenter
 * methods take ids, a name or a status int and return nothing, except getArriveType, which hands
 * its dictionary list straight back to the caller instead of going through a view setter.
 */
package com.prironor.main.moduletransfersettle.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean;
import com.prironor.main.moduletransfersettle.entity.param.QuerySignOrderParam;

import java.util.List;

public interface TransferSettleQueryContract {

    interface View extends IBaseView {

        QuerySignOrderParam getSignOrderParam();

        void setSignTransferSpnData(List<DictionaryBean> dictionaryBeans);

        void setSignInStatusSpnData(List<DictionaryBean> dictionaryBeans);

        void setViewBillDeptName(List<String> strDeptList);

        void setTransferCarrierListData(List<TransferCarrierBean> carrierBeanList);

    }

    interface Presenter extends IBasePresenter<View> {

        List<DictionaryBean> getArriveType();

        void checkOrderListParam();

        void getTransferCarrierList(String strDeptId);

        void getDeptNameByQry(String deptName);

        void getSignInStatus(int TransferStatus, String orderId);
    }
}
