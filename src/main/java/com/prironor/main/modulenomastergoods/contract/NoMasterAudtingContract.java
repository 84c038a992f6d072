/*
 * Declares the audit screen's view and presenter; the presenter's no-argument actions read the
 * goods ID and the audit parameters from the View.
 */
package com.prironor.main.modulenomastergoods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulenomastergoods.entity.NoMasterAdutingBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterAudtingParam;

import java.util.List;

public interface NoMasterAudtingContract {
    interface View extends IBaseView{
        // 获取无主货物Id,从其它页面接收过来
        String getUnownerId();

        NoMasterAudtingParam getNoMasterAudtingParam();

        /**
         * Receives only the detail rows of NoMasterAdutingBean, not its goods header.
         */
        void showReportUserList(List<NoMasterAdutingBean.OrderUnownerDtlListBean> reportUserList);

    }

    interface Presenter extends IBasePresenter<View>{
        // 获取所有申请人员列表
        void getReportUserList();
        // 审核通过
        void audtingReport();
    }
}
