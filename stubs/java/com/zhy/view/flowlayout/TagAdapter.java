package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for zhy flowlayout's TagAdapter (library not served by any registry here): the tags'
 * data; the subclass makes each tag's view (getView) and may restyle it when it is selected or
 * unselected. setSelectedList picks the tags that show as selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    /** The layout showing these tags, told when the selection is set from code. */
    TagFlowLayout mFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
        view.setSelected(true);
    }

    public void unSelected(int position, View view) {
        view.setSelected(false);
    }

    public void setSelectedList(int... poses) {
        mSelectedPositions.clear();
        for (int pos : poses) {
            mSelectedPositions.add(pos);
        }
        if (mFlowLayout != null) {
            mFlowLayout.setSelectedPositions(mSelectedPositions);
        }
    }

    Set<Integer> getSelectedPositions() {
        return mSelectedPositions;
    }
}
