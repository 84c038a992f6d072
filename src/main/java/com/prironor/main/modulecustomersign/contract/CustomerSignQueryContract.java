/*
 * Declares the view and presenter pair for the sign order query screen, where getForTransfer
 * requests dictionary entries for a given dictType and setSignTransferSpn hands those entries to
 * the view.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

/**
 * 签收单查询
 */
public interface CustomerSignQueryContract {

    interface View extends IBaseView {
        /**
         * 设置签收单来源
         * @param data 签收单来源
         */
        void setSignTransferSpn(List<DictionaryBean> data);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 请求签收单来源数据
         * @param dictType dictType
         */
        void getForTransfer(String dictType);
    }
}
