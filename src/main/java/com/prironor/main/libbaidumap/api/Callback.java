/*
 * Generic callback delivering either an error message or one typed result.
 */
package com.prironor.main.libbaidumap.api;

public interface Callback<T> {
    //错误回调
    void onError(String msg);
    //成功获取数据回调
    void onSuccess(T result);
}
