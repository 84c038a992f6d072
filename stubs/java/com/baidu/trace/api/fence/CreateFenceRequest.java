/*
 * Stand-in for the Baidu track SDK's fence request (com.baidu.trace.api.fence.CreateFenceRequest):
 * a server-side polygon fence around the given vertexes.
 */
package com.baidu.trace.api.fence;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;

import java.util.List;

public class CreateFenceRequest {
    private final long tag;
    private final long serviceId;
    private final String fenceName;
    private final String monitoredPerson;
    private final List<LatLng> vertexes;
    private final int denoise;
    private final CoordType coordType;

    private CreateFenceRequest(long tag, long serviceId, String fenceName, String monitoredPerson,
                               List<LatLng> vertexes, int denoise, CoordType coordType) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.fenceName = fenceName;
        this.monitoredPerson = monitoredPerson;
        this.vertexes = vertexes;
        this.denoise = denoise;
        this.coordType = coordType;
    }

    public static CreateFenceRequest buildServerPolygonRequest(long tag, long serviceId, String fenceName,
                                                               String monitoredPerson, List<LatLng> vertexes,
                                                               int denoise, CoordType coordType) {
        return new CreateFenceRequest(tag, serviceId, fenceName, monitoredPerson, vertexes, denoise, coordType);
    }
}
