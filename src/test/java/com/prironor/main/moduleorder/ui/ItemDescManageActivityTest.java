/*
 * Robolectric tests for the goods-name maintenance screen, run against a stub backend that is
 * started before each test and stopped after it. Each test first signs in as admin, then opens the
 * screen through its route with a permission code, as the home menu does. The checks read both the
 * screen's list and the backend's preCustItems rows, so they cover what is shown and what is
 * stored.
 */
package com.prironor.main.moduleorder.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.moduleorder.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 货品维护: the goods names the backend keeps are listed; a typed name is added, a row deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDescManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // Signing in reaches the main menu before any screen is opened by route.
        signIn("admin", "admin123");
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void namesAreListedAddedAndDeleted() {
        ItemDescManageActivity screen = open("/order/ItemDescManageActivity", "Z.01.01.16", ItemDescManageActivity.class);
        RecyclerView rows = screen.findViewById(R.id.item_desc_add_rv);
        // The list loads asynchronously, so the test waits until it shows the backend's two
        // starting names.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        ((EditText) screen.findViewById(R.id.item_desc_name_et)).setText("样品");
        // Lets time pass so that this click is not dropped as a double tap.
        pastDoubleTapGuard();
        screen.findViewById(R.id.item_desc_add_bt).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The added name is the backend's third row, index 2, after the two starting ones.
        assertEquals("样品", backend.rows("preCustItems").get(2).get("itemDesc").getAsString());
        assertEquals("", ((EditText) screen.findViewById(R.id.item_desc_name_et)).getText().toString());

        // Lays the list out so that its rows exist as child views for getChildAt.
        layOut(rows, 2000);
        assertEquals("电子配件", ((TextView) rows.getChildAt(0).findViewById(R.id.order_item_name_manage_desc_tv)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.order_item_name_manage_delete_btn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Checks by name, so the test holds wherever the deleted row sat in the backend.
        for (JsonObject row : backend.rows("preCustItems")) {
            assertFalse("电子配件".equals(row.get("itemDesc").getAsString()));
        }
    }

    @Test
    public void dialogWithoutNameAddsNothing() {
        ItemDescManageActivity screen = open("/order/ItemDescManageActivity", "Z.01.01.16", ItemDescManageActivity.class);
        screen.findViewById(R.id.item_desc_query_add_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pastDoubleTapGuard();
        dialog.findViewById(R.id.dialog_item_desc_add_bt).performClick();
        // Lets the click's handling run before the toast is read.
        TestSteps.settle();

        assertEquals("请输入货物名称！", ShadowToast.getTextOfLatestToast());
        // The backend still holds only its two starting names.
        assertEquals(2, backend.rows("preCustItems").size());
    }
}
