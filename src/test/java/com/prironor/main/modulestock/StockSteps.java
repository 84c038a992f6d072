package com.prironor.main.modulestock;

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

/**
 * The steps the tests of the stock area share (stock checks, moves, unclaimed goods, weight
 * checks): log in, press a home-menu entry, start the screen it opens, read a list's rows.
 */
public final class StockSteps {

    private StockSteps() {
    }

    /**
     * Logs in as admin (every entry), presses the home-menu entry of that name and returns the
     * Intent that it starts.
     */
    public static Intent pressEntry(String name) {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, logIn("admin", "admin123", false)).setup().get();
        RecyclerView list = menu.findViewById(R.id.main_home_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        layOut(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView grid = list.getChildAt(i).findViewById(R.id.home_menu_child_recycle);
            for (int j = 0; grid != null && j < grid.getChildCount(); j++) {
                ViewGroup cell = (ViewGroup) grid.getChildAt(j);
                if (name.equals(((TextView) cell.findViewById(R.id.home_menu_child_name_tv)).getText().toString())) {
                    cell.findViewById(R.id.home_menu_child_layout).performClick();
                    return nextStarted();
                }
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    /**
     * Starts the screen that the Intent names, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The text of the view with that id in each row that the list shows, once it has some.
     */
    public static String[] rows(RecyclerView list, int id) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list, 4000);
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            View row = list.getChildAt(i);
            texts[i] = ((TextView) row.findViewById(id)).getText().toString();
        }
        return texts;
    }
}
