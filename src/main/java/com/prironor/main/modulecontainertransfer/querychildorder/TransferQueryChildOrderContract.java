/*
 * Pairs the child-order picker's view and presenter. The presenter loads an order's child rows and
 * adds selected rows to a package or unloads them from it, then calls the view's matching
 * after-method.
 */
package com.prironor.main.modulecontainertransfer.querychildorder;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;

import java.util.List;

public interface TransferQueryChildOrderContract {
    interface View extends IBaseView {
        void showChildOrderData(List<BaseChildOrderBean> childOrderList);

        void afterAddPackageInfoOption();

        void afterUnLoadedPackageInfoOption();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectOrderDtlByOrderNo(String orderNo);

        /**
         * orderIds carries the serialized list of bar numbers built by the view, despite its name.
         */
        void addPackageInfo(String packageId, String orderIds);

        void unLoadedPackageInfo(String packageId, String orderIds);
    }
}
