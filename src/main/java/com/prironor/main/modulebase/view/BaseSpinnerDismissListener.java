package com.prironor.main.modulebase.view;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

/**
 * 基础spinner隐藏监听器
 */
public interface BaseSpinnerDismissListener<T extends BaseSelectBean> {
    /**
     * spinner弹窗隐藏Bean实体
     */
    public void dismiss(T mLastSelectBean);
}
