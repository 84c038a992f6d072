/*
 * Defines the view and presenter pair for the order change request list. The view supplies the
 * list query and approval parameters and takes back rows with a total. The presenter loads the
 * list, cancels one request, or submits an approval.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.list;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.param.OrderModifyApplyApproveParam;
import com.prironor.main.moduleorder.entity.param.OrderQueryModifyListParam;

import java.util.List;

/**
 * 改单申请列表相关接口
 */
public interface OrderModifyApplyListContract {

    interface View extends IBaseView {
        //获取修改申请列表查询条件
        OrderQueryModifyListParam getOrderQueryModifyListParam();

        //获取申请审核的信息
        OrderModifyApplyApproveParam getOrderModifyApplyApproveParam();

        //刷新数据
        void refreshListData();

        /**
         * Receives the returned rows and the server's total count, which can exceed the size of
         * bills.
         */
        void setOrderModifyListData(List<OrderModifyListBean> bills, int total);
    }


    interface Presenter extends IBasePresenter<View> {

        void getOrderModifyApplyList();

        /**
         * The presenter passes this id to cancelOrderEditApply under the name applyId.
         */
        void revertApply(String orderId);

        void auditOrderEditApply();
    }
}
