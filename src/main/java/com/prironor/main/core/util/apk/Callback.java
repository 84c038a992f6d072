package com.prironor.main.core.util.apk;

/**
 * 安装包下载回调
 */
public interface Callback {

    /**
     * 下载失败
     *
     * @param result 失败原因
     */
    void onError(String result);
}
