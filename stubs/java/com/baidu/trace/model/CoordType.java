/*
 * Stand-in for the Baidu track SDK's coordinate systems (com.baidu.trace.model.CoordType).
 */
package com.baidu.trace.model;

public enum CoordType {
    bd09ll
}
