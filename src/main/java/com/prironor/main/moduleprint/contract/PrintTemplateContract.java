/*
 * Declares the presenter operations for print templates: two ways to fetch templates and one batch
 * save of print records.
 */
package com.prironor.main.moduleprint.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;

public interface PrintTemplateContract {
    /**
     * Extends IBasePresenter, so an implementation must also satisfy that base contract's
     * lifecycle methods.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取打印模板
         */
        void updatePrintTemplate();
        //===========  打印
        /** 获取打印模板 */
        void updatePrintTemplateNew();
        /** 批量新增打印记录 */
        void batchAddPrintRecord(BatchAddPrintRecordParam batchAddPrintRecordParam);
    }

}
