/*
 * Stores selection outside the items, as a sparse set of row positions. switchSelectedState flips
 * one row and redraws it. The wrapped checked-change listener first brings the stored state in
 * line with the checkbox, then calls the host's listener. While that call runs, mCheckedPosition
 * stops the host from flipping the same row a second time. Select-all, clear and the query methods
 * all read the sparse keys, which stay in ascending order.
 */
package com.prironor.main.core.adapter;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：可多选的列表适配器，选中状态按 position 记在适配器中（不写入条目），
 * 子类在 fillData 中用 isSelected(position) 设置勾选框。
 * setData、addMoreData 不清除选中状态，需要时调用 clearSelectedState。
 * 行内勾选框改变时，该行的选中状态先跟随勾选框，再通知监听者。
 */
public abstract class BaseSelectRecyclerAdapter<M> extends BGARecyclerViewAdapter<M> {

    /**
     * Only true entries are kept, because deselecting deletes the key, so size() equals the number
     * of selected rows.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    /**
     * 正在通知监听者的勾选框所在行；监听者对该行调用 switchSelectedState 时已跟随勾选框，不再切换
     */
    private int mCheckedPosition = -1;

    public BaseSelectRecyclerAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    public boolean isSelected(int position) {
        return mSelectedPositions.get(position, false);
    }

    /**
     * 切换一行的选中状态并刷新该行
     */
    public void switchSelectedState(int position) {
        // For example, ticking the checkbox on row 3 stores row 3 as selected; if the listener
        // then calls switchSelectedState(3), this return leaves the row selected instead of
        // undoing the tick.
        if (position == mCheckedPosition) {
            return;
        }
        if (isSelected(position)) {
            mSelectedPositions.delete(position);
        } else {
            mSelectedPositions.put(position, true);
        }
        notifyItemChanged(position);
    }

    @Override
    public void setOnItemChildCheckedChangeListener(BGAOnItemChildCheckedChangeListener listener) {
        // A null listener is passed straight through, which clears it in the base adapter.
        super.setOnItemChildCheckedChangeListener(listener == null ? null : (parent, childView, position, isChecked) -> {
            if (isSelected(position) != isChecked) {
                switchSelectedState(position);
            }
            mCheckedPosition = position;
            listener.onItemChildCheckedChanged(parent, childView, position, isChecked);
            mCheckedPosition = -1;
        });
    }

    public void selectAllItems() {
        // Every current row from 0 to getItemCount() - 1 is marked, then the whole list is
        // redrawn.
        for (int i = 0; i < getItemCount(); i++) {
            mSelectedPositions.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void clearSelectedState() {
        mSelectedPositions.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return mSelectedPositions.size();
    }

    /**
     * 选中行的 position，从小到大；与 getSelectedItemList 的顺序一一对应
     */
    public List<Integer> getSelectedItemPosition() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            positions.add(mSelectedPositions.keyAt(i));
        }
        return positions;
    }

    public List<M> getSelectedItemList() {
        List<M> items = new ArrayList<>();
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            // Keys come back in ascending order, so items line up index for index with
            // getSelectedItemPosition.
            items.add(getItem(mSelectedPositions.keyAt(i)));
        }
        return items;
    }
}
