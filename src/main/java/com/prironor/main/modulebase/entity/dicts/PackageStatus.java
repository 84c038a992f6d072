/*
 * Enum of package states; toString returns the numeric code string rather than the constant name,
 * e.g. LOCKED gives "11603".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum PackageStatus {
    PLANN("11601"),
    STOWAGE("11602"),
    LOCKED("11603"),
    UNLOCKED("11604"),
    FINISH("11605");


    private String status;

    private PackageStatus(String status) {
        this.status = status;
    }

    public String toString() {
        return this.status;
    }
}
