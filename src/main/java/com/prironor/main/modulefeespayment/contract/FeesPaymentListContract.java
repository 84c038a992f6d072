/*
 * Contract for the fees payment list: the view supplies the query filters and receives result
 * pages, the end of a refresh and the removal of a single row.
 */
package com.prironor.main.modulefeespayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulefeespayment.entity.bean.FeesPaymentBean;
import com.prironor.main.modulefeespayment.entity.param.FeesPaymentQueryParam;

import java.util.List;

public interface FeesPaymentListContract {
    interface View extends IBaseView {
        FeesPaymentQueryParam getFeesPaymentQueryParam();
        void showListView(List<FeesPaymentBean> list, int option);
        void endRefreshing();
        void removeItem(int position);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectFeesPaymentList();
        /**
         * The position travels alongside the charge id so the view's removeItem can target the
         * same row that was deleted.
         */
        void deleteFeesPaymentByChargeId(String chargeId, int position);
    }

}
