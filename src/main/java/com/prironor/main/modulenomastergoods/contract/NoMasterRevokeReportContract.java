/*
 * Declares a screen that loads a prior report by goods ID and cancels a claim application by its
 * separate detail ID.
 */
package com.prironor.main.modulenomastergoods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulenomastergoods.entity.NoMasterRevokeReportBean;

public interface NoMasterRevokeReportContract {
    interface View extends IBaseView{
        // 获取无主货物ID
        String getUnownerId();

        /**
         * Detail ID of the application, distinct from getUnownerId; it matches the single field
         * the service's cancel endpoint posts.
         */
        String getUnownerDtlId();

        void showReportData(NoMasterRevokeReportBean.OrderUnownerDtlBean orderUnownerDtlBean);
    }
    interface Presenter extends IBasePresenter<View>{
        // 获取撤销申请认领的上报信息
        void getRevokeReportData();
        // 撤销申请认领
        void cancleReport();
    }
}
