/*
 * Counts and collects selected rows by walking getData and reading each item's own isSelect flag.
 * Nothing is cached, so every call scans the whole list and reflects the flags as they are at that
 * moment.
 */
package com.prironor.main.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 描述：可多选的列表适配器，选中状态记在条目自身（BaseSelectBean.isSelect），
 * 宿主改变条目的选中状态后刷新对应行
 */
public abstract class BaseSelectRecyclerViewAdapter<M extends BaseSelectBean> extends BGARecyclerViewAdapter<M> {

    public BaseSelectRecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    public int getSelectCount() {
        int count = 0;
        // This is a full pass over the data on each call, so an empty list gives 0.
        for (M model : getData()) {
            if (model.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 选中的条目，按列表顺序；ArrayList 可直接作为 Serializable 放入 Intent
     */
    public ArrayList<M> getSelectList() {
        ArrayList<M> selectList = new ArrayList<>();
        for (M model : getData()) {
            if (model.isSelect()) {
                selectList.add(model);
            }
        }
        return selectList;
    }
}
