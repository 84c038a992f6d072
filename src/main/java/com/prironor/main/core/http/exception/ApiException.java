package com.prironor.main.core.http.exception;

/**
 * 接口返回的业务错误
 * <p>
 * Carries the msg and code of a response whose code is not "200". getMessage() is the server's
 * msg, so it can be shown as it is.
 */
public class ApiException extends Exception {

    private final String code;

    public ApiException(String msg, String code) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
