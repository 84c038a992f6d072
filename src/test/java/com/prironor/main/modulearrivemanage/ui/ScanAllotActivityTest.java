/*
 * Exercises ScanAllotActivity, opened by its route path, against a stub backend started and
 * stopped around each test. One test scans a bar code and checks the toast, the backend's arrival
 * flag and the signed waybill row. The other taps the allot button with nothing typed and reads
 * the message shown in the latest dialog.
 */
package com.prironor.main.modulearrivemanage.ui;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 分拨入库 by ScanAllotActivity: a scanned piece sent to the user's department is signed in and
 * its waybill shown with the count; 调拨 with nothing typed shows the backend's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAllotActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void scannedPieceSentToTheDepartmentIsSignedIn() {
        ScanAllotActivity allot = TransportSteps.openRoute(ScanAllotActivity.class, "/allot/ScanAllotActivity");
        TestSteps.pastDoubleTapGuard();
        TransportSteps.scan("2412150005002");
        assertEquals("到货成功", ShadowToast.getTextOfLatestToast());
        // The stub's arrivePieces rows are read by position, so this index depends on the order
        // the backend holds them in.
        assertEquals("1", backend.rows("arrivePieces").get(3).get("isArrived").getAsString());
        // the signed waybill with its count
        RecyclerView rows = allot.findViewById(R.id.scan_allot_scan_allotItem_rv);
        layOut(rows, 2000);
        // The waybill 2412150005 is the scanned bar code 2412150005002 without its last three
        // digits.
        assertEquals("2412150005", ((TextView) rows.getChildAt(0).findViewById(R.id.item_arrive_sign_orderNo_tv)).getText().toString());
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.item_arrive_sign_signQty_tv)).getText().toString());
    }

    @Test
    public void allotWithNothingTypedShowsTheBackendsMessage() {
        ScanAllotActivity allot = TransportSteps.openRoute(ScanAllotActivity.class, "/allot/ScanAllotActivity");
        // performClick fires even on a hidden view, so the button's visibility is checked on its
        // own first.
        assertTrue(allot.findViewById(R.id.scan_allot_scan_allot_btn).isShown());
        TestSteps.pastDoubleTapGuard();
        allot.findViewById(R.id.scan_allot_scan_allot_btn).performClick();
        TestSteps.settle();
        // The message view comes from the dialog library's own layout and is found on the latest
        // dialog the screen opened.
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_message_tv);
        assertEquals("该件不在本车次，串货", message.getText().toString());
    }
}
