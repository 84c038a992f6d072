/*
 * Covers the customer search, edit, audit and add screens against a stub backend, with departments
 * cached before each test so department names can be resolved. The search list loads the two
 * seeded customers, and its row buttons open CustomerAddActivity either for audit or for update,
 * while the add button opens it empty. The audit button shows only when the screen was opened for
 * audit. Each test checks the backend row after saving, with fields that were not touched kept as
 * they were. The add test also checks that a missing customer type is refused before anything is
 * stored.
 */
package com.prironor.tms.modulecustomer.activity;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.dialogWith;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.main.modulereport.ReportSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.modulecustomer.R;

import org.angmarch.views.NiceSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 客户信息: customers found by name; one is audited on its own screen with the type it shows; one
 * is saved with only its mobile changed; one is added with the number the backend gives it, after
 * it was refused without its type. Only the audit screen shows 审核.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = PaySteps.startBackend();
        // Customers carry an owning department by id; caching the departments lets the screen show
        // and keep the department name.
        ReportSteps.cacheDepartments(backend);
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void customerFoundByNameIsAudited() {
        CustomerSearchActivity search = open("/customerVip/CustomerSearchActivity", CustomerSearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.customerSearch_recyclerView);
        // The list loads all customers before any filter; the name search then narrows it to one.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ((EditText) search.findViewById(R.id.customerSearch_customerName_et)).setText("深圳新城电子");
        search.findViewById(R.id.customerSearch_search_btn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSteps.layOut(rows, 2000);
        assertEquals("未审核", ((TextView) rows.getChildAt(0).findViewById(R.id.item_customer_list_auditStatus_tv)).getText().toString());

        PaySteps.clickRow(rows, 0, R.id.item_customer_list_audit_btn);
        CustomerAddActivity customer = started(CustomerAddActivity.class);
        EditText name = customer.findViewById(R.id.customerAdd_base_customerName_et);
        waitFor(() -> "深圳新城电子".equals(name.getText().toString()));
        View audit = customer.findViewById(R.id.customerAdd_photo_audit_btn);
        // isShown is true only when the view and all its ancestors are visible, so this checks the
        // audit button in its real place on the screen.
        assertTrue(audit.isShown());
        audit.performClick();
        waitFor(customer::isFinishing);
        // Auditing moves the status to 19602 and, as the next checks show, leaves the type and
        // department as loaded.
        assertEquals("19602", backend.rows("customers").get(0).get("auditStatus").getAsString());
        // the type it shows is the type it keeps
        assertEquals("15102", backend.rows("customers").get(0).get("customerType").getAsString());
        assertEquals("深圳网点", backend.rows("customers").get(0).get("ownerDeptName").getAsString());
    }

    @Test
    public void customerWithOnlyItsMobileChangedIsSaved() {
        CustomerSearchActivity search = open("/customerVip/CustomerSearchActivity", CustomerSearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.customerSearch_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        PaySteps.clickRow(rows, 0, R.id.item_customer_list_update_btn);
        CustomerAddActivity customer = started(CustomerAddActivity.class);
        EditText mobile = customer.findViewById(R.id.customerAdd_base_customerMobile_et);
        // The form loads asynchronously, so the test waits for the seeded mobile before replacing
        // it.
        waitFor(() -> "13600000001".equals(mobile.getText().toString()));
        assertFalse(customer.findViewById(R.id.customerAdd_photo_audit_btn).isShown());

        mobile.setText("13600000009");
        customer.findViewById(R.id.customerAdd_photo_save_btn).performClick();
        waitFor(customer::isFinishing);
        JsonObject saved = backend.rows("customers").get(0);
        assertEquals("13600000009", saved.get("customerMobile").getAsString());
        assertEquals("15102", saved.get("customerType").getAsString());
        // Type, paid type and bank are asserted to show that fields the user did not touch survive
        // the save unchanged.
        assertEquals("15203", saved.get("defaultPaidType").getAsString());
        assertEquals("ICBC", saved.get("bankName").getAsString());
        // the department it was posted by id keeps its name
        assertEquals("深圳网点", saved.get("ownerDeptName").getAsString());
    }

    @Test
    public void customerIsAddedOnceItsTypeIsPicked() {
        CustomerSearchActivity search = open("/customerVip/CustomerSearchActivity", CustomerSearchActivity.class);
        View add = search.findViewById(R.id.customerSearch_add_btn);
        assertTrue(add.isShown());
        add.performClick();
        CustomerAddActivity customer = started(CustomerAddActivity.class);
        // the backend gives the new customer its number
        EditText number = customer.findViewById(R.id.customerAdd_base_customerNo_et);
        // The form is opened for a new customer, and the number appears only once the backend has
        // handed it out.
        waitFor(() -> "10003".equals(number.getText().toString()));
        assertFalse(customer.findViewById(R.id.customerAdd_photo_audit_btn).isShown());
        ((EditText) customer.findViewById(R.id.customerAdd_base_customerName_et)).setText("东莞华强五金");
        customer.findViewById(R.id.customerAdd_photo_save_btn).performClick();
        // The refusal is shown in a message dialog, found by the id of its text view.
        assertEquals("请选择客户类型", ((TextView) dialogWith(R.id.dialogMessage_message_tv)
                .findViewById(R.id.dialogMessage_message_tv)).getText().toString());
        // Still two customers: the save was stopped before reaching the backend.
        assertEquals(2, backend.rows("customers").size());

        ((NiceSpinner) customer.findViewById(R.id.customerAdd_base_customerType_spn)).setSelectedIndex(1);
        ((EditText) customer.findViewById(R.id.customerAdd_base_customerMobile_et)).setText("13600000003");
        customer.findViewById(R.id.customerAdd_photo_save_btn).performClick();
        waitFor(() -> backend.rows("customers").size() == 3);
        assertEquals("15101", backend.rows("customers").get(2).get("customerType").getAsString());
        // A new customer is stored with status 19601, unlike the 19602 set by auditing.
        assertEquals("19601", backend.rows("customers").get(2).get("auditStatus").getAsString());
        // the list shows the new customer's type
        search.findViewById(R.id.customerSearch_search_btn).performClick();
        RecyclerView rows = search.findViewById(R.id.customerSearch_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        TestSteps.layOut(rows, 2000);
        // The list shows the type's name, not its stored code 15101.
        assertEquals("普通客户", ((TextView) rows.getChildAt(2).findViewById(R.id.item_customer_list_customerType_tv)).getText().toString());
    }
}
