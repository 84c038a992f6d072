package com.prironor.main.core.util.pinyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Department query characters derived from the name when the server sends none.
 */
@RunWith(RobolectricTestRunner.class)
public class PinYinTest {

    @Test
    public void hanziBecomePlainPinyin() {
        assertEquals("beijingzhuanyunzhongxin", PinYin.toPinYin("北京转运中心"));
        // Other characters stay; no tones, no spaces.
        assertEquals("shenzhenA1", PinYin.toPinYin("深圳A1"));
        assertEquals("lvxing", PinYin.toPinYin("旅行"));
        assertEquals("", PinYin.toPinYin(null));
    }
}
