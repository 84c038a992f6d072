/*
 * Pairs the screen and presenter for assigning a storage location to an order: the presenter reads
 * the order number, id and location text from the view, then pushes results back through it.
 */
package com.prironor.main.modulewarehouselocation.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;

public interface WarehouseLocationContract {

    interface View extends IBaseView {
        //获取运单号
        String getOrderNo();
        //获取运单Id
        String getOrderId();
        //获取库位名称
        String getRemark();
        //显示库位设置成功
        void showSuccess();
        //设置运单信息
        void setOrderContent(OrderBean orderBean);
        //清空内容
        void clearContent();
    }

    interface Presenter extends IBasePresenter<View> {
        //查询运单
        void selectOrderHdr();
        //设置运单库位
        void editOrderHdr4LocNo();
    }
}
