/*
 * Generic two-value success callback, with onError carrying only a message string.
 */
package com.prironor.main.moduleprint;

public interface Callback<T, V> {
    void onSuccess(T t, V v) throws Exception;

    void onError(String msg);
}
