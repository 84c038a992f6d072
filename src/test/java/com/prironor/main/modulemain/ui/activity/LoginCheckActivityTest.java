/*
 * Checks the login-verification request screen against a test backend. setUp types a real account
 * with a wrong password on the login screen and waits for the backend's rejection toast. It then
 * opens LoginCheckActivity through its ARouter path and builds it from the started intent. One
 * test submits a full form and reads the stored row back from the backend. The other leaves single
 * fields blank and checks that each one is named while nothing is stored and the screen stays
 * open.
 */
package com.prironor.main.modulemain.ui.activity;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 登录验证申请: after an account was typed on the login screen, the device asks the backend to let
 * it log in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckActivityTest {
    private Backend backend;
    private Activity check;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account typed here is what the check screen later shows as the login name.
        typeLogin(login, "clerk", "wrong", false);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Navigation records a started intent. It is checked to target LoginCheckActivity and then
        // used to build that screen.
        ARouter.getInstance().build(ArouterUtil.MAIN_LOGIN_CHECK).navigation();
        Intent opened = nextStarted();
        assertEquals(LoginCheckActivity.class.getName(), opened.getComponent().getClassName());
        check = Robolectric.buildActivity(LoginCheckActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void applicationIsStoredByTheBackend() {
        // The login name is the account typed on the login screen in setUp.
        assertEquals("clerk", ((TextView) check.findViewById(R.id.main_login_check_login_name_tv)).getText().toString());
        fill("李开单", "13800000002", "新手机");
        check.findViewById(R.id.main_login_check_submit_btn).performClick();

        // Submission waits on the backend, and the screen finishes itself once the backend accepts
        // the application.
        waitFor(check::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> rows = backend.rows("loginRegisters");
        // Exactly one application is stored, since every test starts its own backend in setUp.
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0);
        assertEquals("clerk", row.get("loginCode").getAsString());
        assertEquals("李开单", row.get("applyPic").getAsString());
        assertEquals("13800000002", row.get("applyMobile").getAsString());
        assertEquals("新手机", row.get("applyResason").getAsString());
        // machineType and terminal are not typed on the form; the app supplies them with the
        // application.
        assertEquals("18302", row.get("machineType").getAsString());
        assertEquals("Android", row.get("terminal").getAsString());
    }

    @Test
    public void missingFieldIsNamedAndNothingIsSent() throws Exception {
        // The mobile field is blank while the other two are filled, so the message must name the
        // mobile field.
        fill("李开单", "", "新手机");
        check.findViewById(R.id.main_login_check_submit_btn).performClick();
        idle();
        assertEquals("请输入申请手机号", ShadowToast.getTextOfLatestToast());

        fill("李开单", "13800000002", "");
        check.findViewById(R.id.main_login_check_submit_btn).performClick();
        // The pause gives a request that was sent time to reach the backend, so the empty-table
        // check below means nothing was sent.
        Thread.sleep(300);
        idle();
        assertEquals("请输入申请原因", ShadowToast.getTextOfLatestToast());
        // Neither blank-field submit stored a row or closed the screen.
        assertTrue(backend.rows("loginRegisters").isEmpty());
        assertFalse(check.isFinishing());
    }

    /**
     * All three fields are set on every call, so a later call overwrites the values of an earlier
     * one.
     */
    private void fill(String name, String mobile, String reason) {
        ((EditText) check.findViewById(R.id.main_login_check_apply_name_et)).setText(name);
        ((EditText) check.findViewById(R.id.main_login_check_apply_phone_et)).setText(mobile);
        ((EditText) check.findViewById(R.id.main_login_check_apply_reason_et)).setText(reason);
    }
}
