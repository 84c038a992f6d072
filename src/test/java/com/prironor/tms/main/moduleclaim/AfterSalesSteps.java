package com.prironor.tms.main.moduleclaim;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;

/**
 * The steps the after-sales tests share (claims, arbitration, abandoned goods, returns, reverse
 * settlement): open a menu entry's screen by its route after logging in, and press a button of a
 * list row.
 */
public final class AfterSalesSteps {

    private AfterSalesSteps() {
    }

    /**
     * Logs in as admin and opens the screen of the menu entry's route, as the entry does.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A openEntry(String path, Class<A> screen) {
        logIn("admin", "admin123", false);
        ARouter.getInstance().build(path).navigation();
        Intent intent = nextStarted();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(path + " opened " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens a screen with the Intent the app started it with.
     */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits until the list shows rows, and lays them out.
     */
    public static RecyclerView rows(Activity screen, int list, int count) {
        RecyclerView rows = screen.findViewById(list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        layOut(rows, 4000);
        return rows;
    }

    /**
     * The view of a list row.
     */
    public static <V extends View> V inRow(RecyclerView rows, int row, int id) {
        return rows.getChildAt(row).findViewById(id);
    }
}
