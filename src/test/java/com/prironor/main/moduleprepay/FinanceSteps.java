package com.prironor.main.moduleprepay;

import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.modulemain.MainSteps;

import org.robolectric.Robolectric;

/**
 * The steps the finance tests (#13) share: the finance clerk of 深圳网点 logs in, a menu path opens
 * its screen through ARouter, a started screen is built from its Intent.
 */
public final class FinanceSteps {

    private FinanceSteps() {
    }

    public static void logIn() {
        MainSteps.logIn("finance", "finance123", false);
    }

    /**
     * Opens the screen of a menu path as the menu does, and builds it.
     */
    public static <T extends Activity> T open(String path, Class<T> screen) {
        ARouter.getInstance().build(path).navigation();
        return started(screen);
    }

    /**
     * Builds the screen the app has just started, after checking it is the expected one.
     */
    public static <T extends Activity> T started(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
