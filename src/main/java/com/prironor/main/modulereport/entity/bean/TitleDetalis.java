/*
 * Mutable holder of six column-like properties, read and written through plain accessors with no
 * checks. Unset strings read null and unset numbers read 0.
 */
package com.prironor.main.modulereport.entity.bean;

public class TitleDetalis {

    private String label;
    private String prop;
    /**
     * The width is kept as a String, so a caller must parse any number itself, and a non-numeric
     * value is not rejected here.
     */
    private String minWidth;
    private long id;
    private String tmsFilterType;
    private int tmsSort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTmsFilterType() {
        return tmsFilterType;
    }

    public void setTmsFilterType(String tmsFilterType) {
        this.tmsFilterType = tmsFilterType;
    }

    public int getTmsSort() {
        return tmsSort;
    }

    public void setTmsSort(int tmsSort) {
        this.tmsSort = tmsSort;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }
}
