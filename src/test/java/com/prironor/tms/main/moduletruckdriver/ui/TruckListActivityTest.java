package com.prironor.tms.main.moduletruckdriver.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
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
 * 车辆信息: a truck is opened from the list and its driver's mobile changed.
 */
@RunWith(RobolectricTestRunner.class)
public class TruckListActivityTest {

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
    public void truckIsChangedFromTheTruckList() {
        TruckListActivity list = open("/truckdriver/TruckListActivity", TruckListActivity.class);
        RecyclerView rows = list.findViewById(R.id.truck_info_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        clickRow(rows, 0, R.id.item_truck_edit_btn);
        TruckInfoEditActivity edit = started(TruckInfoEditActivity.class);
        EditText code = edit.findViewById(R.id.truck_edit_truck_code_et);
        waitFor(() -> "粤A12345".equals(code.getText().toString()));
        TestSteps.settle();
        // the truck type as picked from the backend's types
        ((SingleSpinner<?>) edit.findViewById(R.id.truck_edit_truck_type_sp)).setDictionaryCode("1");
        ((EditText) edit.findViewById(R.id.truck_edit_driver_mobile_et)).setText("13900000008");
        TestSteps.pastDoubleTapGuard();
        edit.findViewById(R.id.truck_edit_truc_commit_btn).performClick();
        waitFor(() -> "13900000008".equals(backend.rows("trucks").get(0).get("driverMobile").getAsString()));
        assertEquals("粤A12345", backend.rows("trucks").get(0).get("truckCode").getAsString());
    }
}
