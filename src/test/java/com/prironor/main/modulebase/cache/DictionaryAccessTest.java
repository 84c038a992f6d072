/*
 * Checks DictionaryAccess and the AccessUtil helpers over four entries that setUp writes into an
 * emptied table. The entries mix two types, differ in sort code and include one inactive entry.
 * This lets the list test see ordering and filtering, and the mapping test see names, codes,
 * placeholders and an unknown code.
 */
package com.prironor.main.modulebase.cache;

import static org.junit.Assert.assertEquals;

import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dictionary lookups the screens' spinners rest on: a type lists its active entries in sort order,
 * a shown name maps back to its code within its type, and the placeholders map to no code.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryAccessTest {

    @Before
    public void setUp() {
        DictionaryAccess access = new DictionaryAccess(RuntimeEnvironment.getApplication(), true);
        // Emptied first so the table holds just the four entries below.
        access.clearTable();
        access.insert(Arrays.asList(entry("PackageType", "02", "木箱", "2", "1"), entry("PackageType", "01", "纸箱", "1", "1"),
                entry("PackageType", "03", "编织袋", "3", "0"), entry("VoyageType", "02", "木箱", "1", "1")));
    }

    @Test
    public void aTypeListsItsActiveEntriesInSortOrder() {
        List<String> names = new ArrayList<>();
        for (DictionaryBean bean : new DictionaryAccess(RuntimeEnvironment.getApplication()).queryDictionaryByTypeCode("PackageType")) {
            names.add(bean.getDictionaryName());
        }
        // 纸箱 (sort 1) comes before 木箱 (sort 2) though it was inserted second; 编织袋 (active 0) and
        // the VoyageType entry are left out.
        assertEquals(Arrays.asList("纸箱", "木箱"), names);
    }

    @Test
    public void namesMapToCodesWithinTheirTypeAndPlaceholdersToNone() {
        assertEquals("02", AccessUtil.getDictionaryCodeByName("PackageType", "木箱"));
        // This overload takes a context and puts the type after the name.
        assertEquals("01", AccessUtil.getDictionaryCodeByName(RuntimeEnvironment.getApplication(), "纸箱", "PackageType"));
        assertEquals("", AccessUtil.getDictionaryCodeByName("PackageType", "请选择"));
        assertEquals("", AccessUtil.getDictionaryCodeByName("PackageType", "全部"));
        // The code-to-name lookup still finds 03 although that entry is inactive.
        assertEquals("编织袋", AccessUtil.getDictionaryNameByCode(RuntimeEnvironment.getApplication(), "03"));
        // An unknown code maps to an empty string, not null.
        assertEquals("", AccessUtil.getDictionaryNameByCode(RuntimeEnvironment.getApplication(), "99"));
    }

    private static DictionaryBean entry(String type, String code, String name, String sortCode, String active) {
        DictionaryBean bean = new DictionaryBean(code, name);
        bean.setTypeCode(type);
        bean.setSortCode(sortCode);
        bean.setActive(active);
        return bean;
    }
}
