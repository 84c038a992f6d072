/*
 * Describes one remote print job: its type, the reference number and id of the document, and the
 * barcode value. All four are plain strings with no checks.
 */
package com.prironor.main.moduleprint.entity.bean;

public class RemotePrint {
    private String printType;//打印类型
    private String printRefNo;//打印单号
    private String printRefId;//打印单号ID
    /**
     * Kept as a String. Nothing here parses or checks it as a number.
     */
    private String printBarNo;//打印条码数

    public String getPrintRefNo() {
        return printRefNo;
    }

    public void setPrintRefNo(String printRefNo) {
        this.printRefNo = printRefNo;
    }

    public String getPrintRefId() {
        return printRefId;
    }

    public void setPrintRefId(String printRefId) {
        this.printRefId = printRefId;
    }

    public String getPrintBarNo() {
        return printBarNo;
    }

    public void setPrintBarNo(String printBarNo) {
        this.printBarNo = printBarNo;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }
}
