package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for the Baidu OCR client's result callback (com.baidu.ocr.sdk).
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
