package com.prironor.main.core.http.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 请求异常处理
 * <p>
 * Turns any error of a request into a message that can be shown to the user. A business error
 * (ApiException) keeps the server's msg; the others get a fixed text by kind.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = new ResponeThrowable(e);
        if (e instanceof ApiException) {
            //接口返回的错误
            ex.message = e.getMessage();
        } else if (e instanceof HttpException) {
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            ex.message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex.message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.message = "连接服务器失败";
        } else {
            ex.message = "未知错误";
        }
        return ex;
    }

    /**
     * 处理后的异常，message 为提示文字
     */
    public static class ResponeThrowable extends Exception {
        public String message;

        public ResponeThrowable(Throwable throwable) {
            super(throwable);
        }
    }
}
