/*
 * Defines the MVP pairing for the weight/volume check list. The presenter loads the list and
 * deletes a check by id. The view shows the rows with a total count, stops refresh and load-more,
 * supplies the current query parameters and reports a completed delete with a message.
 */
package com.prironor.main.moduleweightvolumemanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;

import java.util.List;

/**
 * 重量体积核查列表——接口
 */
public interface WeightVolumeListContract {
    interface Presenter extends IBasePresenter<WeightVolumeListContract.View> {
        /**
         * 获取重量体积核查列表
         */
        void selectWeightVolumeListList();

        /**
         * 删除重量体积核查
         */
        void deleteWeightVolume(String checkId);
    }

    /**
     * The query is pulled from the view through getWeightVolumeListParamQuery rather than passed
     * as an argument to the list call.
     */
    interface View extends IBaseView {
        /**
         * 显示列表数据
         */
        void showDateList(List<WeightVolumeBean> dataList, int totalCount);

        /**
         * 刷新方法
         */
        void refreshDate();

        /**
         * 终止刷新与加载操作
         */
        void endRefreshing();

        /**
         * 获取查询参数
         */
        WeightVolumeListParam getWeightVolumeListParamQuery();

        /**
         * 删除成功
         */
        void deleteSuccess(String arrayMsg);
    }
}
