/*
 * Lists EmpSortLine entries, showing sorting line code, department, sort area and a formatted
 * insert time, and reports taps on each row's delete button through the item-child click listener
 * set on this adapter.
 */
package com.prironor.main.modulearrivemanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.EmpSortLine;

public class EmpSortLineAdapter extends BGARecyclerViewAdapter<EmpSortLine> {

    public EmpSortLineAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_emp_sort_line);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EmpSortLine model) {
        helper.setText(R.id.item_emp_sort_lint_sort_code_tv, model.getSortingLineCode());
        helper.setText(R.id.item_emp_sort_lint_dept_name_tv, model.getSortingDeptName());
        helper.setText(R.id.item_emp_sort_lint_sort_area_tv, model.getSortAreaCode());
        // getInsTime goes through formatUnixToString, the same formatter used for transport time
        // in the voyage list.
        helper.setText(R.id.item_emp_sort_lint_ins_time_tv, DateUtil.formatUnixToString(model.getInsTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the delete button is registered, so taps elsewhere on the row are not reported as
        // child clicks.
        helper.setItemChildClickListener(R.id.item_emp_sort_lint_delete_bt);
    }
}
