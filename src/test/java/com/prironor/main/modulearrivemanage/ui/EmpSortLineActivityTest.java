/*
 * Drives the employee's 分拣线路 screen against a stub backend that setUp starts and tearDown stops
 * around each test. The single test opens the screen as an entry through TransportSteps and checks
 * its two lines. It then taps delete on the first row and checks that only GZ-FS-01 is left, both
 * in the list and in the backend's sortingLineEmps rows.
 */
package com.prironor.main.modulearrivemanage.ui;

import static com.prironor.main.TestSteps.layOut;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.TestSteps;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.moduletransport.TransportSteps;
import com.prironor.stub.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 分拣线路: the signed-in employee's sort lines; deleting one keeps the others.
 */
@RunWith(RobolectricTestRunner.class)
public class EmpSortLineActivityTest {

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
    public void entryShowsTheEmployeesSortLines() {
        EmpSortLineActivity screen = TransportSteps.openEntry(EmpSortLineActivity.class, "分拣线路");
        RecyclerView rows = screen.findViewById(R.id.emp_sort_line_sort_rv);
        // RecyclerView children exist only after a layout pass, so the child counts and child
        // lookups below depend on this call.
        layOut(rows, 2000);
        assertEquals(2, rows.getChildCount());
        assertEquals("GZ-FS-01", ((TextView) rows.getChildAt(1).findViewById(R.id.item_emp_sort_lint_sort_code_tv)).getText().toString());

        // deleting a line sends the lines that remain
        TestSteps.pastDoubleTapGuard();
        rows.getChildAt(0).findViewById(R.id.item_emp_sort_lint_delete_bt).performClick();
        TestSteps.settle();
        // Laid out again after the delete so the children show the line that remains.
        layOut(rows, 2000);
        assertEquals(1, rows.getChildCount());
        assertEquals("GZ-FS-01", ((TextView) rows.getChildAt(0).findViewById(R.id.item_emp_sort_lint_sort_code_tv)).getText().toString());
        assertEquals(1, backend.rows("sortingLineEmps").size());
    }
}
