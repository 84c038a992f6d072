/*
 * Binds a list of ReportMenuBean items into a RecyclerView, drawing each item's icon and name into
 * one item layout.
 */
package com.prironor.main.modulereport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

public class ReportMenuAdapter extends BGARecyclerViewAdapter<ReportMenuBean> {

    public ReportMenuAdapter(RecyclerView recyclerView,int mLayoutResId) {
        super(recyclerView, mLayoutResId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportMenuBean model){
        helper.setImageResource(R.id.report_menu_child_icon_iv,model.getMenuChildIcon())
                .setText(R.id.report_menu_child_name_tv,model.getName());
    }

}
