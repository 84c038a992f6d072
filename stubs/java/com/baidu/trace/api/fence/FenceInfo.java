/*
 * Stand-in for the Baidu track SDK's fence description (com.baidu.trace.api.fence.FenceInfo): its
 * shape and the fence of that shape. Only answers of the track service hold one, and there is
 * none here.
 */
package com.baidu.trace.api.fence;

public class FenceInfo {
    private FenceShape fenceShape;
    private CircleFence circleFence;
    private PolygonFence polygonFence;
    private PolylineFence polylineFence;
    private DistrictFence districtFence;

    public FenceShape getFenceShape() {
        return fenceShape;
    }

    public CircleFence getCircleFence() {
        return circleFence;
    }

    public PolygonFence getPolygonFence() {
        return polygonFence;
    }

    public PolylineFence getPolylineFence() {
        return polylineFence;
    }

    public DistrictFence getDistrictFence() {
        return districtFence;
    }
}
