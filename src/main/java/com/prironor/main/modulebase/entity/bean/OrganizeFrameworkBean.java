/*
 * Holds one organisation node parsed by Gson from JSON: its own id and name, its parent's id and
 * name, level and type fields, and a selection flag kept on the object. Nodes point to their
 * parent only through parentOrganizeId, so building a tree means matching that value against other
 * nodes' organizeId. toString returns organizeName, so any text rendering of the object shows the
 * name alone.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class OrganizeFrameworkBean {
    private String active;
    private String organizeId;
    private String levelName;
    private String levelCode;
    private String companyId;
    private String organizeType;
    private String levelNumber;
    private String organizeName;
    /**
     * This is a primitive long, so it stays 0 when the JSON key is absent.
     */
    private long insTime;
    private String parentOrganizeId;
    private String tenantId;
    private String organizeTypeValue;
    private String parentOrganizeName;
    private String insUser;
    private String organizeRefId;

    public String getOrganizeRefId() {
        return organizeRefId;
    }

    public void setOrganizeRefId(String organizeRefId) {
        this.organizeRefId = organizeRefId;
    }

    public String getParentOrganizeName() {
        return parentOrganizeName;
    }

    public void setParentOrganizeName(String parentOrganizeName) {
        this.parentOrganizeName = parentOrganizeName;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getParentOrganizeId() {
        return parentOrganizeId;
    }

    public void setParentOrganizeId(String parentOrganizeId) {
        this.parentOrganizeId = parentOrganizeId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrganizeType() {
        return organizeType;
    }

    public void setOrganizeType(String organizeType) {
        this.organizeType = organizeType;
    }

    public String getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(String levelNumber) {
        this.levelNumber = levelNumber;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrganizeTypeValue() {
        return organizeTypeValue;
    }

    public void setOrganizeTypeValue(String organizeTypeValue) {
        this.organizeTypeValue = organizeTypeValue;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    /**
     * "class" is a Java keyword, so the JSON key "class" is bound to classX here. The field is
     * declared after its accessors, which Java permits.
     */
    @SerializedName("class")
    private String classX;


    /**
     * This field is not transient, so Gson also reads and writes it under the key "isSelect". It
     * defaults to false when that key is absent. isSelect() and setSelect() are its only
     * accessors.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * This returns organizeName unchanged, so it returns null when the name is unset. String
     * concatenation then prints "null".
     */
    @Override
    public String toString() {
        return organizeName;
    }
}
