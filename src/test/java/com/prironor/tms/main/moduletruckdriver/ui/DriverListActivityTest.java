/*
 * Drives the driver list and add screens under Robolectric against a stub backend that each test
 * starts fresh and stops afterwards. The list loads the three seeded drivers, and its add button
 * starts the edit screen. One test fills in company, name and mobile, commits, and checks the
 * fourth driver row the backend stores. The other commits without a mobile and checks that a toast
 * refuses it and nothing is stored. hasText searches the whole window for a visible label.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.moduletruckdriver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 驾驶员信息: the drivers with the guide over the query button; a driver is added; one without a mobile is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test keeps the seeded driver count at three for every test, whatever
        // the other test added.
        backend = PaySteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void driverIsAddedFromTheDriverList() {
        DriverListActivity list = open("/truckdriver/DriverListActivity", DriverListActivity.class);
        RecyclerView rows = list.findViewById(R.id.driver_info_rv);
        // The adapter fills asynchronously, so this waits for the three seeded drivers before the
        // window is searched for the query guide.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(hasText(list.getWindow().getDecorView(), "点击查询"));

        list.findViewById(R.id.driver_info_add_btn).performClick();
        DriverInfoEditActivity edit = started(DriverInfoEditActivity.class);
        AutoSingleSpinner<?> company = edit.findViewById(R.id.driver_edit_driver_company_auto_sp);
        // Lets the edit screen finish loading the backend's companies so that code "1" matches an
        // entry when it is selected.
        TestSteps.settle();
        // the company is picked from the backend's companies
        company.setSelectCode("1");
        ((EditText) edit.findViewById(R.id.driver_edit_driver_name_et)).setText("赵师傅");
        ((EditText) edit.findViewById(R.id.driver_edit_driver_mobile_et)).setText("13900000009");
        TestSteps.pastDoubleTapGuard();
        edit.findViewById(R.id.driver_edit_driver_commit_btn).performClick();
        // The new driver is appended, so it sits at index 3 after the three seeded rows.
        waitFor(() -> backend.rows("drivers").size() == 4);
        assertEquals("赵师傅", backend.rows("drivers").get(3).get("driverName").getAsString());
        // Level "A" is never typed on the edit screen, so it comes from a default applied when the
        // driver is added.
        assertEquals("A", backend.rows("drivers").get(3).get("driverLevel").getAsString());
        assertEquals("1", backend.rows("drivers").get(3).get("companyId").getAsString());
    }

    @Test
    public void driverWithoutMobileIsRefused() {
        DriverListActivity list = open("/truckdriver/DriverListActivity", DriverListActivity.class);
        list.findViewById(R.id.driver_info_add_btn).performClick();
        DriverInfoEditActivity edit = started(DriverInfoEditActivity.class);
        ((EditText) edit.findViewById(R.id.driver_edit_driver_name_et)).setText("赵师傅");
        TestSteps.pastDoubleTapGuard();
        edit.findViewById(R.id.driver_edit_driver_commit_btn).performClick();
        // The refusal happens before any request is made, so settling suffices here instead of
        // waiting on the backend.
        TestSteps.settle();
        assertTrue(ShadowToast.showedToast("请填写驾驶员手机号！"));
        // Still three rows: the validation stopped the commit before anything reached the backend.
        assertEquals(3, backend.rows("drivers").size());
    }

    /**
     * Depth-first walk of the view tree that returns true at the first TextView whose text equals
     * the given string. contentEquals compares any CharSequence, styled text included. A view that
     * is neither a TextView nor a ViewGroup ends the branch with false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
