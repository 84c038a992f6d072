/*
 * Describes one stop on a dispatch route as a department id and name plus a flag for added stops;
 * being Serializable, whole routes can go through Java serialization.
 */
package com.prironor.main.moduletransport.entity.bean;

import java.io.Serializable;

/**
 * 发车任务的一个途经地（装货地、经停地、到货地）
 */
public class TransportRoute implements Serializable {

    /**
     * 途经部门ID
     */
    private String routePlaceId;
    /**
     * 途经部门名称
     */
    private String routePlaceName;
    /**
     * true：新加的经停地
     */
    private boolean addRoute;

    public void setRoutePlaceId(String routePlaceId) {
        this.routePlaceId = routePlaceId;
    }

    public String getRoutePlaceName() {
        return routePlaceName;
    }

    public void setRoutePlaceName(String routePlaceName) {
        this.routePlaceName = routePlaceName;
    }

    /**
     * False unless set, since a new boolean field starts false.
     */
    public boolean isAddRoute() {
        return addRoute;
    }

    public void setAddRoute(boolean addRoute) {
        this.addRoute = addRoute;
    }
}
