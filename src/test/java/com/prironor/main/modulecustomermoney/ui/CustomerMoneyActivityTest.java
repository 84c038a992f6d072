/*
 * Covers the customer list screen reached through ARouter with a menu code, against the stub
 * backend started by PaySteps. The code passed with the route decides which customers appear: one
 * code lists the consignee 李经理, another the shipper 陈老板. The edit test goes from the list to the
 * edit screen to the map screen and checks the saved customerMemories row after the commit.
 * Screens started by the app are fetched with PaySteps.started; the map screen is never run, and
 * its result is handed back through the shadow.
 */
package com.prironor.main.modulecustomermoney.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.libbaidumap.ui.LocationActivity;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * 收货人管理 / 发货人管理: one path, the menu's code picks consignees or shippers; a consignee is
 * edited, with its address picked on the map screen, and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerMoneyActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend is started through PaySteps and stopped through TestSteps after each test.
        backend = PaySteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void consigneeIsEditedFromTheConsigneeList() {
        ARouter.getInstance().build("/customer/CustomerMoneyListActivity").withString("code", "Z.04.03.01").navigation();
        // The list screen opened by the route above.
        CustomerMoneyActivity list = started(CustomerMoneyActivity.class);
        RecyclerView rows = list.findViewById(R.id.customer_money_info_rv);
        // The wait ends when the list holds exactly one customer.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        assertEquals("李经理", ((TextView) rows.getChildAt(0).findViewById(R.id.item_customer_money_customer_name_tv)).getText().toString());

        // The edit button of row 0 opens the edit screen.
        PaySteps.clickRow(rows, 0, R.id.item_customer_money_edit_btn);
        CustomerMoneyEditActivity edit = started(CustomerMoneyEditActivity.class);
        // The title shows the screen is editing an existing customer.
        assertEquals("修改客户信息", ((TextView) edit.findViewById(com.prironor.main.core.R.id.toolbar_titleTv)).getText().toString());
        EditText mobile = edit.findViewById(R.id.customer_money_add_mobile_et);
        // The stored mobile is shown only after the screen opens; setting the new one before that
        // could let the loaded value overwrite it.
        waitFor(() -> "13600000001".equals(mobile.getText().toString()));
        mobile.setText("13600000009");
        // the address is picked on the map screen
        edit.findViewById(R.id.customer_money_add_address_iv).performClick();
        TestSteps.idle();
        // The address icon starts LocationActivity for a result.
        ShadowActivity.IntentForResult location = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), location.intent.getComponent().getClassName());
        // The map's answer carries the address, latitude and longitude as strings.
        shadowOf(edit).receiveResult(location.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "深圳市南山区高新南一道").putExtra("latitude", "22.53").putExtra("longitude", "113.94"));
        // The address field is filled from that result.
        assertEquals("深圳市南山区高新南一道", ((EditText) edit.findViewById(R.id.customer_money_add_address_et)).getText().toString());
        TestSteps.pastDoubleTapGuard();
        edit.findViewById(R.id.customer_money_edit_commit_btn).performClick();
        // Waits for the success toast before reading the stored row.
        waitFor(() -> ShadowToast.showedToast("修改成功！"));
        // The first customerMemories row holds the edited customer: the new mobile, the unchanged
        // name, the picked address, and the longitude stored under xLong.
        JsonObject stored = backend.rows("customerMemories").get(0);
        assertEquals("13600000009", stored.get("customerMobile").getAsString());
        assertEquals("李经理", stored.get("customerName").getAsString());
        assertEquals("深圳市南山区高新南一道", stored.get("customerAddr").getAsString());
        assertEquals("113.94", stored.get("xLong").getAsString());
    }

    @Test
    public void shipperListShowsOnlyShippers() {
        ARouter.getInstance().build("/customer/CustomerMoneyListActivity").withString("code", "Z.04.03.02").navigation();
        CustomerMoneyActivity list = started(CustomerMoneyActivity.class);
        RecyclerView rows = list.findViewById(R.id.customer_money_info_rv);
        // A single shipper is listed, so consignees are kept out of this list.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        assertEquals("陈老板", ((TextView) rows.getChildAt(0).findViewById(R.id.item_customer_money_customer_name_tv)).getText().toString());
    }
}
