/*
 * MVP contract for the move-warehouse list. The View supplies query parameters and the id of the
 * move to confirm, displays fetched records, and is told through afterMoveWarehouse when a
 * confirmation finishes. The Presenter declares two fetch actions and one confirm action.
 */
package com.prironor.main.modulemovewarehouse.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemovewarehouse.entity.bean.MoveWarehouseByMoveUserBean;
import com.prironor.main.modulemovewarehouse.entity.param.MoveWarehouseParam;

import java.util.List;

public interface MoveWarehouseContract {

    interface View extends IBaseView {

        MoveWarehouseParam getMoveWarehouseParam();

        String getOrderMoveId();

        void showMoveWarehouseList(List<MoveWarehouseByMoveUserBean> listData, int change);


        void afterMoveWarehouse();
    }

    interface Presenter extends IBasePresenter<View> {

        void getMoveWarehouse();

        void getMoveWarehouseInto();

        void moveWarehuseSure();


    }
}
