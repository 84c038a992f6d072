/*
 * OkHttp authenticator that, when a response challenges authentication, calls getNewToken and
 * hands back a copy of the original request with a token header for OkHttp to retry; header()
 * replaces any token header already present.
 */
package com.prironor.main.core.http.token;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * token验证认证器
 * <p>
 * Token验证失败时，OkHttp会回调authenticate()，在这里为原始请求(response.request())
 * 加上token后重新发起。
 */
public class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        getNewToken();

        // 使用token重建原始请求
        return response.request().newBuilder()
                .header("token", "YOUR_AUTH_TOKEN") // 修改对应token的key和内容
                .build();
    }

    private String getNewToken() throws IOException {
        return "";
    }
}
