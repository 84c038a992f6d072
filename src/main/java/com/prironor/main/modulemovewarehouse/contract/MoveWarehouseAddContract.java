/*
 * MVP contract for adding a move. The View hands out the form parameters, order number, chosen
 * sub-unit and selected bar-number rows, and takes back department names and a sub-unit list. The
 * Presenter declares the actions that read those inputs and push results into the View.
 */
package com.prironor.main.modulemovewarehouse.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemovewarehouse.entity.bean.SubnitNoBean;
import com.prironor.main.modulemovewarehouse.entity.param.MoveWarehouseAddParam;

import java.util.List;

public interface MoveWarehouseAddContract {

    interface View extends IBaseView {

        MoveWarehouseAddParam getMoveWarehouseAddParam();

        String getOrderNo();

        List<SubnitNoBean> getSelectOrderBarNoList();

        String getSubunitNo();

        void setViewBillDeptName(List<String> deptNames);

        void setViewSubunitList(List<SubnitNoBean> billDate);

    }

    interface Presenter extends IBasePresenter<View> {


        void moveWarehosueAdd();

        void sortOrderBarNoList(String orderBarNo, List<SubnitNoBean> dataList);

        void getDeptNameByQry(String query);


        void getSubunitList();

        void checkMoveParam();


    }
}
