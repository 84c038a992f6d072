/*
 * Plain holder that PrintTemplate.getExtentConfigJson fills with Gson from a template's configJson
 * text. Its two fields map to JSON keys of the same names, and a missing key leaves the field at
 * 0.
 */
package com.prironor.main.moduleprint.template.entity;

public class ExtentConfigJson {
    private int textCountOneLine;
    private int textHight;

    public int getTextCountOneLine() {
        return textCountOneLine;
    }

    public void setTextCountOneLine(int textCountOneLine) {
        this.textCountOneLine = textCountOneLine;
    }

    public int getTextHight() {
        return textHight;
    }

    public void setTextHight(int textHight) {
        this.textHight = textHight;
    }
}
