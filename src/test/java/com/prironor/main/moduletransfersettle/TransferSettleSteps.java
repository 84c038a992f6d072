package com.prironor.main.moduletransfersettle;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.robolectric.Robolectric;

/**
 * The steps the transfer tests share: the menu entry a user opens after logging in, and the row
 * of a list that shows a text.
 */
public final class TransferSettleSteps {

    private TransferSettleSteps() {
    }

    /**
     * Logs in as admin, opens the main menu (which caches the permissions) and taps the entry;
     * returns the Intent of the screen it opens.
     */
    public static Intent openEntry(String name) {
        FragmentActivity menu = Robolectric.buildActivity(MainMenuActivity.class, logIn("admin", "admin123", false)).setup().get();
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
     * Waits until the list of the screen holds count rows, then lays it out.
     */
    public static RecyclerView rows(Activity activity, int listId, int count) {
        return rows(activity.getWindow().getDecorView(), listId, count);
    }

    public static RecyclerView rows(View screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layOut(list, 4000);
        return list;
    }

    /**
     * The row view whose text view textId shows text.
     */
    public static View row(RecyclerView list, int textId, String text) {
        layOut(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
