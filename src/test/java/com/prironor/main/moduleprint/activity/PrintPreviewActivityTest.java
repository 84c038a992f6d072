package com.prironor.main.moduleprint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprint.R;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.utils.PrintContentUtil;
import com.prironor.stub.backend.Backend;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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
        backend = Backend.start(0);
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.prironor.main.chuck.provider");
        RetrofitUtil.changeApiBaseUrl(backend.url());
        // printed the right way up (the two-sided option another test may have left on)
        PrintConfig.FORWARD_BACK = false;
        // the templates the app downloads after login
        new PrintTemplatePresenter().updatePrintTemplateNew();
        waitFor(() -> templates("11002") > 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstLabelOfTheWaybillIsShown() throws Exception {
        ARouter.getInstance().build(ArouterUtil.PRINT_PREVIEW).withString("orderId", "1").navigation();
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> started.updateAndGet(i -> i != null ? i
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PrintPreviewActivity.class.getName(), started.get().getComponent().getClassName());

        PrintPreviewActivity preview = Robolectric.buildActivity(PrintPreviewActivity.class, started.get()).setup().get();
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

    private static int templates(String noteType) {
        try {
            return new PrintTemplateAccess(RuntimeEnvironment.getApplication()).queryByTemplateType(noteType).size();
        } catch (RuntimeException e) {
            // the download is replacing the table right now
            return 0;
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
