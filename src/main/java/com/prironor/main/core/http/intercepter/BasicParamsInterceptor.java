/*
 * The Builder fills the map of the single interceptor it created and returns that same instance
 * from build. As a result, addHeaderParam calls made after build still change the built
 * interceptor. For each request, intercept copies the request into a new builder, sets every
 * stored header, and passes the result on.
 */
package com.prironor.main.core.http.intercepter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器
 * <p>
 * Puts the header values given to its Builder on every request, replacing a header of the same
 * name.
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * A LinkedHashMap keeps headers in insertion order; adding a key again keeps the last value in
     * the first position.
     */
    private final Map<String, String> mHeaderParams = new LinkedHashMap<>();

    /**
     * The constructor is private, so instances come only from the Builder.
     */
    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : mHeaderParams.entrySet()) {
            // header() replaces any existing value of that name, where addHeader would append a
            // second one.
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {

        private final BasicParamsInterceptor mInterceptor = new BasicParamsInterceptor();

        public Builder addHeaderParam(String key, String value) {
            mInterceptor.mHeaderParams.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return mInterceptor;
        }
    }
}
