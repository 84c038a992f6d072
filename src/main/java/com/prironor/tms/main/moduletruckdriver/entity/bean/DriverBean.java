/*
 * Adds identity card, driver card, level, active state and remark to the base driver record as
 * plain String properties; the superclass is named in full because it shares this class's simple
 * name, which a plain import would clash with.
 */
package com.prironor.tms.main.moduletruckdriver.entity.bean;

/**
 * A driver of the driver list and its edit screen: the cached driver (modulebase) with its
 * documents, level, state and remark.
 */
public class DriverBean extends com.prironor.main.modulebase.entity.bean.DriverBean {
    private String idCard;
    private String driverCard;
    private String driverLevel;
    /**
     * Kept as text, so any state value, or null when unset, is stored unchanged.
     */
    private String active;
    private String remark;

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
