/*
 * Checks the pre-order extract screen against a stub backend, signed in as admin. A short phone
 * number is refused, a full one lists only the pre-orders not yet turned into waybills, and
 * extracting a row opens the waybill entry page with that pre-order's id. The same adapter
 * instance serves every search, so the waits watch its contents.
 */
package com.prironor.main.modulepreorder.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.next;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.adapter.PreOrderExtractAdapter;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 订单提取: the shipper's pre-orders still to be taken into a waybill are found by the mobile
 * number; extracting one opens the waybill entry page for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PreOrderExtractListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        signIn("admin", "admin123");
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void shippersPreOrderIsExtractedIntoTheEntryPage() {
        PreOrderExtractListActivity extract = open("/preorder/PreOrderExtractListActivity", "Z.01.14.06", PreOrderExtractListActivity.class);
        EditText mobile = extract.findViewById(R.id.preorderExtractList_shipperMobile_et);
        mobile.setText("13600");
        extract.findViewById(R.id.preorderExtractList_search_iv).performClick();
        TestSteps.idle();
        // 13600 has 5 digits, below the 6 the search needs, so the search only shows the toast.
        assertEquals("请至少输入6位手机号", ShadowToast.getTextOfLatestToast());

        mobile.setText("13700000001");
        extract.findViewById(R.id.preorderExtractList_search_iv).performClick();
        RecyclerView rows = extract.findViewById(R.id.preorderExtractList_recyclerView);
        // The adapter is taken once; the later search refills this same adapter, which the waits
        // below rely on.
        PreOrderExtractAdapter listed = (PreOrderExtractAdapter) rows.getAdapter();
        waitFor(() -> listed.getItemCount() > 0);
        // YD0003 and YD0004 of this phone are waybills already: only YD0001 is left to extract
        assertEquals(1, listed.getItemCount());
        assertEquals("YD0001", listed.getItem(0).getPreOrderNo());

        mobile.setText("13600000002");
        extract.findViewById(R.id.preorderExtractList_search_iv).performClick();
        // The wait is on the first item's number because the count alone would not tell the new
        // result from the old.
        waitFor(() -> "YD0002".equals(listed.getItem(0).getPreOrderNo()));
        // Laying out the list creates the row views that getChildAt reads.
        layOut(rows, 2000);
        assertEquals("YD0002", ((TextView) rows.getChildAt(0).findViewById(R.id.item_preOrder_unconfirm_preOrderNo_tv)).getText().toString());
        // pastDoubleTapGuard is called before each guarded click so that the click is not dropped
        // as a double tap.
        pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_preOrder_unconfirm_extract_btn).performClick();

        OrderInputWebViewActivity entry = next(OrderInputWebViewActivity.class);
        // YD0002's id, 2, is handed to the entry page as the preOrderId extra.
        assertEquals("2", entry.getIntent().getStringExtra("preOrderId"));
    }
}
