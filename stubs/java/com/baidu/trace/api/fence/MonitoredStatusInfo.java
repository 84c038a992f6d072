/*
 * Stand-in for the Baidu track SDK's status of one fence
 * (com.baidu.trace.api.fence.MonitoredStatusInfo).
 */
package com.baidu.trace.api.fence;

public class MonitoredStatusInfo {
    private long fenceId;
    private MonitoredStatus monitoredStatus;

    public long getFenceId() {
        return fenceId;
    }

    public MonitoredStatus getMonitoredStatus() {
        return monitoredStatus;
    }
}
