/*
 * Defines the MVP pairing for the weight/volume check apply screen. The presenter queries a record
 * by id, looks up an order by number, adds, edits, rejects or audits a check, and asks for the
 * best freight scheme; the view shows the results. The presenter's add, edit, audit and scheme
 * actions take no arguments. Alongside them the view offers getters that return the apply, audit
 * and scheme query parameters.
 */
package com.prironor.main.moduleweightvolumemanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleweightvolumemanager.entity.bean.FreightScheme;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.FreightSchemeParam;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeApplyParam;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeAuditParam;

/**
 * 重量体积核查申请——契约
 */
public interface WeightVolumeApplyContract {
    /**
     * Presenter bound to this contract's View through IBasePresenter. Only reject, the record
     * query and the order lookup take their key directly as a string.
     */
    interface Presenter extends IBasePresenter<WeightVolumeApplyContract.View> {
        /**
         * 根据ID查询重量体积核查信息
         */
        void selectWeightVolumeCheckById(String checkId);

        /**
         * 查询订单信息
         */
        void selectOrderInfo(String orderNo);

        /**
         * 驳回重量体积核查申请
         */
        void rejectWeightVolumeCheck(String checkId);

        /**
         * 审核重量体积核查申请
         */
        void auditWeightVolumeCheck();

        /**
         * 新增重量体积核查
         */
        void add();

        /**
         * 编辑重量体积核查申请
         */
        void editWeightVolumeCheck();

        /**
         * 根据参数查询最优的方案
         */
        void queryFreightScheme();

    }

    /**
     * View callbacks fall into three groups: those that display data (record, order, scheme),
     * those that clear or confirm the page, and getters that return request parameters.
     */
    interface View extends IBaseView {
        /**
         * 回填重量体积核查申请表
         */
        void showWeightVolumeBean(WeightVolumeBean weightVolumeBean);
        /**
         * 订单信息
         */
        void showOrderInfo(OrderBean orderBean);

        /**
         * 清空页面
         */
        void clearContent();

        /**
         * 提示操作成功
         */
        void toastSuccess();

        /**
         * 返回申请参数
         */
        WeightVolumeApplyParam getParam();

        /**
         * 返回审核参数
         */
        WeightVolumeAuditParam getWeightVolumeAuditParam();

        /**
         * 回显方案
         */
        void setFreightScheme(FreightScheme freightScheme);

        /**
         * 获取查方案的参数
         */
        FreightSchemeParam getFreightSchemeParam();
    }
}
