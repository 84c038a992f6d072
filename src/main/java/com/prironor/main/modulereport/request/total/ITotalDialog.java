/*
 * Contract for a dialog that is filled from a ReportBean, then shown.
 */
package com.prironor.main.modulereport.request.total;

import com.prironor.main.modulereport.entity.bean.ReportBean;

public interface ITotalDialog {

    void setTotalReportBean(ReportBean bean);

    void show();
}
