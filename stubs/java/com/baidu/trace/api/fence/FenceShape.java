/*
 * Stand-in for the Baidu track SDK's fence shapes (com.baidu.trace.api.fence.FenceShape).
 */
package com.baidu.trace.api.fence;

public enum FenceShape {
    circle, polygon, polyline, district
}
