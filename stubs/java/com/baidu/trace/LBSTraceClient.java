/*
 * Stand-in for the Baidu track ("Yingyan") SDK's client (com.baidu.trace.LBSTraceClient), an
 * outside service that no registry serves. There is no track service here: it keeps the
 * collection intervals and the fences asked for, and sends no answer to the fence listener.
 */
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.OnFenceListener;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private final List<CreateFenceRequest> fenceRequests = new ArrayList<>();
    private int gatherInterval;
    private int packInterval;

    public LBSTraceClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void createFence(CreateFenceRequest request, OnFenceListener listener) {
        fenceRequests.add(request);
    }
}
