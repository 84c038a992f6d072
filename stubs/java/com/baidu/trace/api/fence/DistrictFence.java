/*
 * Stand-in for the Baidu track SDK's district fence (com.baidu.trace.api.fence.DistrictFence): the
 * district it covers.
 */
package com.baidu.trace.api.fence;

public class DistrictFence {
    private String district;

    public String getDistrict() {
        return district;
    }
}
