/*
 * Serves a fixed byte payload from a local HttpServer and drives UploadApkUtil.upLoadAPK against
 * it. A fresh server is started before each test and stopped after it, and mBaseUrl carries the
 * port it got. The success test checks the intent passed to the system installer and the bytes
 * saved to the downloads folder. The failure test waits for the error callback, then checks the
 * message and that nothing was started.
 */
package com.prironor.main.core.util.apk;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The update download: the apk is fetched from the address given and handed to the system
 * installer; a failed download is reported to the caller, which then goes on (to login).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadApkUtilTest {

    /**
     * The bytes are compared byte for byte with the saved file; they need not form a valid
     * package.
     */
    private static final byte[] APK = "PK-update-apk-bytes".getBytes();

    private HttpServer mServer;
    private String mBaseUrl;

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the OS pick a free port, which is read back below to build mBaseUrl.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; any other path, such as missing.apk, gets HttpServer's 404
        // response.
        mServer.createContext("/apk/tms.apk", exchange -> {
            // The response length is the exact payload size, so the body is not chunked.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(APK);
            }
        });
        mServer.start();
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Stopping with no delay frees the port before the next test starts its own server.
        mServer.stop(0);
    }

    @Test
    public void downloadedApkIsHandedToTheInstaller() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // This call has no error callback; a success shows up only as a started activity.
        UploadApkUtil.upLoadAPK(activity, mBaseUrl + "apk/tms.apk");
        Intent install = nextStarted();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The installer gets the file through the app's FileProvider.
        assertEquals("com.prironor.main.provider", install.getData().getAuthority());
        // The download is expected at update.apk in the app's external downloads folder.
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertTrue(install.getData().getPath().endsWith("/update.apk"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void failedDownloadIsReportedToTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> error = new AtomicReference<>();

        // The error callback takes the message text; error::set records it for the assertions.
        UploadApkUtil.upLoadAPK(activity, mBaseUrl + "apk/missing.apk", error::set);
        // The callback is only called after upLoadAPK has returned, so the test polls until it has
        // been set.
        waitFor(() -> error.get() != null);

        // The HTTP status code appears in parentheses in the message.
        assertEquals("安装包下载失败(404)", error.get());
        assertEquals("安装包下载失败(404)", ShadowToast.getTextOfLatestToast());
        // After a failed download no installer intent is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
