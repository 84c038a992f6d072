package com.prironor.main.moduleprepay;

import static com.prironor.main.TestSteps.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.modulemain.MainSteps;

import org.angmarch.views.NiceSpinner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The steps the finance tests share: the finance clerk of 深圳网点 logs in, a menu path opens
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
        return openScreen(path, screen).get();
    }

    /**
     * As open, with the controller that leaves the screen and comes back to it.
     */
    public static <T extends Activity> ActivityController<T> openScreen(String path, Class<T> screen) {
        ARouter.getInstance().build(path).navigation();
        return startedScreen(screen);
    }

    /**
     * Builds the screen the app has just started, after checking it is the expected one.
     */
    public static <T extends Activity> T started(Class<T> screen) {
        return startedScreen(screen).get();
    }

    public static <T extends Activity> ActivityController<T> startedScreen(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Today as the lists show dates (yyyy-MM-dd).
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Picks an item of a NiceSpinner as a user does: opens its list and taps the item.
     */
    public static void pick(NiceSpinner spinner, int position) {
        spinner.performClick();
        try {
            Field popup = NiceSpinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((ListPopupWindow) popup.get(spinner)).performItemClick(position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The page of a ViewPager at position, by the tag FragmentPagerAdapter gives it.
     */
    public static View page(FragmentActivity activity, int pagerId, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
