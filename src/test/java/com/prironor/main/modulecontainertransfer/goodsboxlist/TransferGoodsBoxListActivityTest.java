package com.prironor.main.modulecontainertransfer.goodsboxlist;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.newgoodsbox.TransferNewPackageBatchActivity;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 货箱运输: the menu entry opens the container list, which shows the backend's containers; a new
 * batch is stored, one without a number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferGoodsBoxListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void entryShowsTheContainers() {
        TransferGoodsBoxListActivity list = TransportSteps.openEntry(TransferGoodsBoxListActivity.class, "货箱运输");
        RecyclerView rows = list.findViewById(R.id.goods_box_list_recycler);
        layOut(rows, 2000);
        assertEquals(2, rows.getChildCount());
        assertEquals("BX0001", ((TextView) rows.getChildAt(0).findViewById(R.id.item_goodbox_num_tv)).getText().toString());
        assertEquals("佛山网点", ((TextView) rows.getChildAt(1).findViewById(R.id.item_goodbox_discDeptName_tv)).getText().toString());
    }

    @Test
    public void containerIsDeletedAndALockedOneUnlocked() {
        TransferGoodsBoxListActivity list = TransportSteps.openEntry(TransferGoodsBoxListActivity.class, "货箱运输");
        RecyclerView rows = list.findViewById(R.id.goods_box_list_recycler);
        layOut(rows, 2000);
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.item_goodbox_unLocked_btn).getVisibility());
        rows.getChildAt(1).findViewById(R.id.item_goodbox_unLocked_btn).performClick();
        TestSteps.settle();
        assertEquals("0", backend.rows("packageHdrs").get(1).get("isLocked").getAsString());

        layOut(rows, 2000);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.item_goodbox_delete_btn).getVisibility());
        rows.getChildAt(0).findViewById(R.id.item_goodbox_delete_btn).performClick();
        TestSteps.settle();
        assertEquals(1, backend.rows("packageHdrs").size());
        layOut(rows, 2000);
        assertEquals(1, rows.getChildCount());
        assertEquals("BX0002", ((TextView) rows.getChildAt(0).findViewById(R.id.item_goodbox_num_tv)).getText().toString());
    }

    @Test
    public void newBatchIsStoredAndAnEmptyNumberIsRefused() {
        TransferGoodsBoxListActivity list = TransportSteps.openEntry(TransferGoodsBoxListActivity.class, "货箱运输");
        list.findViewById(R.id.goods_box_create_btn).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        TransferNewPackageBatchActivity batch = Robolectric.buildActivity(TransferNewPackageBatchActivity.class, opened).setup().get();
        TestSteps.settle();

        batch.findViewById(R.id.transfer_confirm_createBatch_btn).performClick();
        TestSteps.settle();
        assertEquals("请输入货箱编号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.rows("packageHdrs").size());

        ((EditText) batch.findViewById(R.id.transfer_package_num_edit)).setText("BX0003");
        ((EditText) batch.findViewById(R.id.transfer_arrival_depart_autv)).setText("深圳网点");
        batch.findViewById(R.id.transfer_confirm_createBatch_btn).performClick();
        TestSteps.waitFor(batch::isFinishing);
        JsonObject stored = backend.rows("packageHdrs").get(2);
        assertEquals("BX0003", stored.get("packageNumber").getAsString());
        assertEquals("深圳网点", stored.get("discPlaceName").getAsString());
    }
}
