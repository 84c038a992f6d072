/*
 * Callback receiving province, city and district codes after each pick in the area popup.
 */
package com.prironor.main.modulebase.view.governorAreaSpinner;

/**
 * 行政区域选择器 回调函数
 */
public interface GovernorAreaSpinnerDismissListener{
    void dismiss(String provinceCode, String cityCode, String areaCode );
}
