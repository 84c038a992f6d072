/*
 * Holds one driver for the add-or-edit request as ten independent String properties, each starting
 * null and set without checks.
 */
package com.prironor.tms.main.moduletruckdriver.entity.param;

import java.io.Serializable;

/**
 * A driver as the edit screen adds or changes it.
 */
public class DriverAddParam implements Serializable {
    /**
     * With no declared serialVersionUID, the JVM derives one from the class shape, so adding or
     * removing a field makes copies serialized before the change fail to deserialize.
     */
    private String driverId;
    private String driverName;
    /**
     * The mobile number is a String, so leading zeros and symbols stay as typed.
     */
    private String driverMobile;
    private String idCard;
    private String driverCard;
    private String driverLevel;
    /**
     * Company id and name are set separately; nothing here keeps them in step.
     */
    private String companyId;
    private String companyName;
    /**
     * Active state is text, so whatever value the caller sets is kept unparsed.
     */
    private String active;
    private String remark;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public String getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(String driverLevel) {
        this.driverLevel = driverLevel;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
