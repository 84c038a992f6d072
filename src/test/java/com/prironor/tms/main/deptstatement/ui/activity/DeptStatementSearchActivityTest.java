/*
 * Tests department statements against a stub backend, logged in through FinanceSteps before each
 * test. A search by department name opens the list. A row's confirm button opens the statement,
 * whose confirm starts the signature screen for a result. The test stands in for that screen by
 * saving a bitmap itself and then feeding RESULT_OK back, after which the statement's status, its
 * upload URL and the uploadFiles table are checked. The second test loads a second page, opens a
 * row, cancels back, and expects the list to hold only the first page.
 */
package com.prironor.tms.main.deptstatement.ui.activity;

import static com.prironor.main.TestSteps.layOut;
import static com.prironor.main.TestSteps.pastDoubleTapGuard;
import static com.prironor.main.TestSteps.waitFor;
import static com.prironor.main.moduleprepay.FinanceSteps.open;
import static com.prironor.main.moduleprepay.FinanceSteps.rows;
import static com.prironor.main.moduleprepay.FinanceSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.prironor.main.TestSteps;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleprepay.FinanceSteps;
import com.prironor.stub.backend.Backend;
import com.prironor.tms.main.deptstatement.R;
import com.prironor.tms.main.libsignature.SignatureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 网点结算单: the statements of the typed department; one awaiting confirmation opens with its
 * profit, allowance and deduction lines and is confirmed with the signature, which the backend
 * keeps with the statement. Back from a statement opened after a second page was loaded, the list
 * shows the first page again, without rows twice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeptStatementSearchActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSteps.startBackend();
        FinanceSteps.logIn();
    }

    @After
    public void tearDown() {
        TestSteps.stopBackend(backend);
    }

    @Test
    public void aStatementIsConfirmedWithTheSignature() {
        DeptStatementSearchActivity search = open(ArouterUtil.DEPT_STATEMENT, DeptStatementSearchActivity.class);
        ((EditText) search.findViewById(R.id.stateDeptName_et)).setText("深圳网点");
        // Called before the search click so that it counts as a fresh tap; both tests do this
        // before searching.
        pastDoubleTapGuard();
        search.findViewById(R.id.search_btn).performClick();

        DeptStatementListActivity list = started(DeptStatementListActivity.class);
        RecyclerView statements = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows(statements) == 2);
        // The list is laid out 4000 pixels tall so that its rows are attached and getChildAt(0)
        // returns a row.
        layOut(statements, 4000);
        statements.getChildAt(0).findViewById(R.id.item_deptstatement_list_stateConfirm_btn).performClick();

        DeptStatementActivity statement = started(DeptStatementActivity.class);
        TextView actual = statement.findViewById(R.id.deptStatement_amountActual_tv);
        // An actual amount of 3250.0 shows that the statement has loaded; the other fields are
        // read only after that.
        waitFor(() -> "3250.0".equals(actual.getText().toString()));
        assertEquals("深圳网点", ((TextView) statement.findViewById(R.id.deptStatement_statementDeptName_tv)).getText().toString());
        assertEquals(1, rows(statement.findViewById(R.id.deptStatement_amountAllowance_rcv)));
        assertEquals(1, rows(statement.findViewById(R.id.deptStatement_amountDeduction_rcv)));

        statement.findViewById(R.id.deptStatement_statementConfirm_btn).performClick();
        // The confirm does not sign anything by itself; it starts the signature screen for a
        // result.
        ShadowActivity.IntentForResult sign = shadowOf(statement).getNextStartedActivityForResult();
        assertEquals(SignatureActivity.class.getName(), sign.intent.getComponent().getClassName());
        // what the signature screen leaves behind when the user has signed
        Bitmap signature = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        // Saving the bitmap here puts a signature in place, as the signature screen would, before
        // RESULT_OK is delivered.
        SignatureBitmapUtil.saveSignatureBitmap(signature);
        shadowOf(statement).receiveResult(sign.intent, Activity.RESULT_OK, null);

        // The status change to 38702 is awaited first; the signature URL and the upload count are
        // read from the same row and table afterwards.
        waitFor(() -> "38702".equals(backend.rows("deptStatements").get(0).get("statementStatus").getAsString()));
        JsonObject confirmed = backend.rows("deptStatements").get(0);
        // The URL has to start with /upload/, and exactly one file was uploaded for it.
        assertTrue(confirmed.get("statementSignUrl").getAsString().startsWith("/upload/"));
        assertEquals(1, backend.rows("uploadFiles").size());
    }

    @Test
    public void backFromAStatementTheListHoldsNoRowTwice() {
        DeptStatementSearchActivity search = open(ArouterUtil.DEPT_STATEMENT, DeptStatementSearchActivity.class);
        ((EditText) search.findViewById(R.id.stateDeptName_et)).setText("广州总部");
        pastDoubleTapGuard();
        search.findViewById(R.id.search_btn).performClick();

        DeptStatementListActivity list = started(DeptStatementListActivity.class);
        RecyclerView statements = list.findViewById(R.id.recyclerView);
        // This department fills one page of 20; loading more adds a 21st row.
        waitFor(() -> rows(statements) == 20);
        ((BGARefreshLayout) list.findViewById(R.id.refreshLayout)).beginLoadingMore();
        waitFor(() -> rows(statements) == 21);
        // Laid out tall so that the first row is attached and can be clicked.
        layOut(statements, 4000);
        statements.getChildAt(0).findViewById(R.id.item_deptstatement_list_root_layout).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(DeptStatementActivity.class.getName(), opened.intent.getComponent().getClassName());

        // Returning RESULT_CANCELED still makes the list reload.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        // The count is awaited until it moves off 21 and then must be exactly 20; a reload
        // appended to the kept rows would give 21 + 20 = 41.
        waitFor(() -> rows(statements) != 21);
        assertEquals(20, rows(statements));
    }
}
