package com.prironor.main.moduletransport;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.TestSteps;
import com.prironor.main.modulemain.MainSteps;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulevoyageload.ui.VoyageAddActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadListActivity;
import com.prironor.stub.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/**
 * The steps the transport, voyage loading, arrival and container tests share: a signed-in user
 * opening a screen from its entry of the main menu, a bar code that the handheld's scanner reads,
 * and a new voyage filled in and stored.
 */
public final class TransportSteps {

    private TransportSteps() {
    }

    /**
     * Logs in as admin, waits for the main menu and opens the screen of its entry named name.
     */
    public static <T extends Activity> T openEntry(Class<T> screen, String name) {
        return openEntryScreen(screen, name).get();
    }

    /**
     * As openEntry; the screen's controller, to send it to the back when it opens the next one.
     */
    public static <T extends Activity> ActivityController<T> openEntryScreen(Class<T> screen, String name) {
        // a handheld whose scanner (IDataScan) broadcasts what it reads
        ShadowBuild.setModel("95W");
        Intent intent = MainSteps.logIn("admin", "admin123", false);
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class, intent).setup();
        RecyclerView list = menu.get().findViewById(R.id.main_home_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        clickEntry(list, name);
        Intent opened = nextStarted();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        menu.pause().stop();
        ActivityController<T> activity = Robolectric.buildActivity(screen, opened).setup();
        TestSteps.settle();
        return activity;
    }

    /**
     * Logs in as admin, waits for the main menu and opens the screen of a route that no menu entry
     * names.
     */
    public static <T extends Activity> T openRoute(Class<T> screen, String route) {
        return openRouteScreen(screen, route).get();
    }

    /**
     * As openRoute; the screen's controller, to send it to the back when it opens the next one.
     */
    public static <T extends Activity> ActivityController<T> openRouteScreen(Class<T> screen, String route) {
        ShadowBuild.setModel("95W");
        Intent intent = MainSteps.logIn("admin", "admin123", false);
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class, intent).setup();
        RecyclerView list = menu.get().findViewById(R.id.main_home_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        ARouter.getInstance().build(route).navigation();
        Intent opened = nextStarted();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        menu.pause().stop();
        ActivityController<T> activity = Robolectric.buildActivity(screen, opened).setup();
        TestSteps.settle();
        return activity;
    }

    private static void clickEntry(RecyclerView list, String name) {
        layOut(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView grid = list.getChildAt(i).findViewById(R.id.home_menu_child_recycle);
            for (int j = 0; grid != null && grid.getVisibility() == View.VISIBLE && j < grid.getChildCount(); j++) {
                View cell = grid.getChildAt(j);
                if (name.equals(((TextView) cell.findViewById(R.id.home_menu_child_name_tv)).getText().toString())) {
                    cell.findViewById(R.id.home_menu_child_layout).performClick();
                    return;
                }
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    /**
     * Opens the new voyage screen from the voyage list.
     */
    public static VoyageAddActivity openVoyageAdd(ActivityController<VoyageLoadListActivity> screen) {
        TestSteps.pastDoubleTapGuard();
        screen.get().findViewById(com.prironor.main.modulevoyageload.R.id.voyageLoadList_addVoyage_btn).performClick();
        Intent opened = nextStarted();
        screen.pause().stop();
        VoyageAddActivity add = Robolectric.buildActivity(VoyageAddActivity.class, opened).setup().get();
        TestSteps.settle();
        return add;
    }

    /**
     * Fills in the new voyage: to 佛山网点, on 粤A67890 driven by 李师傅.
     */
    public static void fillVoyage(VoyageAddActivity add) {
        ((EditText) add.findViewById(com.prironor.main.modulevoyageload.R.id.voyageAdd_discPlaceName_autv)).setText("佛山网点");
        ((EditText) add.findViewById(com.prironor.main.modulevoyageload.R.id.voyageAdd_truckCode_autv)).setText("粤A67890");
        ((EditText) add.findViewById(com.prironor.main.modulevoyageload.R.id.voyageAdd_driver_autv)).setText("李师傅");
        ((EditText) add.findViewById(com.prironor.main.modulevoyageload.R.id.voyageAdd_driver_mobile_autv)).setText("13900000002");
    }

    /**
     * Confirms the new voyage and waits for the backend to store it; its index among the voyages.
     */
    public static int storeVoyage(VoyageAddActivity add, Backend backend) {
        int voyages = backend.rows("voyages").size();
        TestSteps.pastDoubleTapGuard();
        add.findViewById(com.prironor.main.modulevoyageload.R.id.voyageAdd_confirm_btn).performClick();
        waitFor(() -> backend.rows("voyages").size() == voyages + 1);
        return voyages;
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
