/*
 * Holds one truck cost record (a department name, a mileage, a cost and a truck type name) through
 * plain getters and setters, with no computation linking mileage to cost.
 */
package com.prironor.main.modulevoyageload.entity.bean;

public class TruckCostBean {

    private String deptName;
    /**
     * Both numeric fields default to 0.0 and accept any value, including negatives.
     */
    private double mileageLength;
    private double truckCost;
    private String truckTypeName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public double getMileageLength() {
        return mileageLength;
    }

    public void setMileageLength(double mileageLength) {
        this.mileageLength = mileageLength;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public double getTruckCost() {
        return truckCost;
    }

    public void setTruckCost(double truckCost) {
        this.truckCost = truckCost;
    }
}
