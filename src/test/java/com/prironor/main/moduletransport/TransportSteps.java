package com.prironor.main.moduletransport;

import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.TestSteps;
import com.prironor.main.modulemain.MainSteps;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/**
 * The steps the transport, voyage loading, arrival and container tests share: a signed-in user
 * opening a screen by the route its menu entry names, and a bar code that the hardware scanner
 * reads.
 */
public final class TransportSteps {

    private TransportSteps() {
    }

    /**
     * Logs in as admin and opens the screen that the menu entry's route (with its permission
     * code) leads to.
     */
    public static <T extends Activity> T openEntry(Class<T> screen, String route, String code) {
        return openEntryScreen(screen, route, code).get();
    }

    /**
     * As openEntry; the screen's controller, to send it to the back when it opens the next one.
     */
    public static <T extends Activity> ActivityController<T> openEntryScreen(Class<T> screen, String route, String code) {
        // a handheld whose scanner (IDataScan) broadcasts what it reads
        ShadowBuild.setModel("95W");
        MainSteps.logIn("admin", "admin123", false);
        ARouter.getInstance().build(route).withString("code", code).navigation();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> activity = Robolectric.buildActivity(screen, intent).setup();
        TestSteps.settle();
        return activity;
    }

    /**
     * The handheld's scanner reads a bar code and broadcasts it.
     */
    public static void scan(String barcode) {
        Intent read = new Intent("android.intent.action.SCANRESULT").putExtra("value", barcode);
        RuntimeEnvironment.getApplication().sendBroadcast(read);
        TestSteps.settle();
    }
}
