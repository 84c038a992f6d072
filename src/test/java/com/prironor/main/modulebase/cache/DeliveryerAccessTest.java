/*
 * Fills a DeliveryerAccess with two deliverers and checks its four lookups: names and mobiles by a
 * fragment, and each deliverer by its exact mobile or name.
 */
package com.prironor.main.modulebase.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prironor.main.modulebase.entity.bean.DeliveryerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The deliverer cache: names and mobiles are found by part of themselves, and a deliverer by the
 * exact mobile or name.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryerAccessTest {

    @Test
    public void deliverersAreFoundByMobileAndByName() {
        DeliveryerAccess access = new DeliveryerAccess(RuntimeEnvironment.getApplication(), true);
        access.insert(Arrays.asList(deliverer("1", "张三", "13900000001"), deliverer("2", "李四", "13900000002")));

        assertEquals(Collections.singletonList("张三"), access.queryNameByDelivery("张"));
        // Both mobiles start with 139, and they come back in the order they were inserted.
        assertEquals(Arrays.asList("13900000001", "13900000002"), access.queryMobileByDelivery("139"));
        // A fragment that matches nothing gives null, not an empty list, so callers must check for
        // null.
        assertNull(access.queryNameByDelivery("王"));

        assertEquals("李四", access.queryNameByMobile("13900000002").getEmpName());
        assertEquals("13900000001", access.queryMobileByName("张三").getEmpMobile());
    }

    /**
     * Builds a bean with only id, name and mobile set, the three fields these lookups are given.
     */
    private static DeliveryerBean deliverer(String id, String name, String mobile) {
        DeliveryerBean deliverer = new DeliveryerBean();
        deliverer.setEmpId(id);
        deliverer.setEmpName(name);
        deliverer.setEmpMobile(mobile);
        return deliverer;
    }
}
