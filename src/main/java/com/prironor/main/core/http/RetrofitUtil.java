/*
 * Builds Retrofit instances for the app's API with an RxJava2 call adapter, a custom Gson
 * converter and an OkHttp client carrying shared headers, cookies, gzip handling and a Chuck
 * inspector. changeApiBaseUrl records a new base URL in Config and replaces the shared builder.
 * init creates the builder from Config.ip only on its first call. After that, each init call
 * builds a fresh Retrofit from whatever builder is current, so a base URL change reaches only
 * services created after it.
 */
package com.prironor.main.core.http;

import android.os.Build;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.intercepter.AddCookiesInterceptor;
import com.prironor.main.core.http.intercepter.BasicParamsInterceptor;
import com.prironor.main.core.http.intercepter.GzipRequestInterceptor;
import com.prironor.main.core.http.response.TmsGsonConverFactory;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtil {
    private static Retrofit retrofit = null;
    //启动步骤
    // 1.设置网址
    // 2.设置Retrofit.Builder
    private static Retrofit.Builder builder;

    //设置网址地址
    public static void changeApiBaseUrl(String newApiBaseUrl) {

        // Config.ip is stored so that a later init() rebuilds the builder with the same base URL.
        // Config.baseIp, the prefix of server file paths, follows the same server.
        Config.ip = newApiBaseUrl;
        Config.baseIp = newApiBaseUrl;
        // Each builder gets a newly built OkHttpClient. Services already created from an earlier
        // Retrofit keep the old URL.
        builder = new Retrofit.Builder()
                .baseUrl(Config.ip)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(TmsGsonConverFactory.create())
                .client(getClient());
    }

    public static Retrofit init() {
        if (retrofit == null) {
            synchronized (RetrofitUtil.class) {
                if (retrofit == null) {
                    builder = new Retrofit.Builder()
                            .baseUrl(Config.ip)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(TmsGsonConverFactory.create())
                            .client(getClient());

                    // This stored instance serves only as the first-call marker. Callers get the
                    // build from the line below instead.
                    retrofit = builder.build();
                }
            }
        }
        // A new Retrofit is built on every call, so calling init after changeApiBaseUrl picks up
        // the new builder.
        return builder.build();
    }

    private static OkHttpClient getClient() {
        //添加公共参数
        BasicParamsInterceptor basicParamsInterceptor = new BasicParamsInterceptor.Builder()
                .addHeaderParam("terminal", "Android")
                .addHeaderParam("Content-Encoding", "gzip")
                .addHeaderParam("Transfer-Encoding", "chunked")
                .addHeaderParam("versionCode", MobileUtil.getLocalVersionCode(X.app()))
                .build();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        //添加公共参数
        builder.addInterceptor(basicParamsInterceptor);
        // OkHttp application interceptors run in the order added, so Chuck, added last, records
        // requests after the header, cookie and gzip steps have altered them.
        builder.addInterceptor(new AddCookiesInterceptor());
        //网络拦截
        builder.addInterceptor(new GzipRequestInterceptor());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            builder.addInterceptor(new ChuckInterceptor(X.app())); //请求详情查看工具
        }
        builder.readTimeout(60, TimeUnit.SECONDS);//设置读取超时时间
        builder.writeTimeout(60, TimeUnit.SECONDS);//设置写的超时时间
        // Connecting fails after 8 seconds, while reads and writes on an open connection may each
        // wait up to 60.
        builder.connectTimeout(8, TimeUnit.SECONDS);//设置连接超时时间

        return builder.build();
    }
}
