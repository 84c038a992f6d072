package com.prironor.tms.main.moduleclaim;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.stub.backend.Backend;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The steps the after-sales tests share (claims, arbitration, abandoned goods, returns, reverse
 * settlement): open a menu entry's screen after logging in, wait for list rows, and read what the
 * backend stored.
 */
public final class AfterSalesSteps {

    private AfterSalesSteps() {
    }

    /**
     * Logs in as admin, opens the main menu and presses the entry with the given name; returns the
     * screen its route opens.
     */
    public static <A extends Activity> A openEntry(String name, Class<A> screen) {
        Intent login = logIn("admin", "admin123", false);
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, login).setup().get();
        RecyclerView groups = menu.findViewById(R.id.main_home_recycle);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1);
        layOut(groups, 20000);
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView entries = groups.getChildAt(i).findViewById(R.id.home_menu_child_recycle);
            for (int j = 0; entries != null && j < entries.getChildCount(); j++) {
                View entry = entries.getChildAt(j);
                if (name.equals(((TextView) entry.findViewById(R.id.home_menu_child_name_tv)).getText().toString())) {
                    entry.findViewById(R.id.home_menu_child_layout).performClick();
                    Intent intent = nextStarted();
                    assertEquals(screen.getName(), intent.getComponent().getClassName());
                    return open(screen, intent);
                }
            }
        }
        throw new AssertionError(name + " is not shown");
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

    /**
     * The text of a view of a list row.
     */
    public static String textInRow(RecyclerView rows, int row, int id) {
        return ((TextView) inRow(rows, row, id)).getText().toString();
    }

    /**
     * Today's date as the lists show it (yyyy-MM-dd).
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The column of the backend's row whose key column has the value (null when there is none).
     */
    public static String status(Backend backend, String table, String key, String value, String column) {
        for (JsonObject row : backend.rows(table)) {
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                return row.get(column).getAsString();
            }
        }
        return null;
    }
}
