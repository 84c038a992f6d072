package com.prironor.main.core.http.intercepter;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.prironor.main.core.util.X;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加 Cookie 拦截器
 * <p>
 * Sends the token that LoginPresenter stores under "token" in the default SharedPreferences as
 * the cookie "token" of every request. Before the first login there is no token and the request
 * goes out unchanged.
 */
public class AddCookiesInterceptor implements Interceptor {

    private static final String TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = PreferenceManager.getDefaultSharedPreferences(X.app()).getString(TOKEN, null);
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Cookie", TOKEN + "=" + token)
                .build());
    }
}
