/*
 * Stand-in for the Baidu track SDK's monitored status (com.baidu.trace.api.fence.MonitoredStatus):
 * whether the tracked device is in a fence.
 */
package com.baidu.trace.api.fence;

public enum MonitoredStatus {
    in, out, unknown
}
