/*
 * Drives the warehouse-location screen against a stub backend that is started before each test and
 * stopped after it. The test logs in, opens the screen by its router path and looks up a waybill,
 * which fills in the consignee's phone. It then saves a location onto that waybill. The expected
 * phone is read from the backend's own row instead of being written into the test, so it follows
 * whatever the stub holds.
 */
package com.prironor.main.modulewarehouselocation.ui;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static com.prironor.main.modulestock.StockSteps.start;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulewarehouselocation.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 设置库位: the path that ArouterUtil names opens the screen (no menu entry does); a looked-up
 * waybill gets its storage location.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseLocationActivityTest {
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
    public void lookedUpWaybillGetsItsLocation() {
        logIn("admin", "admin123", false);
        // The router call does not hand back the screen; the test takes the next started intent
        // and builds the activity from it with start().
        ARouter.getInstance().build(ArouterUtil.WAREHOUSE_LOCATION_MANAGER).navigation();
        WarehouseLocationActivity location = start(nextStarted());

        ((EditText) location.findViewById(R.id.warehouse_location_order_no_edt)).setText("2412170002");
        // The lookup answers asynchronously, so the phone field is polled until it holds text
        // rather than read straight after the click.
        location.findViewById(R.id.warehouse_location_search_iv).performClick();
        TextView phone = location.findViewById(R.id.warehouse_location_call_phone_btn);
        waitFor(() -> phone.getText().toString().trim().length() > 0);
        // Row 1 of orderHdrs is expected to be waybill 2412170002, so the phone must equal that
        // row's consigneeMobile once trimmed.
        assertEquals(backend.rows("orderHdrs").get(1).get("consigneeMobile").getAsString(), phone.getText().toString().trim());

        ((EditText) location.findViewById(R.id.warehouse_location_remark_edt)).setText("A-03-2");
        location.findViewById(R.id.warehouse_location_setting_btn).performClick();
        // The check waits for the row to gain a locNo key at all, because the save may not have
        // reached the backend yet; only then is its value compared.
        waitFor(() -> backend.rows("orderHdrs").get(1).has("locNo"));
        assertEquals("A-03-2", backend.rows("orderHdrs").get(1).get("locNo").getAsString());
        EditText orderNo = location.findViewById(R.id.warehouse_location_order_no_edt);
        // An emptied order-number field after the save shows that the screen has reset for the
        // next waybill.
        waitFor(() -> orderNo.getText().length() == 0);
    }
}
