/*
 * Pairs the detail screen with its presenter: the presenter loads, revokes and audits an
 * application by edit id, while the view shows the detail and supplies the audit request, which
 * auditOrderEditApply takes from the view instead of from an argument.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.detail;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderModifyDetailBean;
import com.prironor.main.moduleorder.entity.param.OrderModifyApplyApproveParam;

public interface OrderModifyDetailContract {

     interface Presenter extends IBasePresenter<View> {
         void getOrderModifyDetail(String editId);

         void revertApply(String editId);

         void auditOrderEditApply();
     }

     interface View extends IBaseView {
         void showOrderModifyDetailData(OrderModifyDetailBean bean);

         OrderModifyApplyApproveParam getOrderModifyApplyApproveParam();
     }
}
