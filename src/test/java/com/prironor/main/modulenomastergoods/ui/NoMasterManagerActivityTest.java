package com.prironor.main.modulenomastergoods.ui;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.nextStarted;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.photos;
import static com.prironor.main.TestSteps.settle;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.modulestock.StockSteps.pressEntry;
import static com.prironor.main.modulestock.StockSteps.rows;
import static com.prironor.main.modulestock.StockSteps.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.previewpic.PreviewPhotoActivity;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterAudtingActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterClaimApplyActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterDetailsActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterManagerActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterReportActivity;
import com.prironor.main.modulenomastergoods.ui.activity.NoMasterRevokeReportActivity;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 无主货: report goods that have no waybill (numbered, dated today), also with every field empty;
 * claim them for a waybill (once per waybill) and approve the claim; of two claims, approve the one
 * ticked last, whereupon the other reads 已驳回 with no 撤销认领, and the goods' details, like the
 * confirmed claim's, name its applicant under 领取人; approve a seeded claim (审核 with nobody ticked
 * changes nothing); revoke one's own claim
 * (on goods of 0.5 m³), which puts goods with no claim left back to 已上报 (while another claim
 * stands, they stay 领取中 with that claim under 查看); a revoked claim no longer counts (not listed
 * to approve, not revoked again, no bar to a new claim). A reported photo, tapped on the edit
 * screen, previews the server copy.
 */
