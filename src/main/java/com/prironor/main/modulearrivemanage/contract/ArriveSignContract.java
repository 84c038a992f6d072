/*
 * Defines the view and presenter roles for arrival signing. The presenter pulls the filter
 * parameters, the current signing type and the list already on screen from the view. It then
 * pushes back paged results with their total page count, matching voyages and the scan sounds.
 * Signing can run with or without a voyage, and the view reports which one through getSignType.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;

import java.util.List;

public interface ArriveSignContract {

    interface View extends IBaseView {

        /**
         * 显示下拉刷新的结果
         */
        void endRefresh();

        /**
         * @return 获取运单签收参数
         */
        ArriveSignParam getArriveSignParam();

        /**
         * @return 获取待签收的运单列表
         */
        List<ArriveSignItemBean> getArriveSignItemList();

        /**
         * 显示待签收的运单信息
         *
         * @param pageCount 分页的总页码
         */
        void showArriveSignItemList(List<ArriveSignItemBean> signItemBeanList, int pageCount);

        /**
         * 清空运单条形码
         */
        void clearOrderBarNoEt();

        /**
         * 设置查询的车次列表信息
         */
        void setViewVoyage(List<ArriveVoyageBean> voyageBeans);

        /**
         * 获取当前的签收类型:存在车次或不存在车次
         */
        String getSignType();

        /**
         * 播放扫描成功的音效
         */
        void playSuccess(String orderBarNo);

        /**
         * 播放条形码重复扫描的音效
         */
        void playErrorSound(String orderBarNo);

    }

    /**
     * Every presenter method returns nothing, so results reach the screen only through the View
     * callbacks above, including endRefresh and clearOrderBarNoEt.
     */
    interface Presenter extends IBasePresenter<View> {

        void getOrderSignList();

        void arriveSign();

        void selectVoyageByBarcodeNo(String qry);

        void arriveFinish();

        void getArriveVoyageList(String qry);
    }
}
