/*
 * Covers the login screen against a freshly started backend. MainSteps.logIn runs a full login and
 * returns the menu intent. The tests then read the cached user, the token and a second
 * LoginActivity to see what was kept. Two failure cases click the button directly and read toasts.
 * A wrong password must show the backend's message, and an empty field must show the app's own
 * message without reaching the backend. Neither case may start a screen.
 */
package com.prironor.main.modulemain.ui;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static com.prironor.main.modulemain.MainSteps.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 登录: the backend checks the account and password; the app keeps the user, the token and, when
 * asked to, the password for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void rememberedLoginOpensTheMenuAndFillsTheNextLogin() {
        // The true argument checks the remember box, and the return value is the intent login
        // started for the menu.
        Intent menu = logIn("clerk", "clerk123", true);

        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        // The user is cached through SharedPreferencesUser and read back with the application
        // context.
        UserBean user = SharedPreferencesUser.getInstance().getUser(RuntimeEnvironment.getApplication());
        assertEquals("李开单", user.getEmpName());
        assertEquals("深圳网点", user.getDeptName());
        assertTrue(user.getDepartment().contains("SZ01"));
        // The token sits in the default shared preferences, and getString falls back to "" when it
        // is missing, so an empty length means no token was stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("token", "").length() > 0);

        // A second login screen built after the first login must come up filled from what was
        // kept.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("clerk", ((EditText) next.findViewById(R.id.login_account_edit)).getText().toString());
        assertEquals("clerk123", ((EditText) next.findViewById(R.id.login_pwd_edit)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.login_remember_pwd_cbx)).isChecked());
    }

    @Test
    public void loginWithoutRememberKeepsNoPassword() {
        logIn("clerk", "clerk123", false);

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((EditText) next.findViewById(R.id.login_pwd_edit)).getText().toString());
        // With remember off, both the password field and the cached user's loginPassword are
        // empty.
        assertEquals("", SharedPreferencesUser.getInstance().getUser(next).getLoginPassword());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeLogin(login, "clerk", "admin123", false);
        login.findViewById(R.id.login_btn).performClick();

        // The backend's message arrives asynchronously, so the latest toast is polled until it
        // matches.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null next-started activity means the failed login opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreNotSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeLogin(login, "", "clerk123", false);
        login.findViewById(R.id.login_btn).performClick();
        // idle runs the main looper's pending tasks, so the toast is shown before it is read.
        idle();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        typeLogin(login, "clerk", "", false);
        login.findViewById(R.id.login_btn).performClick();
        // no answer of the backend follows the app's own message
        Thread.sleep(300);
        idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Each click showed exactly one toast, so two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
