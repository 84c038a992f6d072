/*
 * Stand-in for the Baidu track SDK's fence list answer (com.baidu.trace.api.fence.FenceListResponse).
 * The LBSTraceClient stand-in has no track service, so none is ever made.
 */
package com.baidu.trace.api.fence;

import java.util.List;

public class FenceListResponse {
    private String message;
    private long size;
    private List<FenceInfo> fenceInfos;

    public String getMessage() {
        return message;
    }

    public long getSize() {
        return size;
    }

    public List<FenceInfo> getFenceInfos() {
        return fenceInfos;
    }
}
