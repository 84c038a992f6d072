package com.prironor.main.moduleprint.activity;

import static com.prironor.main.TestSteps.downloadTemplates;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.TestSteps;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprint.R;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.PrintContentUtil;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * 标签预览 (/print/PrintPreviewActivity): the first label of a waybill, drawn from the backend's
 * print data in the downloaded label template, shows on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintPreviewActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // printed the right way up (the two-sided option another test may have left on)
        PrintConfig.FORWARD_BACK = false;
        // the templates the app downloads after login
        downloadTemplates();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstLabelOfTheWaybillIsShown() throws Exception {
        ARouter.getInstance().build(ArouterUtil.PRINT_PREVIEW).withString("orderId", "1").navigation();
        Intent started = nextStarted();
        assertEquals(PrintPreviewActivity.class.getName(), started.getComponent().getClassName());

        PrintPreviewActivity preview = Robolectric.buildActivity(PrintPreviewActivity.class, started).setup().get();
        ImageView image = preview.findViewById(R.id.printPreview_preview_iv);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        // the label paper of the template (400 x 300 px, 8 dots a unit of 5 px)
        Bitmap label = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(640, label.getWidth());
        assertEquals(480, label.getHeight());
        // drawn from waybill 2412170001 as the backend keeps it, its first piece
        OrderPrintBean waybill = new OrderPrintBean();
        waybill.setOrderNo("2412170001");
        waybill.setOrderBarNo("2412170001001");
        waybill.setCurQty(1);
        waybill.setItemQty(3);
        waybill.setBillDeptName("广州总部");
        waybill.setDiscDeptName("深圳网点");
        waybill.setConsignee("深圳新城电子");
        waybill.setItemDesc("电子配件");
        assertTrue(label.sameAs(PrintContentUtil.getBitmapOfService(waybill, "11002")));
        waybill.setConsignee("其他收货人");
        assertFalse(label.sameAs(PrintContentUtil.getBitmapOfService(waybill, "11002")));
    }
}
