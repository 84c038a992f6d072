/*
 * Contract for a report filter dialog that shows itself, builds a query parameter and reports when
 * it closes.
 */
package com.prironor.main.modulereport.request.view;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public interface IQueryDialog {
    void show();

    BaseQueryParam getQueryParam();

    void setOnDismissListener(OnDismissListener onDismissListener);
}
