/*
 * Checks that BaseSelectRecyclerAdapter tracks selection by position over four rows, A to D, with
 * getSelectedItemPosition and getSelectedItemList agreeing in content and in order.
 */
package com.prironor.main.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Selection by position: the screens sum the selected rows by walking getSelectedItemPosition and
 * getSelectedItemList with one index, so both must list the same rows in the same order.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSelectRecyclerAdapterTest {

    private BaseSelectRecyclerAdapter<String> adapter;

    @Before
    public void setUp() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        // fillData stays empty because only selection state is tested, not row binding.
        adapter = new BaseSelectRecyclerAdapter<String>(recyclerView, android.R.layout.simple_list_item_1) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, String model) {
            }
        };
        adapter.setData(Arrays.asList("A", "B", "C", "D"));
    }

    @Test
    public void selectedPositionsAndItemsStayInStep() {
        adapter.switchSelectedState(3);
        adapter.switchSelectedState(0);
        adapter.switchSelectedState(2);
        // Position 0 is toggled twice and ends unselected. Position 3 was picked before 2, yet
        // both lists are expected in position order: [2, 3] and [C, D].
        adapter.switchSelectedState(0);

        assertEquals(Arrays.asList(2, 3), adapter.getSelectedItemPosition());
        assertEquals(Arrays.asList("C", "D"), adapter.getSelectedItemList());
        assertEquals(2, adapter.getSelectedItemCount());
        assertFalse(adapter.isSelected(0));
        assertTrue(adapter.isSelected(3));
    }

    @Test
    public void selectAllAndClear() {
        adapter.switchSelectedState(1);
        // selectAllItems must select every row, including 1, which was already selected, rather
        // than toggle it off.
        adapter.selectAllItems();
        assertEquals(adapter.getItemCount(), adapter.getSelectedItemCount());
        assertEquals(Arrays.asList("A", "B", "C", "D"), adapter.getSelectedItemList());

        adapter.clearSelectedState();
        assertEquals(0, adapter.getSelectedItemCount());
        assertTrue(adapter.getSelectedItemList().isEmpty());
    }
}
