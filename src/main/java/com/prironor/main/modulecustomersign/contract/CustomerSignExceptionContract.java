/*
 * Declares the view and presenter pair for sign exceptions, where the presenter's
 * getExceptionTypeData request is answered through the view's showExceptionTypeData with a list of
 * dictionary entries.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

/**
 * 签收异常
 */
public interface CustomerSignExceptionContract {

    interface View extends IBaseView {
        /**
         * 显示异常类型字典数据
         * @param listExceptionType 异常类型
         */
        void showExceptionTypeData(List<DictionaryBean> listExceptionType);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取异常类型字典数据
         */
        void getExceptionTypeData();
    }
}
