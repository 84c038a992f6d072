/*
 * Declares a list screen whose presenter runs one of three list queries and hands each result to a
 * single View method.
 */
package com.prironor.main.modulenomastergoods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterParam;

import java.util.List;

public interface NoMasterContract {
    interface View extends IBaseView{
        NoMasterParam getNoMasterParam();

        /**
         * queryType lets the one display method tell which of the three queries produced the list;
         * its values are not fixed here.
         */
        void showNoMasterList(List<NoMasterGoodsBean> noMasterGoodsBeanList,int queryType);
    }
    interface Presenter extends IBasePresenter<View>{
        // 获取待认领的无主货物列表
        void getToClaimedList();
        // 获取我上报的无主货物列表
        void getMyReportList();
        // 获取我申请的无主货物列表
        void getMyClaimedList();
    }
}
