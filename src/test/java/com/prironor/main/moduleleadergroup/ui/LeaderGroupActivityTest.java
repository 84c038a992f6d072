/*
 * Checks the leader-group screens after an admin login against a freshly started backend. The
 * group list must show one group, whose row opens the member screen with two members. The add
 * screen, opened by its route path, must list three workers. The third worker is chosen and
 * created, and the backend then holds a second loaderGroups entry. The list was paused before the
 * member screen and is resumed last, and it must then show both groups. This order of pause, add
 * and resume is what makes the list reload.
 */
package com.prironor.main.moduleleadergroup.ui;

import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulepay.PaySteps.clickRow;
import static com.prironor.main.modulepay.PaySteps.open;
import static com.prironor.main.modulepay.PaySteps.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.modulemain.MainSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Leader groups: the signed-in leader's groups and their members; a new group is made from the
 * leader's workers through the path that ArouterUtil names, and the list shows it beside the older
 * one with its leader, count and date.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderGroupActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        // The false argument leaves the password unremembered; logIn returns only after the cached
        // tables the screens read are filled.
        MainSteps.logIn("admin", "admin123", false);
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void groupIsMadeAndMembersShown() {
        ActivityController<LeaderGroupActivity> screen = Robolectric.buildActivity(LeaderGroupActivity.class).setup();
        LeaderGroupActivity groups = screen.get();
        RecyclerView list = groups.findViewById(R.id.base_include_recycler);
        // The adapter is null until the first data arrives, so it is checked before getItemCount
        // is called.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // clickRow taps the linearLayout of row 0, and that tap opens the member screen.
        clickRow(list, 0, R.id.linearLayout);
        // Pausing here lets the later screen.resume() run the list's resume steps again, where it
        // is expected to reload.
        screen.pause();
        LeaderMemberActivity members = started(LeaderMemberActivity.class);
        RecyclerView memberList = members.findViewById(R.id.base_include_recycler);
        waitFor(() -> memberList.getAdapter() != null && memberList.getAdapter().getItemCount() == 2);

        AddLeaderGroupActivity add = open("/addLeaderGroupManager/AddLeaderGroupActivity", AddLeaderGroupActivity.class);
        RecyclerView workers = add.findViewById(R.id.base_include_recycler);
        waitFor(() -> workers.getAdapter() != null && workers.getAdapter().getItemCount() == 3);
        // Row 2 is the third worker, which the check below expects to be 搬运工丙.
        clickRow(workers, 2, R.id.group_member_cardView);
        add.findViewById(R.id.leader_group_create_btn).performClick();
        // The group exists only once the backend has stored it, so the poll waits for the second
        // loaderGroups entry.
        waitFor(() -> backend.rows("loaderGroups").size() == 2);
        JsonObject group = backend.rows("loaderGroups").get(1);
        // The stored group nests the header under loaderGroup and the members under
        // loaderGroupDtlList.
        assertEquals("1", group.getAsJsonObject("loaderGroup").get("leaderId").getAsString());
        assertEquals("搬运工丙", group.getAsJsonArray("loaderGroupDtlList").get(0).getAsJsonObject().get("empName").getAsString());

        // back on the list, which reloads: the older group and the new one with its leader, count and date
        screen.resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        TestSteps.layOut(list, 2000);
        // Row 0 is the older group, whose count of 2 matches the two members listed earlier.
        assertEquals("2", text(list, 0, R.id.item_group_count_tv1));
        assertEquals("张经理", text(list, 1, R.id.item_team_leader_tv1));
        assertEquals("1", text(list, 1, R.id.item_group_count_tv1));
        // Only the first ten characters of the creation date are compared with
        // DateUtil.getCurrentDateStr().
        assertEquals(DateUtil.getCurrentDateStr(), text(list, 1, R.id.item_group_create_date_tv1).substring(0, 10));
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
