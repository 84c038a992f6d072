package com.prironor.main.moduleorder;

import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps the waybill and pre-order tests share: signing in up to the main menu, opening a
 * screen by its route as the menu does, and setting up the screen the app starts next.
 */
public final class OrderSteps {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private OrderSteps() {
    }

    /**
     * Logs in and opens the main menu, whose home tab stores the user's permissions.
     */
    public static void signIn(String account, String password) {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, logIn(account, password, false)).setup().get();
        RecyclerView list = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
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
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens opened by next(), as leaving them does (some keep their fragments in
     * static fields until they are destroyed).
     */
    public static void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        opened.clear();
    }
}
