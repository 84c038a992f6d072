/*
 * Gson-mapped print template: paper size and type, template JSON, ordering and audit fields. Three
 * getters replace empty stored values with defaults, but Gson reads and writes the fields
 * directly. Serialising therefore emits the raw stored values, not what the getters return.
 */
package com.prironor.main.moduleprint.entity.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PrintTemplateBean {

    /**
     * Stored as received. getPaperType only tests whether it is empty and never returns this text.
     */
    private String paperType;//纸张类型
    /**
     * Width and height stay 0 when the JSON omits them. The getters then fall back to 80 and 50.
     */
    private int paperWidth;//纸张宽度
    private int paperHeight; //纸张高度
    private String templateType;
    private String columnJson;
    private String moduleCode;
    private String moduleListId;
    /**
     * Maps the JSON key "class", which cannot be a Java field name, onto classX.
     */
    @SerializedName("class")
    private String classX;
    /**
     * The audit fields are typed Object, so Gson fills them with whatever JSON shape arrives: a
     * string, a Double, a Boolean, a list or a map.
     */
    private Object insTime;
    private String controlIds;
    private String active;
    private String remark;
    private String templateCode;//模板编码
    private String printAspect;//打印方位-正反面
    private String templateId;
    private String templateJson;
    private String sortJson;
    private String companyId;
    private String tenantId;
    private String templateName;
    private Object insUser;
    private Object updUser;
    private Object updTime;

    /**
     * Reduces the stored value to one of two codes. Null or "" gives "29402"; any non-empty text,
     * whatever it says, gives "29401".
     */
    public String getPaperType() {
        return TextUtils.isEmpty(paperType)?"29402":"29401";
    }

    /**
     * Any value can be stored, but only its emptiness matters to getPaperType.
     */
    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    /**
     * Zero means unset. For example, a template without a width reads 80, while 58 stays 58.
     * Negative values pass through unchanged.
     */
    public int getPaperWidth() {
        return paperWidth==0?80:paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    /**
     * Same zero fallback as the width. An unset height reads 50, and any non-zero value is
     * returned as is.
     */
    public int getPaperHeight() {
        return paperHeight==0?50:paperHeight;
    }

    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getColumnJson() {
        return columnJson;
    }

    public void setColumnJson(String columnJson) {
        this.columnJson = columnJson;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleListId() {
        return moduleListId;
    }

    public void setModuleListId(String moduleListId) {
        this.moduleListId = moduleListId;
    }

    public Object getInsTime() {
        return insTime;
    }

    public void setInsTime(Object insTime) {
        this.insTime = insTime;
    }

    public String getControlIds() {
        return controlIds;
    }

    public void setControlIds(String controlIds) {
        this.controlIds = controlIds;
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

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateJson() {
        return templateJson;
    }

    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }

    public String getSortJson() {
        return sortJson;
    }

    public void setSortJson(String sortJson) {
        this.sortJson = sortJson;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Object getUpdUser() {
        return updUser;
    }

    public void setUpdUser(Object updUser) {
        this.updUser = updUser;
    }

    public Object getUpdTime() {
        return updTime;
    }

    public void setUpdTime(Object updTime) {
        this.updTime = updTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public Object getInsUser() {
        return insUser;
    }

    public void setInsUser(Object insUser) {
        this.insUser = insUser;
    }

    public String getPrintAspect() {
        return printAspect;
    }

    public void setPrintAspect(String printAspect) {
        this.printAspect = printAspect;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
