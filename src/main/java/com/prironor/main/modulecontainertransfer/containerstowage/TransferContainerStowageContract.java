/*
 * Pairs the container stowage screen with its presenter: the View methods are the callbacks that
 * redraw the screen, and the Presenter methods are the actions the screen triggers.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;

import java.util.List;

/**
 * 描述：货箱配载-契约类
 *
 */
public interface TransferContainerStowageContract {

    //显示
    interface View extends IBaseView {

        void showPackageInfo(List<GoodsBoxListBean> goodsBoxListBeans);

        void afterUnLoadFromPackage(PackageOrderBean bean);

        void afterLoadToPackage();

        void showOrderListInPackage(List<PackageOrderBean> orderBeans);

        /**
         * Lets the presenter read the rows currently shown, including their select flags.
         */
        List<PackageOrderBean> getPackageOrderList();
    }

    //行为
    interface Presenter extends IBasePresenter<TransferContainerStowageContract.View> {

        void getPackageList();

        void unLoadPackageInfo(String packageId, PackageOrderBean bean);

        void loadToPackage(String packageId, String orderNo);

        void lockedPackage(String packageId, String lockedFlag);

        void getOrderToLoadAndLoadedByPackageId(String packageId);

        /**
         * Takes the menu permission list and returns whether the lock action is offered; the
         * screen uses it to show or hide the seal button.
         */
        boolean isLockedPackage(List<HomeMenuPerissionBean> menuPerissionBeanList);

    }
}
