/*
 * Enum of seal states whose toString returns the numeric code, e.g. SEALED gives "11502".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum SealStatus {
    UN_SEAL("11501"), SEALED("11502"), DE_SEAL("11503");

    private String sealStatus;

    private SealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    public String toString() {
        return this.sealStatus;
    }
}
