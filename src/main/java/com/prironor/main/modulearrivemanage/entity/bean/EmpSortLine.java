/*
 * Holds one sorting line's id and code, its sorting department, area code and next department as
 * plain strings, behind getters and setters that store values unchanged.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

/**
 * Unlike ArriveSignItemBean and ArriveVoyageBean, this class does not implement Serializable.
 */
public class EmpSortLine {
    private String sortingLineId;
    private String sortingLineCode;
    private String sortingDeptName;
    /**
     * insTime is a String here, not a long as in the other beans, so no numeric time handling
     * applies and the text is kept exactly as set.
     */
    private String insTime;
    private String sortAreaCode;
    private String nextDeptName;

    public String getSortingLineId() {
        return sortingLineId;
    }

    public void setSortingLineId(String sortingLineId) {
        this.sortingLineId = sortingLineId;
    }

    public String getSortingLineCode() {
        return sortingLineCode;
    }

    public void setSortingLineCode(String sortingLineCode) {
        this.sortingLineCode = sortingLineCode;
    }

    public String getSortingDeptName() {
        return sortingDeptName;
    }

    public void setSortingDeptName(String sortingDeptName) {
        this.sortingDeptName = sortingDeptName;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getSortAreaCode() {
        return sortAreaCode;
    }

    public void setSortAreaCode(String sortAreaCode) {
        this.sortAreaCode = sortAreaCode;
    }

    public String getNextDeptName() {
        return nextDeptName;
    }

    public void setNextDeptName(String nextDeptName) {
        this.nextDeptName = nextDeptName;
    }
}
