/*
 * Stand-in for the Baidu track SDK's answer type com.baidu.trace.api.fence.UpdateFenceResponse. The
 * LBSTraceClient stand-in has no track service, so none is ever made; the app reads nothing of it.
 */
package com.baidu.trace.api.fence;

public class UpdateFenceResponse {
}
