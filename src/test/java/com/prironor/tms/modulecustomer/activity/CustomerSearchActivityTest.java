package com.prironor.tms.modulecustomer.activity;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.modulecustomer.R;

import org.angmarch.views.NiceSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 客户信息: customers found by name; one is audited on its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchActivityTest {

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
    public void customerFoundByNameIsAudited() {
        CustomerSearchActivity search = open("/customerVip/CustomerSearchActivity", CustomerSearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.customerSearch_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ((EditText) search.findViewById(R.id.customerSearch_customerName_et)).setText("深圳新城电子");
        search.findViewById(R.id.customerSearch_search_btn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        assertEquals("未审核", ((TextView) rows.getChildAt(0).findViewById(R.id.item_customer_list_auditStatus_tv)).getText().toString());

        clickRow(rows, 0, R.id.item_customer_list_audit_btn);
        CustomerAddActivity customer = started(CustomerAddActivity.class);
        EditText name = customer.findViewById(R.id.customerAdd_base_customerName_et);
        waitFor(() -> "深圳新城电子".equals(name.getText().toString()));
        // the type is picked again, as the read-only screen shows only its name
        ((NiceSpinner) customer.findViewById(R.id.customerAdd_base_customerType_spn)).setSelectedIndex(2);
        customer.findViewById(R.id.customerAdd_photo_audit_btn).performClick();
        TestSteps.settle();
        assertEquals("19602", backend.rows("customers").get(0).get("auditStatus").getAsString());
    }
}
