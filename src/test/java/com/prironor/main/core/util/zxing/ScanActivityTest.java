package com.prironor.main.core.util.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.prironor.main.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The scan screen hands what it read back under "SCAN_RESULT_DATA", as every caller reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void confirmReturnsTheReadCode() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Nothing read yet: the screen stays open.
        activity.findViewById(R.id.core_scan_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.core_scan_result_et)).setText(" YD20240305001 ");
        activity.findViewById(R.id.core_scan_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("YD20240305001", shadow.getResultIntent().getExtras().getString("SCAN_RESULT_DATA"));
    }
}
