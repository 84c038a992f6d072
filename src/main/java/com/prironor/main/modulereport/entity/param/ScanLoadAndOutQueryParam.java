/*
 * Holds the filters for a scan load-and-out query, an insUser value and a scanTimeBgn/scanTimeEnd
 * pair, as String properties on top of BaseQueryParam that are stored and returned unchanged;
 * nothing checks that the begin value precedes the end value.
 */
package com.prironor.main.modulereport.entity.param;

public class ScanLoadAndOutQueryParam extends BaseQueryParam{
    private String insUser;
    private String scanTimeBgn;
    private String scanTimeEnd;

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getScanTimeBgn() {
        return scanTimeBgn;
    }

    public void setScanTimeBgn(String scanTimeBgn) {
        this.scanTimeBgn = scanTimeBgn;
    }

    public String getScanTimeEnd() {
        return scanTimeEnd;
    }

    public void setScanTimeEnd(String scanTimeEnd) {
        this.scanTimeEnd = scanTimeEnd;
    }
}
