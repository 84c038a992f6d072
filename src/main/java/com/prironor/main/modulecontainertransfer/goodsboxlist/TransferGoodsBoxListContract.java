/*
 * Pairs the goods-box list screen with its presenter. The view supplies the query object and shows
 * list pages, destination-name suggestions and the reloads that follow an operation. The presenter
 * runs the list fetch, delete, unlock and destination-name lookup.
 */
package com.prironor.main.modulecontainertransfer.goodsboxlist;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;

import java.util.List;

public interface TransferGoodsBoxListContract {

    interface View extends IBaseView {
        void showGoodsBoxList(List<GoodsBoxListBean> goodsBoxListBeans, int total);

        void afterDeleteOption();

        void afterLockedPackageOption();

        /**
         * Called by the presenter at the start of every list fetch to get the current criteria,
         * page fields included.
         */
        GetGoodsBoxListParam getGoodsBoxListParam();

        void setViewDiscDeptName(List<String> discDeptNames);

    }

    interface Presenter extends IBasePresenter<View>{
        void getGoodsBoxList();

        void deleteGoodsBox(String packageId);

        void getDiscDeptNameByQry(String discDeptNameKey);

        void unLockedPackage(String packageId);
    }

}
