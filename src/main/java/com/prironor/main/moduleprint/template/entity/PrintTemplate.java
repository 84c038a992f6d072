/*
 * One printable item of a note template, mirroring a ta_print_template row: where it sits (intX,
 * intY), its size, text size, bold and rotate values as ints, what kind it is, and its content.
 * Two JSON text fields carry extra data. configJson is parsed on demand into ExtentConfigJson, and
 * noteJson into the page-level NoteConfig. PrintTemplateAccess moves each field to and from a
 * column. high is stored in the height column and businessAttributes in business_attribute.
 */
package com.prironor.main.moduleprint.template.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class PrintTemplate {

    private String noteType;
    private String printType;
    private int intX;
    private int intY;
    private String context;
    private int textSize;
    private int width;//宽
    /**
     * Saved to and read from the height column by PrintTemplateAccess.
     */
    private int high;//高
    private int bold;//是否加粗
    private int rotate;//旋转
    private String configJson;
    private String noteJson;
    /**
     * setNoteConfig writes this field, and getNoteConfig returns it when set. Otherwise the getter
     * parses noteJson again on every call.
     */
    private NoteConfig noteConfig;
    private String font;
    private String tenantId;
    private String companyId;
    /**
     * Maps to the business_attribute column, which the two-argument queryByTemplateType filters
     * on.
     */
    private String businessAttributes;

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }


    public int getIntX() {
        return intX;
    }

    public void setIntX(int intX) {
        this.intX = intX;
    }

    public int getIntY() {
        return intY;
    }

    public void setIntY(int intY) {
        this.intY = intY;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHigh() {
        return high;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setHigh(int high) {
        this.high = high;
    }


    public int getBold() {
        return bold;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getConfigJson() {
        return configJson;
    }


    public ExtentConfigJson getExtentConfigJson() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one returns null instead
        // of an empty object.
        if (TextUtils.isEmpty(configJson)) {
            return null;
        } else {
            // A fresh object is parsed on every call, so changes to it never reach configJson.
            // Malformed JSON makes Gson throw JsonSyntaxException.
            return new Gson().fromJson(configJson, ExtentConfigJson.class);
        }
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    /**
     * Returns the value passed to setNoteConfig when set. Otherwise returns null for a null or
     * empty noteJson.
     */
    public NoteConfig getNoteConfig() {
        if (noteConfig != null) {
            return noteConfig;
        } else if (TextUtils.isEmpty(noteJson)) {
            return null;
        } else {
            // The parsed result is not stored, so each call returns a new NoteConfig and edits to
            // it are lost. Malformed JSON makes Gson throw JsonSyntaxException.
            return new Gson().fromJson(noteJson, NoteConfig.class);
        }
    }

    public String getNoteJson() {
        return noteJson;
    }

    /**
     * This does not clear noteConfig. Once setNoteConfig has stored a non-null value,
     * getNoteConfig keeps returning it and ignores the new noteJson.
     */
    public void setNoteJson(String noteJson) {
        this.noteJson = noteJson;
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

    /**
     * Passing null makes getNoteConfig go back to parsing noteJson.
     */
    public void setNoteConfig(NoteConfig noteConfig) {
        this.noteConfig = noteConfig;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }
}
