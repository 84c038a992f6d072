/*
 * Exercises the print settings screen under Robolectric. setUp fakes an enabled Bluetooth adapter
 * with two paired printers and saves a signed-in user. The test then fills in
 * PrintSettingActivity, saves it, and opens a second instance to read the choices back. The second
 * instance is a new activity, so the state it shows has to come from what the first one saved.
 */
package com.prironor.main.moduleprint.utils;

import static com.prironor.main.TestSteps.paired;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 打印设置: the waybill and label printers picked among the paired Bluetooth printers, the paper
 * type and the two-sided option are kept and shown again on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesPrinterTest {
    /**
     * Bluetooth address of the paired device named BT-SPP01, picked below as the waybill printer.
     */
    private static final String TSC = "00:11:22:33:44:55";
    /**
     * Address of the paired device named HM-A300, picked below as the label printer.
     */
    private static final String HM = "66:77:88:99:AA:BB";

    @Before
    public void setUp() {
        // The Robolectric shadow of the default adapter is enabled and given the two bonded
        // devices, so the settings screen has printers to list in its spinners.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(paired(adapter, TSC, "BT-SPP01"), paired(adapter, HM, "HM-A300"))));
        // the signed-in user's department, which allows remote printing
        DepartmentBean department = new DepartmentBean();
        department.setPermissionRemote("1");
        UserBean user = new UserBean();
        user.setLoginCode("clerk");
        user.setDepartment(GsonUtil.GsonString(department));
        // The user is saved before each test, so it is already in place when the activity is
        // built.
        SharedPreferencesUser.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
    }

    @Test
    public void pickedPrintersAreShownAgainOnTheNextVisit() {
        // setup() runs the activity through create, start and resume, so its views and spinner
        // contents exist before they are changed.
        Activity settings = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        ((RadioButton) settings.findViewById(R.id.printSetting_blueEnable_rbt)).setChecked(true);
        // Picks by address prefix, because each spinner item is shown as the address, a dash and
        // the device name, as the later assertions expect.
        pick(settings, R.id.printSetting_blueOrder_spn, TSC);
        pick(settings, R.id.printSetting_blueLabel_spn, HM);
        ((RadioButton) settings.findViewById(R.id.printSetting_order_paper_paper_rbt)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.printSetting_forwardBack_cbx)).setChecked(true);
        settings.findViewById(R.id.printSetting_save_btn).performClick();
        // Idling the main looper runs the work the save click posted, so the toast and the
        // finishing state can be checked right away.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        // A fresh activity instance, whose shown state must have been restored from what the first
        // instance saved.
        Activity again = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.printSetting_blueEnable_rbt)).isChecked());
        // Choosing Bluetooth must leave the Wi-Fi option unchecked.
        assertFalse(((RadioButton) again.findViewById(R.id.printSetting_wifiEnable_rbt)).isChecked());
        assertEquals(TSC + "-BT-SPP01", ((Spinner) again.findViewById(R.id.printSetting_blueOrder_spn)).getSelectedItem());
        assertEquals(HM + "-HM-A300", ((Spinner) again.findViewById(R.id.printSetting_blueLabel_spn)).getSelectedItem());
        assertTrue(((RadioButton) again.findViewById(R.id.printSetting_order_paper_paper_rbt)).isChecked());
        // The paper and label radio buttons exclude each other, so paper being checked means label
        // is unchecked.
        assertFalse(((RadioButton) again.findViewById(R.id.printSetting_order_paper_label_rbt)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.printSetting_forwardBack_cbx)).isChecked());
    }

    /**
     * Selects the first spinner item whose text starts with the address; if no item matches, it
     * fails the test with an AssertionError instead of leaving the old selection in place.
     */
    private static void pick(Activity settings, int spinnerId, String address) {
        Spinner spinner = settings.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(address)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(address + " is not offered");
    }
}
