package com.prironor.main.modulebase.entity.bean;

import com.prironor.main.modulebase.view.BaseSpinnerCode;

/**
 * 基础下拉框选择项：toString 为显示名称；选中状态和编码同 core 的 BaseSelectBean
 */
public class BaseSelectBean extends com.prironor.main.core.adapter.BaseSelectBean implements BaseSpinnerCode {
}
