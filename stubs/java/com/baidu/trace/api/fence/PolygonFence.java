/*
 * Stand-in for the Baidu track SDK's fence type com.baidu.trace.api.fence.PolygonFence: its vertexes.
 */
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

import java.util.List;

public class PolygonFence {
    private List<LatLng> vertexes;

    public List<LatLng> getVertexes() {
        return vertexes;
    }
}
