/*
 * Tests the web-based waybill entry screen: setUp saves the stub backend as both the request
 * address and the entry page address on the app's address screen, then signs in. The test checks
 * the URL the WebView loads, then drives the JavaScript bridge object the activity registered as
 * js2NativeBridge. Native answers to the page are read back as javascript: URLs from the WebView's
 * last loaded URL, so each check must follow its own action directly.
 */
package com.prironor.main.moduleorder.ui.activity;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleorder.OrderSteps.open;
import static com.prironor.main.moduleorder.OrderSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.TestSteps;
import com.prironor.main.libbaidumap.ui.LocationSuggestActivity;
import com.prironor.main.modulemain.ui.activity.OrderAndRequestUrlActivity;
import com.prironor.main.moduleorder.R;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 运单录入: the entry page set in the app's address screen is loaded with the backend's page
 * version; the page's calls on the bridge reach the native side, which answers the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderInputWebViewActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Stub backend for the request address and the entry page; started before the addresses
        // that point at it are saved.
        backend = TestSteps.startBackend();
        // the entry page's address, set on the app's own address screen
        Activity urls = Robolectric.buildActivity(OrderAndRequestUrlActivity.class).setup().get();
        ((EditText) urls.findViewById(com.prironor.main.modulemain.R.id.main_edit_request_url_et)).setText(backend.url());
        ((EditText) urls.findViewById(com.prironor.main.modulemain.R.id.main_edit_order_url_et)).setText(backend.url() + "wap/#/orderEntry");
        // Saves both addresses; the entry page address is the backend url plus the page route,
        // which the test later sees with terminal and version parameters appended.
        urls.findViewById(com.prironor.main.modulemain.R.id.main_edit_order_and_request_add_btn).performClick();
        signIn("admin", "admin123");
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void pageIsLoadedAndItsBridgeCallsAreAnswered() {
        OrderInputWebViewActivity entry = open("/order/OrderInputWebViewActivity", "Z.01.01.01", OrderInputWebViewActivity.class);
        WebView web = entry.findViewById(R.id.order_input_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The saved entry address comes back with terminal=Android and version=1.0.0 added as
        // query parameters after the hash route.
        assertEquals(backend.url() + "wap/#/orderEntry?terminal=Android&version=1.0.0", shadowOf(web).getLastLoadedUrl());

        // The bridge is the object the activity registered under js2NativeBridge; calling its
        // methods here acts as the page would.
        BaseJs2NativeInterface page = (BaseJs2NativeInterface) shadowOf(web).getJavascriptInterface("js2NativeBridge");
        assertTrue(page.getLoginData().contains("\"empName\":\"张经理\""));
        // The first amount given to setAmountInfo, 120, is the one shown as the total.
        page.setAmountInfo("120", "100");
        assertEquals("120", ((TextView) entry.findViewById(R.id.order_input_la_total_amount_tv)).getText().toString());

        // the save button asks the page to submit its form, without printing
        entry.findViewById(R.id.order_input_la_save_bt).performClick();
        // Save does not submit natively; it loads a javascript: call into the page with both
        // arguments 0.
        assertEquals("javascript:submitForm('0','0')", shadowOf(web).getLastLoadedUrl());

        // the page's address pick: the picked place goes back to the page
        TestSteps.pastDoubleTapGuard();
        page.searchPosition();
        // searchPosition starts the place picker for a result rather than returning a value.
        ShadowActivity.IntentForResult pick = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(LocationSuggestActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result carries address, latitude and longitude as extras, which the activity passes
        // back to the page in that order.
        shadowOf(entry).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "广州市白云区货运路1号").putExtra("latitude", "23.1291").putExtra("longitude", "113.2644"));
        assertEquals("javascript:chooseMapSuccess('广州市白云区货运路1号','23.1291','113.2644')", shadowOf(web).getLastLoadedUrl());
    }
}
