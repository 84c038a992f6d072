package com.prironor.main.moduledispatch;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduledispatch.DeliverySteps.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.moduledispatch.ui.DispatchConfirmActivity;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.prironor.main.TestSteps.layOut;

/**
 * 派送签收: a waybill of a delivery task is found by its number and signed with the consignee's
 * uploaded signature; the backend records the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchConfirmActivityTest {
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
    public void waybillIsSignedWithTheSignature() throws Exception {
        Activity confirm = openEntry("派送签收");
        ((EditText) confirm.findViewById(R.id.dispatch_confirm_orderNo_et)).setText("2412170001");
        confirm.findViewById(R.id.dispatch_confirm_search_btn).performClick();
        RecyclerView list = confirm.findViewById(R.id.dispatch_confirm_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list, 1200);

        list.getChildAt(0).findViewById(R.id.item_dispatch_confirm_sign_btn).performClick();
        ShadowActivity.IntentForResult toPad = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(SignatureAndUpActivity.class.getName(), toPad.intent.getComponent().getClassName());
        // the pad hands back the uploaded signature's URL
        shadowOf(confirm).receiveResult(toPad.intent, Activity.RESULT_OK,
                new Intent().putExtra(SignatureBitmapUtil.class.getName(), "/upload/files/1/signature.png"));

        waitFor(() -> "16601".equals(backend.rows("deliveryDtls").get(0).get("signinStatus").getAsString()));
        JsonObject signed = backend.rows("deliveryDtls").get(0);
        String json = signed.get("confirmSignJson").getAsString();
        assertTrue(json, json.contains("\"orderNo\":\"2412170001\"") && json.contains("\"signatureImgUrl\":\"/upload/files/1/signature.png\""));
    }
}
