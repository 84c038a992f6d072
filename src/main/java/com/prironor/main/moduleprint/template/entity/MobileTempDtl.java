/*
 * Plain bean for one detail line of a template, with getters and setters only and no logic. Unlike
 * PrintTemplate, it keeps positions, sizes and wrap height as doubles, and it holds extra text
 * such as prefixCode, behindCode and previewContent. Nothing here converts between the two
 * classes. Any mapping has to set each field itself, including the change from double to int
 * coordinates.
 */
package com.prironor.main.moduleprint.template.entity;

public class MobileTempDtl {

    /**
     * Ids are kept as strings, as in PrintTemplate's tenantId and companyId.
     */
    private String templateDtlId;
    private String tenantId;
    private String companyId;
    private String templateId;
    private String printCode;
    private String printName;
    private String printDataType;
    private String printType;
    /**
     * Doubles here, while PrintTemplate's width and high are ints. Converting to PrintTemplate
     * loses any fraction.
     */
    private double printCodeHeight;
    private double printCodeWidth;
    private String prefixCode;
    private String behindCode;
    /**
     * isBold and isPrint are ints, while isHideZero and isWrap below are Strings. Code that fills
     * this bean has to give each flag the type its field declares.
     */
    private int isBold;
    private int isPrint;//是否打印
    private String isHideZero;
    private String isWrap;
    /**
     * A double, like the other sizes in this class.
     */
    private double wrapHeight;
    private int rotateRate;
    /**
     * With no initializer, xPosition and yPosition default to 0.0 when a value is never set.
     */
    private double xPosition;
    private double yPosition;
    private int fontCount;
    private String fontFamily;
    private int fontSize;
    private String previewContent;

    public String getTemplateDtlId() {
        return templateDtlId;
    }

    public void setTemplateDtlId(String templateDtlId) {
        this.templateDtlId = templateDtlId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getPrintCode() {
        return printCode;
    }

    public void setPrintCode(String printCode) {
        this.printCode = printCode;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPrintDataType() {
        return printDataType;
    }

    public void setPrintDataType(String printDataType) {
        this.printDataType = printDataType;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public double getPrintCodeHeight() {
        return printCodeHeight;
    }

    public void setPrintCodeHeight(double printCodeHeight) {
        this.printCodeHeight = printCodeHeight;
    }

    public double getPrintCodeWidth() {
        return printCodeWidth;
    }

    public void setPrintCodeWidth(double printCodeWidth) {
        this.printCodeWidth = printCodeWidth;
    }

    public String getPrefixCode() {
        return prefixCode;
    }

    public void setPrefixCode(String prefixCode) {
        this.prefixCode = prefixCode;
    }

    public String getBehindCode() {
        return behindCode;
    }

    public void setBehindCode(String behindCode) {
        this.behindCode = behindCode;
    }

    public int getIsBold() {
        return isBold;
    }

    public void setIsBold(int isBold) {
        this.isBold = isBold;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public String getIsHideZero() {
        return isHideZero;
    }

    public void setIsHideZero(String isHideZero) {
        this.isHideZero = isHideZero;
    }

    public String getIsWrap() {
        return isWrap;
    }

    public void setIsWrap(String isWrap) {
        this.isWrap = isWrap;
    }

    public double getWrapHeight() {
        return wrapHeight;
    }

    public void setWrapHeight(double wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    public int getRotateRate() {
        return rotateRate;
    }

    public void setRotateRate(int rotateRate) {
        this.rotateRate = rotateRate;
    }

    /**
     * The accessor names keep the field's lower-case x, so JavaBean introspection derives the
     * property name xPosition from them. A serializer that works by field name, as Gson does, also
     * uses xPosition.
     */
    public double getxPosition() {
        return xPosition;
    }

    public void setxPosition(double xPosition) {
        this.xPosition = xPosition;
    }

    public double getyPosition() {
        return yPosition;
    }

    public void setyPosition(double yPosition) {
        this.yPosition = yPosition;
    }

    public int getFontCount() {
        return fontCount;
    }

    public void setFontCount(int fontCount) {
        this.fontCount = fontCount;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }
}
