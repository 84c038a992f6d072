/*
 * Enum of the two pre-order states; toString returns the code, e.g. HAS_ACCEPTED gives "22206".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum PreOrderStatus {

    TO_ACCEPT("22201"),  //待受理

    HAS_ACCEPTED("22206");   //已受理

    private String preOrderStatus;

    private PreOrderStatus(String orderStatus) {
        this.preOrderStatus = orderStatus;
    }

    public String toString() {
        return this.preOrderStatus;
    }
}
