package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR client's IDCardResult (com.baidu.ocr.sdk): the name and ID number
 * read from an ID card.
 */
public class IDCardResult {

    private final String name;
    private final String idNumber;

    public IDCardResult(String name, String idNumber) {
        this.name = name;
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
