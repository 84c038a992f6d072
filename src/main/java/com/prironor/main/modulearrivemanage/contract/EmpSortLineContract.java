/*
 * Defines the view and presenter roles for editing the sorting lines assigned to an employee. The
 * presenter loads the employee's lines and the full line list into the view and edits or deletes
 * assignments. The view's current list is exposed through getEmpSortLine.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.EmpSortLine;
import com.prironor.main.modulearrivemanage.entity.bean.SortLine;

import java.util.List;

public interface EmpSortLineContract {

    interface View extends IBaseView {
        void setEmpSortLine(List<EmpSortLine> empSortLineList);

        void setSortLine(List<SortLine> allSortLine);

        List<EmpSortLine> getEmpSortLine();

    }

    interface Presenter extends IBasePresenter<View> {
        void querySortLineByEmp();

        void querySortLine();

        /**
         * Takes the sorting line ids already joined into one string, matching the service's single
         * sortingLineIds form field.
         */
        void editSortLineByEmp(String sortLineIds);

        void deleteSortLineById(String sortLineId);

    }
}
