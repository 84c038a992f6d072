/*
 * Stand-in for the Baidu track SDK's fence listener (com.baidu.trace.api.fence.OnFenceListener).
 * The LBSTraceClient stand-in has no track service and never calls it.
 */
package com.baidu.trace.api.fence;

public interface OnFenceListener {
    void onCreateFenceCallback(CreateFenceResponse response);

    void onUpdateFenceCallback(UpdateFenceResponse response);

    void onDeleteFenceCallback(DeleteFenceResponse response);

    void onFenceListCallback(FenceListResponse response);

    void onHistoryAlarmCallback(HistoryAlarmResponse response);

    void onMonitoredStatusCallback(MonitoredStatusResponse response);

    void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response);
}
