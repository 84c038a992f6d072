/*
 * Checks the two report tabs against the stored menu permissions. grant writes permission beans
 * into PermissionAccess. show attaches a tab fragment to a bare FragmentActivity, marks it as the
 * visible page and runs the main looper's pending work, then lays out the tab's list.
 * ReportFragment lists the permitted reports and starts ReportActivity with the picked report's
 * name. ReportSecondFragment, given no report permission, leaves its list without an adapter and
 * shows a toast.
 */
package com.prironor.main.modulereport.ui.fragment;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.ui.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The report tab lists only the reports the user's menu permissions grant, in the tab's own order,
 * and a report opens ReportActivity by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    @Test
    public void listsThePermittedReportsAndOpensThePickedOne() {
        // Four codes are granted, but the tab lists only the two reports that it holds among them.
        grant("Z.03.02", "Z.02.21", "Z.02.01", "Z.02.11");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = show(activity, new ReportFragment());

        // Two entries, in the tab's own order rather than the order they were granted.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("收货统计", name(list, 0));
        assertEquals("库区库存", name(list, 1));
        // Tapping the second row starts ReportActivity with that report's name as REPORT_TYPE.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("库区库存", started.getStringExtra("REPORT_TYPE"));
    }

    @Test
    public void withoutReportPermissionsTheTabSaysSo() {
        // A single code that opens none of this tab's reports.
        grant("Z.01.01");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = show(activity, new ReportSecondFragment());

        // The adapter is never set when nothing is permitted, so it stays null.
        assertNull(list.getAdapter());
        assertEquals("无报表权限，请联系管理员分配！", ShadowToast.getTextOfLatestToast());
    }

    private static void grant(String... codes) {
        List<HomeMenuPerissionBean> menus = new ArrayList<>();
        for (String code : codes) {
            HomeMenuPerissionBean menu = new HomeMenuPerissionBean();
            // Each bean uses its code as its name too.
            menu.setPermissionCode(code);
            menu.setName(code);
            menus.add(menu);
        }
        // The tabs read the stored permissions, so these must be inserted before a tab is shown.
        new PermissionAccess(RuntimeEnvironment.getApplication(), true).insert(menus);
    }

    /**
     * Adds the tab to the activity and makes it the visible page, as the main menu's pager does.
     */
    private static RecyclerView show(FragmentActivity activity, Fragment tab) {
        // commitNow attaches the fragment synchronously, so getView() is not null below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        // Runs the work waiting on the main looper, so whatever the tab posted after becoming
        // visible has run before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tab.getView().findViewById(R.id.report_fragment_recycle);
        // Lays the list out so its rows exist as child views.
        layOut(list, 1280);
        return list;
    }

    private static String name(RecyclerView list, int position) {
        // Reads the name of the row laid out at that position.
        return ((TextView) list.getChildAt(position).findViewById(R.id.report_menu_child_name_tv)).getText().toString();
    }
}
