/*
 * Runs the app's Retrofit setup against an in-process HttpServer on a free local port, set as the
 * API base URL before each test and stopped after it. The server's handler records the request's
 * Content-Encoding, terminal and Cookie headers and its gunzipped body into atomic fields. It then
 * replies with whatever mStatus and mAnswer hold. Each test sets those fields, sends one
 * selectOrder call through an RxObservableUtil chain, waits with waitFor for the observer to see a
 * result or an error, and checks both sides.
 */
package com.prironor.main.core.http;

import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.exception.ApiException;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.IBaseView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The request and answer rules every job rests on: requests go out gzipped with the common
 * headers and the login token, a "200" answer hands its rows on, any other code becomes an
 * ApiException whose msg the user sees, and an HTTP failure is shown as a network error.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {

    /**
     * A single form-encoded POST is enough to exercise the shared client and the response
     * handling.
     */
    interface TestService {
        @FormUrlEncoded
        @POST("order/selectOrder")
        Observable<BaseResponse<List<String>>> selectOrder(@Field("orderNo") String orderNo);
    }

    private HttpServer mServer;
    /**
     * Set on the test thread and read on the server's handler thread, so it is volatile; the
     * default of 200 holds unless a test changes it.
     */
    private volatile int mStatus = 200;
    private volatile String mAnswer;
    /**
     * The handler writes these from the server thread; the test reads them only after waitFor has
     * seen the answer arrive.
     */
    private final AtomicReference<String> mBody = new AtomicReference<>();
    private final AtomicReference<String> mEncoding = new AtomicReference<>();
    private final AtomicReference<String> mTerminal = new AtomicReference<>();
    private final AtomicReference<String> mCookie = new AtomicReference<>();

    /**
     * BaseObserver is built with a view; this one only supplies the application as context and
     * ignores finishThis.
     */
    private final IBaseView mView = new IBaseView() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void finishThis() {
        }
    };

    @Before
    public void startServer() throws IOException {
        // Port 0 asks for any free port; a backlog of 0 leaves the queue length to the system
        // default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            byte[] raw = readAll(exchange.getRequestBody());
            mEncoding.set(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            mTerminal.set(exchange.getRequestHeaders().getFirst("terminal"));
            mCookie.set(exchange.getRequestHeaders().getFirst("Cookie"));
            // The body is always gunzipped here, so every request this server handles must arrive
            // compressed.
            mBody.set(new String(readAll(new GZIPInputStream(new ByteArrayInputStream(raw))),
                    StandardCharsets.UTF_8));
            byte[] out = mAnswer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length given matches the bytes written below, so the client reads a fixed-length
            // body.
            exchange.sendResponseHeaders(mStatus, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        mServer.start();
        // Must run before the calls so that the requests below go to this server; the first test
        // also expects Config.baseIp to follow it.
        RetrofitUtil.changeApiBaseUrl("http://127.0.0.1:" + mServer.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void requestIsGzippedWithHeadersAndTokenAndRowsArePassedOn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("token", "T-42").commit();
        mAnswer = "{\"code\":\"200\",\"msg\":\"\",\"rows\":[\"A1\",\"A2\"],\"total\":7}";
        AtomicReference<BaseResponse<List<String>>> result = new AtomicReference<>();

        // Through rxHttp, a "200" answer reaches onNext as the whole BaseResponse, with both rows
        // and total.
        RetrofitUtil.init().create(TestService.class).selectOrder("A 1")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        result.set(response);
                    }
                });
        waitFor(() -> result.get() != null);

        assertEquals("gzip", mEncoding.get());
        // Form encoding writes the space in "A 1" as %20.
        assertEquals("orderNo=A%201", mBody.get());
        assertEquals("Android", mTerminal.get());
        assertEquals("token=T-42", mCookie.get());
        assertEquals(2, result.get().getRows().size());
        assertEquals("A2", result.get().getRows().get(1));
        assertEquals(7, result.get().getTotal());
        // Files (images, the update apk) come from the same server as the requests.
        assertEquals("http://127.0.0.1:" + mServer.getAddress().getPort() + "/", Config.baseIp);
    }

    @Test
    public void failedAnswerBecomesApiExceptionAndItsMsgIsShown() {
        // Any code other than "200" is a failure; here "5040" must come back as an ApiException
        // that carries that code and the msg text unchanged.
        mAnswer = "{\"code\":\"5040\",\"msg\":\"运单已中转#ORD1\",\"rows\":null,\"total\":0}";
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Object> next = new AtomicReference<>();

        RetrofitUtil.init().create(TestService.class).selectOrder("A1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        next.set(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                        // Calling super keeps BaseObserver's own handling, which shows the toast
                        // checked below.
                        super.onError(e);
                    }
                });
        waitFor(() -> error.get() != null);

        assertNull(next.get());
        assertTrue(error.get() instanceof ApiException);
        assertEquals("5040", ((ApiException) error.get()).getCode());
        assertEquals("运单已中转#ORD1", error.get().getMessage());
        assertEquals("运单已中转#ORD1", ShadowToast.getTextOfLatestToast());

        // handleResult gives no rows either, only the same error.
        AtomicReference<Throwable> unwrapError = new AtomicReference<>();
        // handleResult takes the same path but hands on only the rows; with a failing code it too
        // must give no value and an ApiException with code "5040".
        RetrofitUtil.init().create(TestService.class).selectOrder("A1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(rows -> next.set(rows), unwrapError::set);
        waitFor(() -> unwrapError.get() != null);
        assertNull(next.get());
        assertEquals("5040", ((ApiException) unwrapError.get()).getCode());
    }

    @Test
    public void httpFailureIsShownAsNetworkError() {
        // A 500 status must reach onError and show a network-error toast with the status in
        // brackets, whatever the body holds.
        mStatus = 500;
        mAnswer = "{}";
        AtomicReference<Throwable> error = new AtomicReference<>();

        RetrofitUtil.init().create(TestService.class).selectOrder("A1")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                        super.onError(e);
                    }
                });
        waitFor(() -> error.get() != null);

        assertEquals("网络错误(500)", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1; it does not close the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
