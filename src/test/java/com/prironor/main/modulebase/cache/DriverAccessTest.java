package com.prironor.main.modulebase.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.DriverBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The driver cache that the transport, voyage and dispatch screens fill their driver fields from:
 * a refresh replaces the cached drivers, names are found by part of the name within a company, and
 * a driver is found by its id or its name.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverAccessTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void refreshKeepsOnlyTheLatestDrivers() {
        refresh(driver("1", "王师傅", "13900000001", "1"), driver("2", "赵师傅", "13900000002", "1"));
        refresh(driver("3", "钱师傅", "13900000003", "1"));

        DriverAccess access = new DriverAccess(app);
        assertEquals(Collections.singletonList("钱师傅"), access.queryDriverName("师傅"));
        // a driver no longer cached comes back empty, not null
        assertEquals("", AccessUtil.getDriverIdByDriverName("王师傅"));
        assertEquals(1, access.queryDriverByCompanyId("1").size());
    }

    @Test
    public void driversAreFoundByPartOfTheNameByIdOrNameAndWithinTheirCompany() {
        refresh(driver("1", "王师傅", "13900000001", "1"), driver("2", "赵师傅", "13900000002", "1"),
                driver("3", "王小二", "13900000003", "2"));
        DriverAccess access = new DriverAccess(app);

        assertEquals(Arrays.asList("王师傅", "王小二"), access.queryDriverName("王"));
        assertNull(access.queryDriverName("李"));
        assertNull(access.queryDriverName(""));
        assertEquals(Collections.singletonList("王小二"), access.queryDriverNameByCompanyId("王", "2"));

        assertEquals("13900000002", access.getDriverByName("赵师傅").getDriverMobile());
        assertEquals("王师傅", access.getDriverByID("1").getDriverName());
        assertEquals("2", AccessUtil.getDriverIdByDriverName("赵师傅"));
        assertEquals("3", AccessUtil.getDriverIdByDriverNameAndCompanyId("王小二", "2"));
        assertEquals("", AccessUtil.getDriverIdByDriverNameAndCompanyId("王小二", "1"));
    }

    /**
     * What the update after login does with the drivers the backend sends.
     */
    private void refresh(DriverBean... drivers) {
        DriverAccess access = new DriverAccess(app, true);
        access.clearTable();
        access.insert(Arrays.asList(drivers));
    }

    private static DriverBean driver(String id, String name, String mobile, String companyId) {
        DriverBean driver = new DriverBean();
        driver.setDriverId(id);
        driver.setDriverName(name);
        driver.setDriverMobile(mobile);
        driver.setCompanyId(companyId);
        return driver;
    }
}
