package com.prironor.main.moduledispatch;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The steps the delivery group's tests share: log in as admin, open the main menu (which caches
 * the user's permissions) and start the screen one of its entries opens.
 */
public final class DeliverySteps {

    private DeliverySteps() {
    }

    /**
     * The screen that the menu entry of this name opens, started with the Intent it was given.
     */
    public static <T extends Activity> T openEntry(String name) throws ClassNotFoundException {
        return DeliverySteps.<T>openEntryScreen(name).get();
    }

    /**
     * As openEntry, with the controller of the screen, which can bring it back to the front.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> openEntryScreen(String name) throws ClassNotFoundException {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, logIn("admin", "admin123", false)).setup().get();
        RecyclerView list = menu.findViewById(R.id.main_home_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        layOut(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView grid = list.getChildAt(i).findViewById(R.id.home_menu_child_recycle);
            for (int j = 0; grid != null && grid.getVisibility() == View.VISIBLE && j < grid.getChildCount(); j++) {
                ViewGroup cell = (ViewGroup) grid.getChildAt(j);
                if (name.equals(((TextView) cell.findViewById(R.id.home_menu_child_name_tv)).getText().toString())) {
                    cell.findViewById(R.id.home_menu_child_layout).performClick();
                    Intent opened = nextStarted();
                    Class<T> screen = (Class<T>) Class.forName(opened.getComponent().getClassName());
                    return Robolectric.buildActivity(screen, opened).setup();
                }
            }
        }
        throw new AssertionError(name + " is not shown");
    }
}
