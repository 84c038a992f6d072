/*
 * Runs a cold start under Robolectric against a test backend that each test starts and stops. The
 * application object must be the app's own BaseApplication, and the launcher intent from the
 * manifest must resolve to SplashActivity. Once the permissions are granted, the splash screen
 * checks the version against the backend. It must then show the up-to-date toast, start
 * LoginActivity and finish itself.
 */
package com.prironor.main.modulemain.ui;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.prironor.main.TestSteps;
import com.prironor.main.core.BaseApplication;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start as Android does it: the manifest's application and launcher, the permissions the user
 * grants, the version check against the backend, then the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void launcherChecksTheVersionThenOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // All seven permissions are granted before the activity is built, so the splash finds them
        // already held when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launch intent is resolved through the package manager, so the assert checks the
        // launcher the manifest declares rather than an intent built by hand.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs the lifecycle through resume. The version check answers later, which is why
        // the toast is polled with waitFor instead of read at once.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // the seed's version is the manifest's versionCode 1
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // nextStarted yields the intent the splash started. The splash must also be finishing
        // after it hands over.
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
