/*
 * Extends DictionaryBean with five free-form String slots, refData1 to refData5, each read and
 * written only through its own accessor and null until set.
 */
package com.prironor.main.modulebase.entity.bean;

public class DictionaryRefBean extends DictionaryBean {
    /**
     * The slots carry no type or meaning of their own here; which data goes into which slot is
     * left to callers.
     */
    private String refData1; //关联数据1
    private String refData2; //关联数据2
    private String refData3; //关联数据3
    private String refData4; //关联数据4
    private String refData5; //关联数据5

    public String getRefData1() {
        return refData1;
    }

    public void setRefData1(String refData1) {
        this.refData1 = refData1;
    }

    public String getRefData2() {
        return refData2;
    }

    public void setRefData2(String refData2) {
        this.refData2 = refData2;
    }

    public String getRefData3() {
        return refData3;
    }

    public void setRefData3(String refData3) {
        this.refData3 = refData3;
    }

    public String getRefData4() {
        return refData4;
    }

    public void setRefData4(String refData4) {
        this.refData4 = refData4;
    }

    public String getRefData5() {
        return refData5;
    }

    public void setRefData5(String refData5) {
        this.refData5 = refData5;
    }

    /**
     * Delegates to DictionaryBean's toString, so the text form is exactly the parent's and ignores
     * all five refData fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
