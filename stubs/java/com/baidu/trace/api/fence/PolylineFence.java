/*
 * Stand-in for the Baidu track SDK's fence type com.baidu.trace.api.fence.PolylineFence: its vertexes.
 */
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

import java.util.List;

public class PolylineFence {
    private List<LatLng> vertexes;

    public List<LatLng> getVertexes() {
        return vertexes;
    }
}
