/*
 * Tests the 我的 tab of the main menu against a test backend, with the admin account signed in.
 * setUp logs in, builds MainMenuActivity from the resulting intent and selects the personal tab.
 * Row tests click a row, check that the started intent targets the expected screen and build that
 * screen from it. Password tests read the stored admin row back from the backend's users table to
 * see whether a change landed. The crash test swaps RxJava's global error handler and restores it
 * in finally.
 */
package com.prironor.main.modulemain.ui.home;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.ModifyPasswordActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.modulemain.ui.activity.SystemUpdataActivity;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 我的: the signed-in user, 修改密码 checked by the backend, 系统更新, 打印设置 and 退出登录.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private Backend backend;
    private FragmentActivity menu;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // logIn returns the intent the login screen started, and the menu is built from it as the
        // app would build it.
        Intent intent = logIn("admin", "admin123", false);
        menu = Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_personal);
        idle();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void passwordIsChangedWhenTheOldOneIsRight() {
        // Name, mobile and department come from the signed-in admin; the department only needs to
        // start with 广州总部.
        assertEquals("张经理", text(R.id.fragment_user_name_tv));
        assertEquals("13800000001", text(R.id.fragment_user_mobile_tv));
        assertTrue(text(R.id.fragment_user_deptment_tv).startsWith("广州总部"));

        Activity modify = open(R.id.fragment_user_modify_pwd_lin, ModifyPasswordActivity.class);
        typePasswords(modify, "admin123", "admin456", "admin456");

        // The change goes to the backend, and the screen finishes on success; the stored password
        // then reads admin456.
        waitFor(modify::isFinishing);
        assertEquals("admin456", admin().get("loginPassword").getAsString());
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheBackend() {
        Activity modify = open(R.id.fragment_user_modify_pwd_lin, ModifyPasswordActivity.class);
        typePasswords(modify, "admin000", "admin456", "admin456");

        // The backend checks the old password, not the device. Its refusal comes back as a toast,
        // the screen stays open and the stored password is unchanged.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        assertEquals("admin123", admin().get("loginPassword").getAsString());
    }

    @Test
    public void differentNewPasswordsAreNotSent() throws Exception {
        Activity modify = open(R.id.fragment_user_modify_pwd_lin, ModifyPasswordActivity.class);
        // Mismatched new passwords are caught on the device. The pause and idle give a request
        // that was sent time to land before the stored password is checked.
        typePasswords(modify, "admin123", "admin456", "admin457");
        Thread.sleep(300);
        idle();

        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("admin123", admin().get("loginPassword").getAsString());
    }

    @Test
    public void systemUpdateComparesTheVersionWithTheBackend() {
        Activity update = open(R.id.fragment_user_update_lin, SystemUpdataActivity.class);
        update.findViewById(R.id.main_updata_system_updata_version_lin).performClick();

        // This toast text ends in '!', unlike the one the splash screen shows.
        waitFor(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedVersionCheckDoesNotCrash() throws Exception {
        Activity update = open(R.id.fragment_user_update_lin, SystemUpdataActivity.class);
        // nothing listens at this address
        RetrofitUtil.changeApiBaseUrl("http://127.0.0.1:9/");
        // what would reach RxJava's default handler, which ends the app on a device
        List<Throwable> crashes = new ArrayList<>();
        // Errors are collected instead of reaching the default handler, so any would-be crash
        // shows up as an entry in the list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            update.findViewById(R.id.main_updata_system_updata_version_lin).performClick();
            // Ten rounds of a 50 ms sleep with idle in between give the failed request about half
            // a second to come back.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                idle();
            }
        } finally {
            // The handler is global, so it is reset even when the test fails, keeping later tests
            // unaffected.
            RxJavaPlugins.setErrorHandler(null);
        }

        // Comparing against an empty list makes a failure print the caught throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void printSettingsAreKept() {
        Activity print = open(R.id.fragment_user_setting_lin, PrintSettingActivity.class);
        // Saving with no printer type chosen is refused with a toast.
        print.findViewById(R.id.printSetting_save_btn).performClick();
        idle();
        assertEquals("请选择一种打印机后再保存", ShadowToast.getTextOfLatestToast());

        ((RadioButton) print.findViewById(R.id.printSetting_wifiEnable_rbt)).setChecked(true);
        ((EditText) print.findViewById(R.id.printSetting_wifiOrder_et)).setText("10.0.2.15:9100");
        ((EditText) print.findViewById(R.id.printSetting_wifiLabel_et)).setText("10.0.2.16:9100");
        ((RadioButton) print.findViewById(R.id.printSetting_order_paper_label_rbt)).setChecked(true);
        // This saves WiFi printing with an order address and a label address plus the label paper
        // option; a successful save finishes the screen.
        print.findViewById(R.id.printSetting_save_btn).performClick();
        idle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(print.isFinishing());
        // The values are read back from the stored printer settings rather than the screen, so the
        // save must have persisted them.
        Printer printer = SharedPreferencesPrinter.getInstance().getPrint(print);
        assertTrue(printer.isWifiEnabel());
        assertEquals("10.0.2.15:9100", printer.getWifiOrderAddress());
        assertEquals("10.0.2.16:9100", printer.getWifiLabelAddress());
    }

    @Test
    public void logOutForgetsTheUserAndOpensLogin() {
        // Exit must start the login screen and clear the saved user, so getUser returns null
        // afterwards.
        menu.findViewById(R.id.fragment_user_exit_btn).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(SharedPreferencesUser.getInstance().getUser(menu));
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row of the 我的 tab and requires the started intent to target the given screen. It
     * then builds that screen from the intent with its lifecycle run through setup.
     */
    private Activity open(int row, Class<? extends Activity> screen) {
        menu.findViewById(row).performClick();
        Intent opened = nextStarted();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /**
     * Fills the old, new and repeated password fields and submits. Callers wait or idle for the
     * outcome.
     */
    private static void typePasswords(Activity modify, String old, String now, String again) {
        ((EditText) modify.findViewById(R.id.main_modify_password_old_password_edt)).setText(old);
        ((EditText) modify.findViewById(R.id.main_modify_password_new_password_edt)).setText(now);
        ((EditText) modify.findViewById(R.id.main_modify_password_new_password_again_edt)).setText(again);
        modify.findViewById(R.id.main_modify_password_submit_btn).performClick();
    }

    /**
     * Reads the admin row from the backend's users table as it stands now, and fails the test when
     * there is none.
     */
    private JsonObject admin() {
        for (JsonObject user : backend.rows("users")) {
            if ("admin".equals(user.get("loginCode").getAsString())) {
                return user;
            }
        }
        throw new AssertionError("no admin");
    }
}
