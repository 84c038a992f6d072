/*
 * Declares the view and presenter pair for the sign order action bar. The presenter signs a batch
 * or looks orders up by id. The view shows the resulting SignOrderBean list and supplies the
 * per-order sign parameters.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;

import java.util.List;

/**
 * 签收单-操作栏
 */
public interface CustomerSignOrderBarContract {


    interface View extends IBaseView {
        /**
         * 显示签收单集合
         * @param listSignOrder 签收单集合
         */
        void showSignOrderList(List<SignOrderBean> listSignOrder);

        /**
         * signGroup takes only a print flag, so this method is the contract's one source of
         * AddSignOrderParam entries for a batch.
         */
        List<AddSignOrderParam> getListSignOrderParams();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 批量签收请求
         * @param isPrint isPrint
         */
        void signGroup(boolean isPrint);
        /**
         * 通过运单号获取运单信息
         * @param orderId orderId
         */
        void selectOrderHdrByIds(String orderId);


    }
}
