/*
 * Reaches the exception report the way the arrival sign screen does. The test opens the sign
 * entry, scans a waybill's barcode and presses the row's exception button, so the report starts
 * with that waybill's number filled in and locked. It then picks the type, names the reply
 * department, enters a count and a remark, confirms, and checks the exception row the backend
 * stored. A backend is started and stopped around the test.
 */
package com.prironor.tms.moduleordererror.activity;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulearrivemanage.ui.ArriveSignActivity;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.moduleordererror.R;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 差错上报 (/orderError/OrderErrorAddActivity), as the arrival screens open it from a waybill's
 * 异常 button: the exception with its type and the department to reply is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderErrorAddActivityTest {
    /**
     * Holds the backend that receives the report; the final assertions read its orderErrors table.
     */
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
    public void exceptionOfTheScannedWaybillIsStoredWithItsReplyDepartment() {
        ArriveSignActivity sign = TransportSteps.openEntry(ArriveSignActivity.class, "分拨入库");
        TestSteps.pastDoubleTapGuard();
        // The scanned barcode is the waybill number 2412150005 followed by three more digits, and
        // the report shows the number alone.
        TransportSteps.scan("2412150005002");
        RecyclerView rows = sign.findViewById(com.prironor.main.modulearrivemanage.R.id.arriveSign_arriveSignItem_rv);
        layOut(rows, 2000);
        TestSteps.pastDoubleTapGuard();
        // The row's button only exists after the sign list is laid out; the guard before the click
        // keeps it from being dropped.
        rows.getChildAt(0).findViewById(com.prironor.main.modulearrivemanage.R.id.item_arrive_sign_uploadException_btn).performClick();
        OrderErrorAddActivity report = next(OrderErrorAddActivity.class);
        EditText number = report.findViewById(R.id.orderErrorAdd_orderNo_et);
        assertEquals("2412150005", number.getText().toString());
        // The number arrives from the sign screen and cannot be edited on the report.
        assertFalse(number.isEnabled());

        // the type 破损 (the list starts with "请选择")
        NiceSpinner type = report.findViewById(R.id.orderErrorAdd_type_spn);
        // Starts at index 1, past the placeholder entry, and stops as soon as the selected item
        // reads 破损.
        for (int i = 1; !"破损".equals(type.getSelectedItem()); i++) {
            type.setSelectedIndex(i);
        }
        RecyclerView replies = report.findViewById(R.id.orderErrorAdd_replyDeptName_rcv);
        // Lays the reply list out so its first row, the department field, can be reached.
        layOut(replies, 400);
        ((EditText) replies.getChildAt(0).findViewById(R.id.item_reply_deptName_autv)).setText("深圳网点");
        ((EditText) report.findViewById(R.id.orderErrorAdd_order_count_edit)).setText("1");
        ((EditText) report.findViewById(R.id.orderErrorAdd_remark_edit)).setText("外箱破损");
        report.findViewById(R.id.orderErrorAdd_confirm_btn).performClick();

        // The report finishes once the backend has accepted the exception.
        waitFor(report::isFinishing);
        JsonObject stored = backend.rows("orderErrors").get(0);
        assertEquals("2412150005", stored.get("orderNo").getAsString());
        // The chosen type is stored as errorType 01, and needReply comes back as 1 with a reply
        // department entered.
        assertEquals("01", stored.get("errorType").getAsString());
        assertEquals("1", stored.get("needReply").getAsString());
        assertEquals("外箱破损", stored.get("errorRemark").getAsString());
        assertEquals("10", stored.get("createDeptId").getAsString());
        // The typed department name is sent as reply department id 11 inside the reply JSON
        // string.
        assertTrue(stored.get("orderErrorReplyJson").getAsString().contains("\"replyDeptId\":\"11\""));
    }
}
