package com.prironor.main.modulebase.entity.bean;

import com.prironor.main.modulebase.view.BaseSpinnerCode;

/**
 * 基础下拉框选择项：toString 为显示名称，select 为是否选中
 */
public class BaseSelectBean implements BaseSpinnerCode {
    private boolean select; //是否选中

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 子类返回各自的编码，没有编码的选择项返回null
     */
    @Override
    public String getSelectBeanCode() {
        return null;
    }
}
