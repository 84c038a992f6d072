package com.prironor.main.modulecontainertransfer.goodsboxlist;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 货箱运输: the menu entry opens the container list, which shows the backend's containers.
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
}
