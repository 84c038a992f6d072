/*
 * Pairs the new-batch screen's view and presenter. The presenter loads package records and
 * department suggestions and creates the batch, while the view only shows the two lists.
 */
package com.prironor.main.modulecontainertransfer.newgoodsbox;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;

import java.util.List;

public interface TransferNewPackageBatchContract {
    interface View extends IBaseView {
        void showArrivalDepart(List<String> departmentList);

        void showAllPackageInfo(List<PackageInfoBean> packageInfoBeanList);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectDepartment(String departmentName);

        /**
         * arrivalBatchCode may be null; the screen shown always passes null.
         */
        void addNewPackageBatch(String packageNumber, String arrivalBatchCode, String arrivalDepart);

        void inquiryAllPackageInfo();
    }
}