@RunWith(RobolectricTestRunner.class)
public class NoMasterManagerActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void reportedGoodsAreStoredAsTheUsers() {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        goods.findViewById(R.id.nomaster_no_master_report_btn).performClick();
        NoMasterReportActivity report = start(shadowOf(goods).getNextStartedActivity());
        ((EditText) report.findViewById(R.id.nomaster_no_master_report_name_edt)).setText("红色木箱");
        ((EditText) report.findViewById(R.id.nomaster_no_master_report_num_det)).setText("2");
        ((EditText) report.findViewById(R.id.nomaster_no_master_report_weight_edt)).setText("8");
        ((EditText) report.findViewById(R.id.nomaster_no_master_report_volume_edt)).setText("0.3");
        ((EditText) report.findViewById(R.id.nomaster_no_master_report_reason_edt)).setText("无面单");
        waitFor(() -> ((android.widget.Spinner) report.findViewById(R.id.nomaster_no_master_report_pack_span)).getCount() == 3);
        settle();
        report.findViewById(R.id.nomaster_no_master_report_btn).performClick();
        waitFor(() -> backend.rows("orderUnowners").size() == 3);
        JsonObject reported = backend.rows("orderUnowners").get(2);
        assertEquals("红色木箱", reported.get("itemDesc").getAsString());
        assertEquals("01", reported.get("itemPkg").getAsString());
        assertEquals("纸箱", reported.get("itemPkgValue").getAsString());
        assertEquals("1", reported.get("reportUser").getAsString());
        assertEquals("18601", reported.get("unownerStatus").getAsString());
        // back on the list, the goods show their number and today's date after the older ones
        refresh(goods, 0);
        RecyclerView waiting = list(goods, 0);
        waitFor(() -> waiting.getAdapter().getItemCount() == 3);
        assertArrayEquals(new String[]{"WZ2412170001", "WZ2412170002", "WZ2412170003"},
                rows(waiting, R.id.nomaster_no_master_orderNo_Tv));
        assertTrue(rows(waiting, R.id.nomaster_no_master_date_tv)[2].startsWith("上报日期" + DateUtil.getCurrentDate()));
    }

    @Test
    public void goodsAreClaimedForAWaybillOnceAndTheClaimIsApproved() {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        RecyclerView waiting = list(goods, 0);
        assertArrayEquals(new String[]{"已上报", "领取中"}, rows(waiting, R.id.nomaster_no_master_status_tv));

        NoMasterClaimApplyActivity claim = claim(goods, waiting, "2412170003");
        waitFor(() -> backend.rows("orderUnownerDtls").size() == 2);
        waitFor(claim::isFinishing);
        JsonObject claimed = backend.rows("orderUnownerDtls").get(1);
        assertEquals("1", claimed.get("unownerId").getAsString());
        assertEquals("3", claimed.get("orderId").getAsString());
        assertEquals("1", claimed.get("applyUser").getAsString());
        // the goods are being claimed now
        assertEquals("18602", backend.rows("orderUnowners").get(0).get("unownerStatus").getAsString());

        pastDoubleTapGuard();
        claim(goods, waiting, "2412170003");
        waitFor(() -> ShadowToast.showedToast("该运单已申请认领此货物"));
        assertEquals(2, backend.rows("orderUnownerDtls").size());

        // the goods' audit screen lists the claim, made today, and approves it
        NoMasterAudtingActivity audit = look(goods, waiting);
        RecyclerView applicants = audit.findViewById(R.id.nomaster_audting_recy);
        assertArrayEquals(new String[]{"2412170003001"}, rows(applicants, R.id.item_no_master_audting_orderBar_tv));
        assertTrue(rows(applicants, R.id.item_no_master_audting_report_date_tv)[0].startsWith(DateUtil.getCurrentDate()));
        ((CheckBox) applicants.getChildAt(0).findViewById(R.id.item_no_master_audting_cbx)).setChecked(true);
        audit.findViewById(R.id.nomaster_audting_btn).performClick();
        waitFor(() -> "18802".equals(backend.rows("orderUnownerDtls").get(1).get("unownerDtlStatus").getAsString()));
        waitFor(() -> "18603".equals(backend.rows("orderUnowners").get(0).get("unownerStatus").getAsString()));
    }

    @Test
    public void aWaybillChangedAfterItsCheckIsClaimedWithItsOwnOrder() {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        RecyclerView waiting = list(goods, 0);
        rows(waiting, R.id.nomaster_no_master_status_tv);
        waiting.getChildAt(0).findViewById(R.id.nomaster_no_master_claimed_btn).performClick();
        NoMasterClaimApplyActivity claim = start(shadowOf(goods).getNextStartedActivity());
        ((EditText) claim.findViewById(R.id.nomaster_claim_apply_orderBarNo_edt)).setText("2412170003001");
        ((EditText) claim.findViewById(R.id.nomaster_claim_apply_reason_edt)).setText("本网点少货");
        EditText orderNo = claim.findViewById(R.id.nomaster_claim_apply_orderNo_edt);
        orderNo.setText("2412160007");
        orderNo.getOnFocusChangeListener().onFocusChange(orderNo, false);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // back in the field the user types the right waybill and presses 申请 from there
        orderNo.setText("2412170003");
        claim.findViewById(R.id.nomaster_claim_apply_btn).performClick();
        waitFor(() -> backend.rows("orderUnownerDtls").size() == 2);
        JsonObject claimed = backend.rows("orderUnownerDtls").get(1);
        assertEquals("2412170003", claimed.get("orderNo").getAsString());
        assertEquals("3", claimed.get("orderId").getAsString());
        waitFor(claim::isFinishing);
    }

    @Test
    public void ofTwoClaimsTheOneTickedLastIsApproved() {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        RecyclerView waiting = list(goods, 0);
        // two waybills claim the same goods, the second from the list as it still stands
        claimForTwo(goods, waiting);
        NoMasterAudtingActivity audit = look(goods, waiting);
        RecyclerView applicants = audit.findViewById(R.id.nomaster_audting_recy);
        assertArrayEquals(new String[]{"2412160007001", "2412170003001"}, rows(applicants, R.id.item_no_master_audting_orderBar_tv));
        // tick applicant 1, then applicant 2: only applicant 2 stays ticked
        applicants.getChildAt(0).findViewById(R.id.item_no_master_audting_cbx).performClick();
        applicants.getChildAt(1).findViewById(R.id.item_no_master_audting_cbx).performClick();
        rows(applicants, R.id.item_no_master_audting_orderBar_tv);
        assertFalse(((CheckBox) applicants.getChildAt(0).findViewById(R.id.item_no_master_audting_cbx)).isChecked());
        assertTrue(((CheckBox) applicants.getChildAt(1).findViewById(R.id.item_no_master_audting_cbx)).isChecked());
        audit.findViewById(R.id.nomaster_audting_btn).performClick();
        waitFor(() -> "18802".equals(status(2)));
        assertEquals("18804", status(1));
        // the goods are 已领取 now: tapping them lists the approved applicant as 领取人
        refresh(goods, 0);
        waitFor(() -> "已领取".equals(rows(waiting, R.id.nomaster_no_master_status_tv)[0]));
        pastDoubleTapGuard();
        waiting.getChildAt(0).performClick();
        assertTakenBy(goods, "2412170003");
        // 我的认领: the other claim is turned down, with no 撤销认领; the confirmed one's details
        // list its 领取人
        pastDoubleTapGuard();
        ((CommonTabLayout) goods.findViewById(R.id.nomaster_activity_no_master_tab)).setCurrentTab(1);
        refresh(goods, 1);
        RecyclerView mine = list(goods, 1);
        waitFor(() -> mine.getAdapter().getItemCount() == 3);
        assertArrayEquals(new String[]{"认领中", "已驳回", "已确认"}, rows(mine, R.id.nomaster_no_master_status_tv));
        assertFalse(mine.getChildAt(1).findViewById(R.id.nomaster_no_master_revoke_claimed_btn).isShown());
        mine.getChildAt(2).performClick();
        assertTakenBy(goods, "2412170003");
    }

    /**
     * Opens the details that the tapped row started: they name the applicant's waybill under 领取人.
     */
    private static void assertTakenBy(NoMasterManagerActivity goods, String orderNo) {
        NoMasterDetailsActivity details = start(shadowOf(goods).getNextStartedActivity());
        assertEquals("领取人", ((TextView) details.findViewById(R.id.nomaster_no_master_details_tv)).getText().toString());
        assertArrayEquals(new String[]{orderNo},
                rows(details.findViewById(R.id.nomaster_no_master_details_recy), R.id.item_no_master_audting_orderNo_tv));
    }

    @Test
    public void aClaimIsApproved() {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        RecyclerView waiting = list(goods, 0);
        rows(waiting, R.id.nomaster_no_master_status_tv);
        waiting.getChildAt(1).findViewById(R.id.nomaster_no_master_look_btn).performClick();
        NoMasterAudtingActivity audit = start(shadowOf(goods).getNextStartedActivity());
        RecyclerView applicants = audit.findViewById(R.id.nomaster_audting_recy);
        assertArrayEquals(new String[]{"2412170002001"}, rows(applicants, R.id.item_no_master_audting_orderBar_tv));
        // 审核 with nobody ticked finds no claim and changes nothing
        audit.findViewById(R.id.nomaster_audting_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("未找到记录"));
        assertEquals("18801", status());
        ((CheckBox) applicants.getChildAt(0).findViewById(R.id.item_no_master_audting_cbx)).setChecked(true);
        audit.findViewById(R.id.nomaster_audting_btn).performClick();
        waitFor(() -> "18802".equals(status()));
        // the approved claimant has the goods
        waitFor(() -> "18603".equals(backend.rows("orderUnowners").get(1).get("unownerStatus").getAsString()));
    }

    @Test
    public void ownClaimIsRevoked() {
        // the claimed WZ2412170002 holds 0.5 m³
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        ((CommonTabLayout) goods.findViewById(R.id.nomaster_activity_no_master_tab)).setCurrentTab(1);
        RecyclerView mine = list(goods, 1);
        assertArrayEquals(new String[]{"认领中"}, rows(mine, R.id.nomaster_no_master_status_tv));
        mine.getChildAt(0).findViewById(R.id.nomaster_no_master_revoke_claimed_btn).performClick();
        NoMasterRevokeReportActivity revoke = start(shadowOf(goods).getNextStartedActivity());
        waitFor(() -> "2412170002001".equals(((TextView) revoke.findViewById(R.id.nomaster_revoke_report_orderBarNo_Tv)).getText().toString()));
        assertTrue(((TextView) revoke.findViewById(R.id.nomaster_layout_cbmAndKgs_tv)).getText().toString().endsWith(" 0.5m³"));
        revoke.findViewById(R.id.nomaster_revoke_report_btn).performClick();
        waitFor(() -> "18803".equals(status()));
        // with no claim left the goods are reported again: they can be claimed, not looked at
        ((CommonTabLayout) goods.findViewById(R.id.nomaster_activity_no_master_tab)).setCurrentTab(0);
        refresh(goods, 0);
        RecyclerView waiting = list(goods, 0);
        waitFor(() -> "已上报".equals(rows(waiting, R.id.nomaster_no_master_status_tv)[1]));
        assertFalse(waiting.getChildAt(1).findViewById(R.id.nomaster_no_master_look_btn).isShown());
        assertTrue(waiting.getChildAt(1).findViewById(R.id.nomaster_no_master_claimed_btn).isShown());
    }

    @Test
    public void aRevokedClaimNoLongerCounts() {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        RecyclerView waiting = list(goods, 0);
        claim(goods, waiting, "2412170003");
        waitFor(() -> backend.rows("orderUnownerDtls").size() == 2);
        revoke(goods, 1, "2412170003001");
        waitFor(() -> "18803".equals(status(1)));
        // the goods are claimed again, for another waybill: 查看 lists that claim alone
        pastDoubleTapGuard();
        refresh(goods, 0);
        waitFor(() -> "已上报".equals(rows(waiting, R.id.nomaster_no_master_status_tv)[0]));
        claim(goods, waiting, "2412160007");
        waitFor(() -> backend.rows("orderUnownerDtls").size() == 3);
        NoMasterAudtingActivity audit = look(goods, waiting);
        assertArrayEquals(new String[]{"2412160007001"},
                rows(audit.findViewById(R.id.nomaster_audting_recy), R.id.item_no_master_audting_orderBar_tv));
        // 撤销认领 on the live claim opens and revokes it
        revoke(goods, 2, "2412160007001");
        waitFor(() -> "18803".equals(status(2)));
        // the waybill whose claim was revoked claims the goods again
        pastDoubleTapGuard();
        refresh(goods, 0);
        waitFor(() -> "已上报".equals(rows(waiting, R.id.nomaster_no_master_status_tv)[0]));
        claim(goods, waiting, "2412170003");
        waitFor(() -> backend.rows("orderUnownerDtls").size() == 4);
    }

    @Test
    public void aRevokeOfOneOfTwoClaimsLeavesTheGoodsToTheOther() {
        Intent entry = pressEntry("无主货");
        NoMasterManagerActivity goods = start(entry);
        RecyclerView waiting = list(goods, 0);
        claimForTwo(goods, waiting);
        revoke(goods, 1, "2412160007001");
        waitFor(() -> "18803".equals(status(1)));
        // 无主货 opened again: the goods are still being claimed, and 查看 lists the other claim alone
        NoMasterManagerActivity again = start(entry);
        RecyclerView list = list(again, 0);
        assertEquals("领取中", rows(list, R.id.nomaster_no_master_status_tv)[0]);
        NoMasterAudtingActivity audit = look(again, list);
        assertArrayEquals(new String[]{"2412170003001"},
                rows(audit.findViewById(R.id.nomaster_audting_recy), R.id.item_no_master_audting_orderBar_tv));
    }

    @Test
    public void goodsReportedWithEveryFieldEmptyLeaveTheListsReadable() {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        goods.findViewById(R.id.nomaster_no_master_report_btn).performClick();
        NoMasterReportActivity report = start(shadowOf(goods).getNextStartedActivity());
        waitFor(() -> ((android.widget.Spinner) report.findViewById(R.id.nomaster_no_master_report_pack_span)).getCount() == 3);
        settle();
        report.findViewById(R.id.nomaster_no_master_report_btn).performClick();
        waitFor(() -> backend.rows("orderUnowners").size() == 3);
        // 待认领 and 我的上报 still list every goods, the empty ones too
        refresh(goods, 0);
        RecyclerView waiting = list(goods, 0);
        waitFor(() -> waiting.getAdapter().getItemCount() == 3);
        assertEquals("WZ2412170003", rows(waiting, R.id.nomaster_no_master_orderNo_Tv)[2]);
        ((CommonTabLayout) goods.findViewById(R.id.nomaster_activity_no_master_tab)).setCurrentTab(2);
        refresh(goods, 2);
        RecyclerView reported = list(goods, 2);
        waitFor(() -> reported.getAdapter().getItemCount() == 2);
        assertArrayEquals(new String[]{"WZ2412170001", "WZ2412170003"}, rows(reported, R.id.nomaster_no_master_orderNo_Tv));
    }

    @Test
    public void aReportedPhotoTappedOnTheEditScreenOpensTheServerCopy() throws Exception {
        NoMasterManagerActivity goods = start(pressEntry("无主货"));
        goods.findViewById(R.id.nomaster_no_master_report_btn).performClick();
        NoMasterReportActivity report = start(shadowOf(goods).getNextStartedActivity());
        RecyclerView photos = report.findViewById(R.id.photo_gridView);
        Intent picked = new Intent().putStringArrayListExtra("extra_result_selection_path", photos("goods"));
        shadowOf(report).callOnActivityResult(101, Activity.RESULT_OK, picked);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        waitFor(() -> ((android.widget.Spinner) report.findViewById(R.id.nomaster_no_master_report_pack_span)).getCount() == 3);
        settle();
        report.findViewById(R.id.nomaster_no_master_report_btn).performClick();
        waitFor(() -> backend.rows("orderUnowners").size() == 3);
        String photoId = backend.rows("orderUnowners").get(2).get("reportImgUrl").getAsString();
        // 我的上报: 修改 opens the goods for editing, and a tap on their photo previews the server copy
        pastDoubleTapGuard();
        ((CommonTabLayout) goods.findViewById(R.id.nomaster_activity_no_master_tab)).setCurrentTab(2);
        refresh(goods, 2);
        RecyclerView reported = list(goods, 2);
        waitFor(() -> reported.getAdapter().getItemCount() == 2);
        rows(reported, R.id.nomaster_no_master_orderNo_Tv);
        reported.getChildAt(1).findViewById(R.id.nomaster_no_master_modify_report_btn).performClick();
        NoMasterReportActivity edit = start(shadowOf(goods).getNextStartedActivity());
        RecyclerView grid = edit.findViewById(R.id.photo_gridView);
        layOut(grid, 1280);
        grid.getChildAt(0).performClick();
        Intent opened = nextStarted();
        assertEquals(PreviewPhotoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(List.of(Config.baseIp + photoId), opened.getStringArrayListExtra("urls"));
    }

    private String status() {
        return status(0);
    }

    private String status(int claim) {
        return backend.rows("orderUnownerDtls").get(claim).get("unownerDtlStatus").getAsString();
    }

    /**
     * Presses 撤销认领 on that row of 我的认领, waits for the claim of that bar code to show, and
     * revokes it.
     */
    private static void revoke(NoMasterManagerActivity goods, int row, String orderBarNo) {
        pastDoubleTapGuard();
        ((CommonTabLayout) goods.findViewById(R.id.nomaster_activity_no_master_tab)).setCurrentTab(1);
        refresh(goods, 1);
        RecyclerView mine = list(goods, 1);
        waitFor(() -> mine.getAdapter().getItemCount() > row && "认领中".equals(rows(mine, R.id.nomaster_no_master_status_tv)[row]));
        mine.getChildAt(row).findViewById(R.id.nomaster_no_master_revoke_claimed_btn).performClick();
        NoMasterRevokeReportActivity revoke = start(shadowOf(goods).getNextStartedActivity());
        waitFor(() -> orderBarNo.equals(((TextView) revoke.findViewById(R.id.nomaster_revoke_report_orderBarNo_Tv)).getText().toString()));
        revoke.findViewById(R.id.nomaster_revoke_report_btn).performClick();
        ((CommonTabLayout) goods.findViewById(R.id.nomaster_activity_no_master_tab)).setCurrentTab(0);
    }

    /**
     * Claims the first waiting goods for 2412160007, then for 2412170003.
     */
    private void claimForTwo(NoMasterManagerActivity goods, RecyclerView waiting) {
        claim(goods, waiting, "2412160007");
        waitFor(() -> backend.rows("orderUnownerDtls").size() == 2);
        pastDoubleTapGuard();
        claim(goods, waiting, "2412170003");
        waitFor(() -> backend.rows("orderUnownerDtls").size() == 3);
    }

    /**
     * Presses 认领 on the first waiting goods and applies for that waybill (its first piece).
     */
    private static NoMasterClaimApplyActivity claim(NoMasterManagerActivity goods, RecyclerView waiting, String waybill) {
        rows(waiting, R.id.nomaster_no_master_status_tv);
        waiting.getChildAt(0).findViewById(R.id.nomaster_no_master_claimed_btn).performClick();
        NoMasterClaimApplyActivity claim = start(shadowOf(goods).getNextStartedActivity());
        EditText orderNo = claim.findViewById(R.id.nomaster_claim_apply_orderNo_edt);
        orderNo.setText(waybill);
        // the user moves on: the waybill is checked as its field loses focus (the screen's window
        // has no focus under the test host, so the field's listener is told directly)
        orderNo.getOnFocusChangeListener().onFocusChange(orderNo, false);
        ((EditText) claim.findViewById(R.id.nomaster_claim_apply_orderBarNo_edt)).setText(waybill + "001");
        ((EditText) claim.findViewById(R.id.nomaster_claim_apply_reason_edt)).setText("本网点少货");
        settle();
        claim.findViewById(R.id.nomaster_claim_apply_btn).performClick();
        return claim;
    }

    /**
     * Reloads 待认领 until its first goods are being claimed, and presses their 查看.
     */
    private static NoMasterAudtingActivity look(NoMasterManagerActivity goods, RecyclerView waiting) {
        refresh(goods, 0);
        waitFor(() -> "领取中".equals(rows(waiting, R.id.nomaster_no_master_status_tv)[0]));
        pastDoubleTapGuard();
        waiting.getChildAt(0).findViewById(R.id.nomaster_no_master_look_btn).performClick();
        return start(shadowOf(goods).getNextStartedActivity());
    }

    /**
     * Pulls the list of the tab at that position down, as the user does to reload it.
     */
    private static void refresh(FragmentActivity goods, int tab) {
        View page = goods.getSupportFragmentManager().getFragments().get(tab).getView();
        ((BGARefreshLayout) page.findViewById(R.id.nomaster_no_master_goodsList_refreshLayout)).beginRefreshing();
    }

    /**
     * The list of the tab at that position (the tabs' lists share their id).
     */
    private static RecyclerView list(FragmentActivity goods, int tab) {
        View page = goods.getSupportFragmentManager().getFragments().get(tab).getView();
        return page.findViewById(R.id.nomaster_no_master_goodsList_rv);
    }
}
