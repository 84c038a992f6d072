/*
 * Writes five areas into an emptied GovernorAreaAccess table: two provinces under China, two
 * cities under 440000 and one district under 440300. It then walks the levels with
 * queryNextLevelGovernorAreaByAreaCode. Each level lists the children of the given code, and a
 * code with no children yields an empty list.
 */
package com.prironor.main.modulebase.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prironor.main.modulebase.entity.bean.GovernorArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The administrative areas behind GovernorAreaSpinner: provinces are the areas under "China",
 * each level lists the areas whose parent is the picked one, in the order the backend sent them.
 */
@RunWith(RobolectricTestRunner.class)
public class GovernorAreaAccessTest {

    @Test
    public void eachLevelListsTheAreasUnderThePickedOne() {
        GovernorAreaAccess access = new GovernorAreaAccess(RuntimeEnvironment.getApplication(), true);
        access.clearTable();
        access.insert(Arrays.asList(area("440000", "广东省", "China"), area("450000", "广西壮族自治区", "China"),
                area("440300", "深圳市", "440000"), area("440100", "广州市", "440000"), area("440306", "宝安区", "440300")));

        assertEquals(Arrays.asList("广东省", "广西壮族自治区"), names(access.queryNextLevelGovernorAreaByAreaCode("China")));
        // 深圳市 (440300) precedes 广州市 (440100), which matches insert order rather than code order.
        assertEquals(Arrays.asList("深圳市", "广州市"), names(access.queryNextLevelGovernorAreaByAreaCode("440000")));
        assertEquals(Arrays.asList("宝安区"), names(access.queryNextLevelGovernorAreaByAreaCode("440300")));
        // A leaf gives an empty list rather than null.
        assertTrue(access.queryNextLevelGovernorAreaByAreaCode("440306").isEmpty());
    }

    private static GovernorArea area(String code, String name, String parentCode) {
        GovernorArea area = new GovernorArea();
        area.setAreaCode(code);
        area.setAreaName(name);
        area.setParentCode(parentCode);
        return area;
    }

    /**
     * Keeps the order of the query result, so the assertions above check order as well as content.
     */
    private static List<String> names(List<GovernorArea> areas) {
        List<String> names = new ArrayList<>();
        for (GovernorArea area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }
}
