/*
 * Drives the truck list and edit screens against a stub backend. The list is built through an
 * ActivityController so the test can pause and resume it. First the first seeded truck is opened,
 * its type and driver mobile are set, and it is committed, after which the backend row is checked.
 * Then a truck is added while the list is paused. Resuming the list reloads it, and the new truck
 * must follow the two seeded ones with its type names resolved.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulepay.PaySteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.moduletruckdriver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * 车辆信息: a truck is opened from the list and its driver's mobile changed; a truck is added and
 * the list shows it, with the names of its types, after the seeded ones.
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
    public void truckIsChangedAndAddedFromTheTruckList() {
        // The route is navigated, and the activity is then built from the intent that navigation
        // produced, so the test keeps a controller for the pause and resume below.
        ARouter.getInstance().build("/truckdriver/TruckListActivity").navigation();
        ActivityController<TruckListActivity> screen = Robolectric.buildActivity(TruckListActivity.class, TestSteps.nextStarted()).setup();
        TruckListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.truck_info_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        TestSteps.layOut(rows, 2000);
        PaySteps.clickRow(rows, 0, R.id.item_truck_edit_btn);
        TruckInfoEditActivity edit = started(TruckInfoEditActivity.class);
        EditText code = edit.findViewById(R.id.truck_edit_truck_code_et);
        // The edit screen loads the truck asynchronously; waiting for its code keeps the later
        // edits from being overwritten by that load.
        waitFor(() -> "粤A12345".equals(code.getText().toString()));
        // Lets the truck types load so that dictionary code "1" can be matched.
        TestSteps.settle();
        // the truck type as picked from the backend's types
        ((SingleSpinner<?>) edit.findViewById(R.id.truck_edit_truck_type_sp)).setDictionaryCode("1");
        ((EditText) edit.findViewById(R.id.truck_edit_driver_mobile_et)).setText("13900000008");
        TestSteps.pastDoubleTapGuard();
        edit.findViewById(R.id.truck_edit_truc_commit_btn).performClick();
        waitFor(() -> "13900000008".equals(backend.rows("trucks").get(0).get("driverMobile").getAsString()));
        // The truck code is unchanged, so the commit updated row 0 instead of adding a new truck.
        assertEquals("粤A12345", backend.rows("trucks").get(0).get("truckCode").getAsString());

        list.findViewById(R.id.truck_info_add_btn).performClick();
        // Pausing mirrors the list going to the background while the add screen is in front, so
        // the resume below triggers the reload.
        screen.pause();
        TruckInfoEditActivity add = started(TruckInfoEditActivity.class);
        ((EditText) add.findViewById(R.id.truck_edit_truck_code_et)).setText("粤E77312");
        TestSteps.settle();
        ((SingleSpinner<?>) add.findViewById(R.id.truck_edit_truck_type_sp)).setDictionaryCode("2");
        TestSteps.pastDoubleTapGuard();
        add.findViewById(R.id.truck_edit_truc_commit_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("新增成功！"));

        // back on the list, which reloads: the seeded trucks and the new one with its type names
        screen.resume();
        // Three rows: the two seeded trucks plus the added one.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        TestSteps.layOut(rows, 4000);
        assertEquals("粤A12345", text(rows, 0, R.id.item_truck_code_tv));
        assertEquals("粤B67890", text(rows, 1, R.id.item_truck_code_tv));
        assertEquals("粤E77312", text(rows, 2, R.id.item_truck_code_tv));
        // Both names for row 2 come from the type code "2" picked on the add screen, looked up
        // against the backend's type data.
        assertEquals("4.2米厢车", text(rows, 2, R.id.item_truck_type_tv));
        assertEquals("厢式", text(rows, 2, R.id.item_truck_box_type_tv));
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
