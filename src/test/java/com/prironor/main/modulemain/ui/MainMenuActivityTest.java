/*
 * Logs in through MainSteps and opens MainMenuActivity with the intent the login returned. It then
 * reads or drives the home tab's menu list. shownMenu and clickEntry both lay the list out tall
 * enough to reach every group and walk each group's inner grid by view ids. Tests compare group
 * titles and entry names for two accounts. They click an entry, feed a typed or scanned waybill
 * number into the look-up, and switch the bottom tabs. The order-tracking route is registered when
 * ARouter cannot resolve it, so the look-up's navigation can be caught by nextStarted.
 */
package com.prironor.main.modulemain.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulemain.MainSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.home.MainHomeFragment;
import com.prironor.main.modulemain.ui.home.UserFragment;
import com.prironor.main.modulereport.ui.fragment.ReportFragment;
import com.prironor.main.modulereport.ui.fragment.ReportSecondFragment;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: the menu the backend permits, grouped as MainHomePresenter builds it; an entry opens its
 * screen by its route; the waybill look-up opens the tracking screen; the four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    /**
     * The same path is probed and, when missing, registered by standInForOrderTrack.
     */
    private static final String ORDER_TRACK = "/order/OrderTrackActivity";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void clerkSeesOnlyThePermittedEntriesAndOneOpensItsScreen() {
        FragmentActivity menu = openMenu("clerk", "clerk123");

        Map<String, List<String>> shown = shownMenu(menu);
        // Map equality ignores key order, so group order is not checked here; entry order within
        // each group is, since the values are lists.
        Map<String, List<String>> expected = new LinkedHashMap<>();
        expected.put("运单管理", list("运单管理", "运单录入", "货品维护", "运单删除管理", "运输成本", "一二段运费"));
        expected.put("库存管理", list("异常上报"));
        expected.put("系统管理", list("驾驶员信息", "车辆信息"));
        assertEquals(expected, shown);

        clickEntry(menu, "异常上报");
        Intent opened = nextStarted();
        assertEquals(BaseExceptionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Z.01.10.01", opened.getStringExtra("code"));
    }

    @Test
    public void adminSeesEveryGroupWithItsEntries() {
        FragmentActivity menu = openMenu("admin", "admin123");

        Map<String, List<String>> shown = shownMenu(menu);
        // Copying the key set into a list makes group order part of this check, unlike the map
        // comparison above.
        assertEquals(list("运单管理", "运输管理", "收款管理", "库存管理", "预付管理", "财务", "客服", "系统管理"),
                new ArrayList<>(shown.keySet()));
        // 到货通知 has no permission code, so no grant shows it
        assertTrue(!shown.get("运输管理").contains("到货通知"));
        // The 运输管理 group must list 18 entries for this account.
        assertEquals(18, shown.get("运输管理").size());
        assertEquals(list("预付管理", "账户管理", "充值管理"), shown.get("预付管理"));
    }

    @Test
    public void entryWithoutRouteOrCodeShowsTheToast() {
        FragmentActivity menu = openMenu("clerk", "clerk123");
        // Position 0 is the home tab, and its fragment takes the menu data.
        MainHomeFragment home = (MainHomeFragment) fragment(menu, 0);
        // a permission without a code, as a menu row without one would give
        HomeMenuPerissionBean noCode = new HomeMenuPerissionBean();
        noCode.setPermissionCode("");
        List<HomeMenuPerissionBean> permissions = new ArrayList<>();
        permissions.add(noCode);
        // showMenuList gets this single permission with an empty code, and 到货通知 must still be
        // shown and clickable afterwards.
        home.showMenuList(permissions);

        clickEntry(menu, "到货通知");
        // idle lets the posted toast appear before showedToast is checked.
        TestSteps.idle();
        assertTrue(ShadowToast.showedToast("该功能暂未开放"));
    }

    @Test
    public void typedWaybillNumberOpensItsTracking() {
        FragmentActivity menu = openMenu("clerk", "clerk123");
        // The route must resolve before the search key is pressed, or the look-up would have no
        // screen to start.
        standInForOrderTrack();

        EditText number = menu.findViewById(R.id.homePage_orderNum_edit);
        // The spaces around the number are expected to be trimmed: the started intent carries
        // "2412170001".
        number.setText(" 2412170001 ");
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor action as the keyboard's
        // search key would.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("2412170001", nextStarted().getStringExtra("orderNo"));
    }

    @Test
    public void scannedBarCodeOpensTheTrackingOfItsWaybill() {
        FragmentActivity menu = openMenu("clerk", "clerk123");
        standInForOrderTrack();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        menu.findViewById(R.id.homepage_scan_iv).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned 13-character code "2412170001002" yields orderNo "2412170001", its first ten
        // characters, while the field keeps the full code.
        shadowOf(menu).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT_DATA", "2412170001002"));

        assertEquals("2412170001", nextStarted().getStringExtra("orderNo"));
        assertEquals("2412170001002",
                ((EditText) menu.findViewById(R.id.homePage_orderNum_edit)).getText().toString());
    }

    @Test
    public void bottomNavigationSwitchesTheFourTabs() {
        FragmentActivity menu = openMenu("clerk", "clerk123");
        ViewPager pager = menu.findViewById(R.id.main_tab_container);
        // The pager's adapter must hold four pages, and fragment below finds each by its position
        // tag.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(fragment(menu, 0) instanceof MainHomeFragment);
        assertTrue(fragment(menu, 1) instanceof ReportFragment);
        assertTrue(fragment(menu, 2) instanceof ReportSecondFragment);
        assertTrue(fragment(menu, 3) instanceof UserFragment);

        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        // Tabs are selected from the last back to the first, so each selection is a real change:
        // personal→3, report→2, anaysis→1, home→0.
        navigation.setSelectedItemId(R.id.main_navigation_personal);
        assertEquals(3, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.main_navigation_report);
        assertEquals(2, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.main_navigation_anaysis);
        assertEquals(1, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.main_navigation_home);
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Logs in and opens the main menu the login leads to, once its home tab shows the menu.
     */
    private FragmentActivity openMenu(String account, String password) {
        Intent intent = logIn(account, password, false);
        // The menu is built from the login's own intent, so it receives whatever extras the login
        // put there.
        FragmentActivity menu = Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
        RecyclerView list = menu.findViewById(R.id.main_home_recycle);
        // the header image and one row per group
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return menu;
    }

    /**
     * The pager's page at position, by the tag FragmentPagerAdapter gives it.
     */
    private static Fragment fragment(FragmentActivity menu, int position) {
        // Returns null for a page the pager has not yet created.
        return menu.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_tab_container + ":" + position);
    }

    /**
     * Group title -> entry names, as the home list shows them.
     */
    private static Map<String, List<String>> shownMenu(Activity menu) {
        RecyclerView list = menu.findViewById(R.id.main_home_recycle);
        // A tall layout makes every group row a child, so none is skipped for being off screen.
        layOut(list, 20000);
        Map<String, List<String>> shown = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.home_menu_category_title_tv);
            // Rows without a visible title, such as the header image row, are not groups and are
            // skipped.
            if (title == null || title.getVisibility() != View.VISIBLE) {
                continue;
            }
            RecyclerView grid = list.getChildAt(i).findViewById(R.id.home_menu_child_recycle);
            List<String> names = new ArrayList<>();
            for (int j = 0; j < grid.getChildCount(); j++) {
                names.add(((TextView) grid.getChildAt(j).findViewById(R.id.home_menu_child_name_tv)).getText().toString());
            }
            // A repeated title would replace the earlier group's names.
            shown.put(title.getText().toString(), names);
        }
        return shown;
    }

    private static void clickEntry(Activity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.main_home_recycle);
        layOut(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView grid = list.getChildAt(i).findViewById(R.id.home_menu_child_recycle);
            // Rows without a visible grid are passed over, so only shown entries can be clicked.
            for (int j = 0; grid != null && grid.getVisibility() == View.VISIBLE && j < grid.getChildCount(); j++) {
                ViewGroup cell = (ViewGroup) grid.getChildAt(j);
                if (name.equals(((TextView) cell.findViewById(R.id.home_menu_child_name_tv)).getText().toString())) {
                    // The click goes to the cell's home_menu_child_layout, not to the name text.
                    cell.findViewById(R.id.home_menu_child_layout).performClick();
                    return;
                }
            }
        }
        // Throwing AssertionError makes a missing entry fail the test with its name.
        throw new AssertionError(name + " is not shown");
    }

    /**
     * The tracking screen comes with the waybill package; until its route is in the build, a
     * stand-in route records where the look-up goes.
     */
    private static void standInForOrderTrack() {
        try {
            // completion throws NoRouteFoundException when no route for ORDER_TRACK is known; in
            // that case one is added below.
            LogisticsCenter.completion(ARouter.getInstance().build(ORDER_TRACK));
        } catch (NoRouteFoundException e) {
            // Adds a route group that maps ORDER_TRACK to an ACTIVITY route for Activity.class in
            // group "order", so navigation starts an intent that nextStarted can read.
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(ORDER_TRACK,
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, ORDER_TRACK, "order", null, -1, Integer.MIN_VALUE)));
        }
    }

    /**
     * Builds a mutable ArrayList, which List.equals compares element by element with the lists
     * shownMenu collects.
     */
    private static List<String> list(String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(name);
        }
        return list;
    }
}
