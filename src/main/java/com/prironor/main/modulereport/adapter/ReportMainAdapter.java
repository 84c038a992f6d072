/*
 * Abstract RecyclerView adapter base that fixes the item type to ReportBean and leaves row binding
 * to subclasses. Both constructors only hand their arguments to the BGA base.
 */
package com.prironor.main.modulereport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.prironor.main.modulereport.entity.bean.ReportBean;

public abstract class ReportMainAdapter extends BGARecyclerViewAdapter<ReportBean> {

    public ReportMainAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public ReportMainAdapter(RecyclerView recyclerView,int mLayoutResId) {
        super(recyclerView,mLayoutResId);
    }

}
