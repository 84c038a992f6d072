/*
 * Declares a report form whose presenter loads packaging choices as dictionary entries and submits
 * the form read from getNoMasterReportParam.
 */
package com.prironor.main.modulenomastergoods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterReportParam;

import java.util.List;

public interface NoMasterReportContract {
    interface View extends IBaseView{
        // 获取无主货物上报属性
        NoMasterReportParam getNoMasterReportParam();

        void showPackList(List<DictionaryBean> resultList);

        /**
         * Carries no data, so it can only signal completion.
         */
        void showSuccessDate();
    }
    interface Presenter extends IBasePresenter<View>{
        // 获取货物包装方式
        void getPackDateList();
        // 提交上报信息
        void submitReport();
    }
}
