/*
 * Enumerates receive task states, each carrying a code string that toString returns instead of the
 * constant name.
 */
package com.prironor.main.modulebase.entity.enums;

public enum RecvStatus {
    RECEIVE_STATUS_ASSIGN("24301"),
    RECEIVE_STATUS_RECEIVING("24302"),
    RECEIVE_STATUS_FINISH("24303");
    private String preOrderStatus;
    RecvStatus(String status) {
        preOrderStatus = status;
    }
    @Override
    public String toString() {
        return preOrderStatus;
    }
}
