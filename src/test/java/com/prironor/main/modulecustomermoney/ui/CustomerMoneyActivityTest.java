package com.prironor.main.modulecustomermoney.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 收货人管理 / 发货人管理: one path, the menu's code picks consignees or shippers; a consignee is
 * edited and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerMoneyActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PaySteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void consigneeIsEditedFromTheConsigneeList() {
        ARouter.getInstance().build("/customer/CustomerMoneyListActivity").withString("code", "Z.04.03.01").navigation();
        CustomerMoneyActivity list = started(CustomerMoneyActivity.class);
        RecyclerView rows = list.findViewById(R.id.customer_money_info_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        assertEquals("李经理", ((TextView) rows.getChildAt(0).findViewById(R.id.item_customer_money_customer_name_tv)).getText().toString());

        clickRow(rows, 0, R.id.item_customer_money_edit_btn);
        CustomerMoneyEditActivity edit = started(CustomerMoneyEditActivity.class);
        EditText mobile = edit.findViewById(R.id.customer_money_add_mobile_et);
        waitFor(() -> "13600000001".equals(mobile.getText().toString()));
        mobile.setText("13600000009");
        TestSteps.pastDoubleTapGuard();
        edit.findViewById(R.id.customer_money_edit_commit_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("修改成功！"));
        JsonObject stored = backend.rows("customerMemories").get(0);
        assertEquals("13600000009", stored.get("customerMobile").getAsString());
        assertEquals("李经理", stored.get("customerName").getAsString());
    }

    @Test
    public void shipperListShowsOnlyShippers() {
        ARouter.getInstance().build("/customer/CustomerMoneyListActivity").withString("code", "Z.04.03.02").navigation();
        CustomerMoneyActivity list = started(CustomerMoneyActivity.class);
        RecyclerView rows = list.findViewById(R.id.customer_money_info_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        assertEquals("陈老板", ((TextView) rows.getChildAt(0).findViewById(R.id.item_customer_money_customer_name_tv)).getText().toString());
    }
}
