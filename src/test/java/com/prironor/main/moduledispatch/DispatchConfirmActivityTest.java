/*
 * Drives the dispatch sign-off screens against a backend that setUp starts and tearDown stops. The
 * first test searches a waybill number and taps the row's sign button. It answers the signature
 * pad with an uploaded image path, then checks the backend row's confirmSignJson and that the
 * reloaded list shows the row signed. The second test opens a row's order screen, adds one photo
 * through a delivered picker result and uploads it. It then checks that the stored signImgUrl
 * equals the uploaded file's URL. Screens load asynchronously, so every check on loaded data goes
 * through waitFor polling.
 */
package com.prironor.main.moduledispatch;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.moduledispatch.ui.DispatchOrderActivity;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.photos;

/**
 * 派送签收: a waybill of a delivery task is found by its number and signed with the consignee's
 * uploaded signature; the backend records the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchConfirmActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets the backend that startBackend returns, and tearDown hands the same object
        // to stopBackend, so the two methods must stay paired.
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void waybillIsSignedWithTheSignature() throws Exception {
        // openEntry is given the menu entry's title and returns the screen that entry opens.
        Activity confirm = openEntry("派送签收");
        ((EditText) confirm.findViewById(R.id.dispatch_confirm_orderNo_et)).setText("2412170001");
        confirm.findViewById(R.id.dispatch_confirm_search_btn).performClick();
        RecyclerView list = confirm.findViewById(R.id.dispatch_confirm_recycler);
        // The adapter fills only after the search answer arrives, so the count is polled instead
        // of read right after the click.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // getChildAt reads only views the list has laid out, so the list is laid out before status
        // reads child 0.
        layOut(list, 1200);
        assertEquals("待签收", status(list));

        list.getChildAt(0).findViewById(R.id.item_dispatch_confirm_sign_btn).performClick();
        // The pad is started for a result, so its intent is taken from the result queue, and the
        // same intent is passed to receiveResult to route the reply back to this screen.
        ShadowActivity.IntentForResult toPad = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(SignatureAndUpActivity.class.getName(), toPad.intent.getComponent().getClassName());
        // the pad hands back the uploaded signature's URL
        shadowOf(confirm).receiveResult(toPad.intent, Activity.RESULT_OK,
                new Intent().putExtra(SignatureBitmapUtil.class.getName(), "/upload/files/1/signature.png"));

        // The stored signinStatus is compared as a string, and the poll ends only once the backend
        // has written "16601" into the first delivery row.
        waitFor(() -> "16601".equals(backend.rows("deliveryDtls").get(0).get("signinStatus").getAsString()));
        JsonObject signed = backend.rows("deliveryDtls").get(0);
        // confirmSignJson is stored as one JSON string, so its fields are checked by substring and
        // not parsed.
        String json = signed.get("confirmSignJson").getAsString();
        // The json is passed as the assertion message, so a failure prints the whole stored
        // string.
        assertTrue(json, json.contains("\"orderNo\":\"2412170001\"") && json.contains("\"signatureImgUrl\":\"/upload/files/1/signature.png\""));
        // the sign-in's place goes with it: here the location stand-in has no fix
        assertTrue(json, json.contains("\"confirmXLong\":\"0.0\",\"confirmYLati\":\"0.0\",\"confirmCity\":\"无\""));
        // the list, queried again, shows the waybill signed
        waitFor(() -> {
            // The layout is redone inside the poll because the list is queried again and rebound,
            // and an earlier layout would leave the old row's views in place.
            layOut(list, 1200);
            return list.getChildCount() == 1 && "已签收".equals(status(list));
        });
    }

    /**
     * Reads the status text of child 0, so callers must lay the list out first.
     */
    private static String status(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_dispatch_confirm_status_tv)).getText().toString();
    }

    @Test
    public void photosOfTheDeliveryAreUploaded() throws Exception {
        Activity confirm = openEntry("派送签收");
        // The number field is not filled before this search, yet exactly one row is expected.
        confirm.findViewById(R.id.dispatch_confirm_search_btn).performClick();
        RecyclerView list = confirm.findViewById(R.id.dispatch_confirm_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list, 1200);
        // Tapping the row starts the order screen for a result; Robolectric does not launch it, so
        // its intent is taken here and built by hand below.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(confirm).getNextStartedActivityForResult().intent;

        // setup() runs the create, start and resume steps, so the screen begins loading its order
        // data.
        Activity order = Robolectric.buildActivity(DispatchOrderActivity.class, opened).setup().get();
        TextView consignee = order.findViewById(R.id.discpatchOrder_consignee_tv);
        // The consignee name arrives asynchronously, so the later reads wait until it is shown.
        waitFor(() -> "深圳新城电子".equals(consignee.getText().toString()));
        assertEquals("应收:120.0元", ((TextView) order.findViewById(R.id.discpatchOrder_prepayAmount_tv)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView photos = order.findViewById(R.id.discpatchOrder_photo_rcv);
        layOut(photos, 400);
        photos.getChildAt(0).findViewById(R.id.fiv1).performClick();
        // The picker's answer is delivered straight to onActivityResult with request code 101 and
        // the list of paths that photos("delivered") returns.
        shadowOf(order).callOnActivityResult(101, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", photos("delivered")));
        waitFor(() -> photos.getAdapter().getItemCount() == 2); // the photo and the add tile

        order.findViewById(R.id.discpatchOrder_uploadImage_btn).performClick();
        // The screen finishes once the upload is saved, so isFinishing marks the end of the
        // upload.
        waitFor(order::isFinishing);
        // Links the two backend tables: the first uploaded file's url must be the first delivery
        // row's signImgUrl.
        assertEquals(backend.rows("uploadFiles").get(0).get("url").getAsString(),
                backend.rows("deliveryDtls").get(0).get("signImgUrl").getAsString());
    }
}
