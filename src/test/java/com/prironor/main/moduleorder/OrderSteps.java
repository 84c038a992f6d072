package com.prironor.main.moduleorder;

import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;

/**
 * The steps the waybill and pre-order tests share: opening a screen by its route as the menu
 * does, and setting up the screen the app starts next.
 */
public final class OrderSteps {

    private OrderSteps() {
    }

    /**
     * Opens the menu entry's route with its permission code, as the home menu does.
     */
    public static <T extends Activity> T open(String path, String code, Class<T> screen) {
        ARouter.getInstance().build(path).withString("code", code).navigation();
        return next(screen);
    }

    /**
     * Sets up the screen that the app starts next, which must be of the given class.
     */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
