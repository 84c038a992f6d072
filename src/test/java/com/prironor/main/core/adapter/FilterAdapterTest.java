package com.prironor.main.core.adapter;

import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The suggestions come already matched by code, pinyin or name; typing must not filter them away.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    @Test
    public void typedTextKeepsEveryQueriedItem() {
        // "SZ" matched these by their pinyin codes; neither name contains or starts with "SZ".
        List<String> queried = new ArrayList<>(Arrays.asList("深圳分拨中心", "深圳宝安网点"));
        FilterAdapter adapter = new FilterAdapter(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, queried);

        final int[] count = {-1};
        adapter.getFilter().filter("SZ", c -> count[0] = c);
        waitFor(() -> count[0] >= 0);

        assertEquals(2, count[0]);
        assertEquals(2, adapter.getCount());
        assertEquals("深圳分拨中心", adapter.getItem(0));
        // The caller's list is left as it was.
        assertEquals(2, queried.size());
    }
}
