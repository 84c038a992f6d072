/*
 * Exercises the hidden address screens reached from SystemUpdataActivity, against a backend the
 * app is not pointed at to begin with. setUp builds the update screen and taps its title so the
 * hidden rows show. Each test opens a screen from there by building it from the intent the app
 * started, then changes the address. It proves the change by logging in through the shared login
 * steps. Private helpers type into the screens and read RecyclerView rows after forcing a layout,
 * because the list has no child views until it is laid out.
 */
package com.prironor.main.modulemain.ui.activity;

import static com.prironor.main.TestSteps.idle;
import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.core.Config;
import com.prironor.main.modulebase.cache.ConfigIpAccess;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址: the address screens behind four taps on 系统更新's title; the address picked there is
 * the one the app talks to from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigIpActivityTest {
    /**
     * A second address for the list. It is deleted again before any address is confirmed.
     */
    private static final String UNUSED = "http://127.0.0.1:9/";

    private Backend backend;
    private Activity update;

    @Before
    public void setUp() throws Exception {
        // started, but the app is not pointed at it: that is what these screens do
        backend = Backend.start(0);
        // Built and resumed in setUp, so both tests start from the same update screen with its
        // hidden rows revealed.
        update = Robolectric.buildActivity(SystemUpdataActivity.class).setup().get();
        TextView title = update.findViewById(R.id.toolbar_titleTv);
        // It takes four taps on the title to reveal the rows; the first test checks that the
        // address row is then VISIBLE.
        for (int i = 0; i < 4; i++) {
            title.performClick();
        }
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void addedAddressIsPickedAndLoginGoesThere() {
        View ipRow = update.findViewById(R.id.main_updata_baseUrl_lin);
        assertEquals(View.VISIBLE, ipRow.getVisibility());
        ipRow.performClick();
        // The row click only records an intent, so the test builds ConfigIpActivity itself from
        // that intent.
        Activity config = Robolectric.buildActivity(ConfigIpActivity.class, nextStarted()).setup().get();
        // The list already holds one stored entry before anything is added.
        assertEquals(1, rows(config).size());

        // The same address is added twice and the second add is refused with a toast, so the count
        // goes 1 → 2 → 2 → 3 once UNUSED is added.
        add(config, backend.url());
        add(config, backend.url());
        assertEquals("已添加此IP", ShadowToast.getTextOfLatestToast());
        add(config, UNUSED);
        assertEquals(3, rows(config).size());

        // Each row-button click is preceded by waiting out the app's double-tap guard, since the
        // previous accepted tap was moments ago.
        pastDoubleTapGuard();
        row(config, UNUSED).findViewById(R.id.item_url_delete_btn).performClick();
        assertFalse(texts(config).contains(UNUSED));
        // The stored list is checked as well as the screen, so the delete must have reached
        // ConfigIpAccess.
        assertFalse(new ConfigIpAccess(config).queryAll().contains(UNUSED));

        pastDoubleTapGuard();
        row(config, backend.url()).findViewById(R.id.item_url_confirm_btn).performClick();
        // Confirming a row sets Config.ip to that row's address and sends the user back to the
        // login screen.
        assertEquals(backend.url(), Config.ip);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Logging in as admin goes through the address just picked, so it only works if that
        // address points at the test backend.
        Intent menu = logIn("admin", "admin123", false);
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
    }

    @Test
    public void requestAddressScreenIsBehindThePasswordAndSetsBothAddresses() {
        update.findViewById(R.id.main_order_and_request_url_lin).performClick();
        // A wrong password is answered with the error toast and the dialog still closes, as
        // password() requires.
        password("1234");
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());

        update.findViewById(R.id.main_order_and_request_url_lin).performClick();
        password("PASSWORD_PLACEHOLDER");
        Activity urls = Robolectric.buildActivity(OrderAndRequestUrlActivity.class, nextStarted()).setup().get();

        ((EditText) urls.findViewById(R.id.main_edit_request_url_et)).setText(" " + backend.url());
        ((EditText) urls.findViewById(R.id.main_edit_order_url_et)).setText(backend.url() + "wap/#/orderEntry");
        // The request address was typed with a leading space, yet Config.ip must equal the bare
        // URL. One order URL fills both WEB_ORDER_URL and WEB_PREORDER_URL.
        urls.findViewById(R.id.main_edit_order_and_request_add_btn).performClick();
        assertEquals(backend.url(), Config.ip);
        assertEquals(backend.url() + "wap/#/orderEntry", Config.WEB_ORDER_URL);
        assertEquals(backend.url() + "wap/#/orderEntry", Config.WEB_PREORDER_URL);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second account logs in through the newly set request address.
        Intent menu = logIn("clerk", "clerk123", false);
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
    }

    /**
     * Types into the latest password dialog and commits it. It then requires the dialog to be
     * closed whether or not the password was accepted.
     */
    private static void password(String password) {
        // the commit button refuses a tap within 500 ms of the last accepted one, of any screen
        pastDoubleTapGuard();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.main_dialog_password_et)).setText(password);
        dialog.findViewById(R.id.main_dialog_password_commit_bt).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * One add per call. Refusing a duplicate is left to the screen.
     */
    private static void add(Activity config, String address) {
        ((EditText) config.findViewById(R.id.configIp_ipUrl_et)).setText(address);
        config.findViewById(R.id.configIp_add_btn).performClick();
        idle();
    }

    /**
     * Returns the row views the list currently holds. layOut is called first so the RecyclerView
     * has created its children.
     */
    private static List<View> rows(Activity config) {
        RecyclerView list = config.findViewById(R.id.configIp_rcv);
        layOut(list, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * The address text of each row, in the order the list holds them.
     */
    private static List<String> texts(Activity config) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(config)) {
            texts.add(((TextView) row.findViewById(R.id.item_url_ip_tv)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first row whose address text equals the argument. When none matches, the test
     * fails with that address in the message.
     */
    private static View row(Activity config, String address) {
        for (View row : rows(config)) {
            if (address.equals(((TextView) row.findViewById(R.id.item_url_ip_tv)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(address + " is not listed");
    }
}
