/*
 * Stand-in for the Baidu track SDK's monitored status answer
 * (com.baidu.trace.api.fence.MonitoredStatusResponse). The LBSTraceClient stand-in has no track
 * service, so none is ever made.
 */
package com.baidu.trace.api.fence;

import java.util.List;

public class MonitoredStatusResponse {
    private String message;
    private List<MonitoredStatusInfo> monitoredStatusInfos;

    public String getMessage() {
        return message;
    }

    public List<MonitoredStatusInfo> getMonitoredStatusInfos() {
        return monitoredStatusInfos;
    }
}
