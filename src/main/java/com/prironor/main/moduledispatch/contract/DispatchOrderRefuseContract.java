/*
 * Links the refusal screen to a presenter that loads refusal reasons from the dictionary and
 * submits a rejection for an order.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

/**
 * 控制层，订单明细拒签
 *
 */
public interface DispatchOrderRefuseContract {
    /**
     * showRefuseTypeData fills the reason spinner, and afterRefuseOption is the hook run after a
     * rejection succeeds.
     */
    interface View extends IBaseView {
        /**
         * 根据筛选条件显示Spinner里面列表
         *
         * @param dictionaryBeanList
         */
        void showRefuseTypeData(List<DictionaryBean> dictionaryBeanList);

        /**
         * 拒签成功后操作
         */
        void afterRefuseOption();
    }

    /**
     * refuseDispatch takes all its inputs as strings: ids, waybill number, sno, status and remark.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取拒收原因字典表
         */
        void getRefuseDictionary();

        /**
         * 拒签操作
         *
         * @param ids     pk_id
         * @param orderNo 运单号
         */
        void refuseDispatch(String ids, String orderNo, String sno, String status, String remark);
    }
}
