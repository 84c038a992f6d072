package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the Baidu OCR client's error (com.baidu.ocr.sdk): why a request failed.
 */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
