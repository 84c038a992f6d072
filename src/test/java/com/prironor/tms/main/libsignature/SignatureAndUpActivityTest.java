/*
 * Tests the two signature screens against a stub backend, with a login before each test. The
 * helper sign() lays the screen out and feeds one touch stroke to the pad view. The uploading
 * screen is then expected to finish with RESULT_OK, carrying the uploaded file's URL and the
 * caller's own extras. The plain screen is expected to save the drawing as an image file that can
 * be decoded from SignatureBitmapUtil's path.
 */
package com.prironor.tms.main.libsignature;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 签名 and 签名上传: the drawn signature is saved as an image; uploaded, its URL is handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureAndUpActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        logIn("admin", "admin123", false);
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void drawnSignatureIsUploadedAndItsUrlReturned() {
        // A print extra is added so that the result can show the caller's extras being carried
        // back.
        Activity pad = Robolectric.buildActivity(SignatureAndUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignatureAndUpActivity.class).putExtra("print", true)).setup().get();
        sign(pad);

        pad.findViewById(R.id.signature_commit_bt).performClick();

        // The upload runs asynchronously, so the test waits for the screen to finish before
        // reading the backend and the result.
        waitFor(pad::isFinishing);
        List<JsonObject> uploads = backend.rows("uploadFiles");
        assertEquals(1, uploads.size());
        Intent result = shadowOf(pad).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // The URL is returned under the key named after SignatureBitmapUtil's class, and it must
        // match the url stored for the single upload.
        assertEquals(uploads.get(0).get("url").getAsString(), result.getStringExtra(SignatureBitmapUtil.class.getName()));
        // the caller's own extras come back with it
        assertEquals(true, result.getBooleanExtra("print", false));
    }

    @Test
    public void drawnSignatureIsSavedAsAnImage() throws Exception {
        // Any saved signature is cleared first, so the file decoded below comes from this test's
        // commit.
        SignatureBitmapUtil.clearSignatureBitmap();
        Activity pad = Robolectric.buildActivity(SignatureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)).setup().get();
        sign(pad);

        pad.findViewById(R.id.signature_commit_bt).performClick();

        // This is checked right after the click without waiting, so the save and the finish must
        // complete within the click.
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(SignatureBitmapUtil.getSignaturePath());
        // The saved image is expected to be 300 by 100 pixels.
        assertEquals(300, saved.getWidth());
        assertEquals(100, saved.getHeight());
    }

    /**
     * One stroke across the pad.
     */
    public static void sign(Activity screen) {
        View pad = screen.findViewById(R.id.signature_line_path_view);
        // The whole window is laid out at 640 so the pad has a size before touches reach it;
        // without this, the stroke would land on an unmeasured view.
        layOut(screen.getWindow().getDecorView(), 640);
        long t = SystemClock.uptimeMillis();
        // The stroke is one down, one move and one up event, 10 ms apart, running from x 20 to x
        // 280 with y between 40 and 60. All three share the same down time t.
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 60, 0));
        pad.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 280, 40, 0));
    }
}
