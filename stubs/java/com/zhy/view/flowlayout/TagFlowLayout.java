package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for zhy flowlayout's TagFlowLayout (library not served by any registry here): a
 * FlowLayout of the adapter's tags in which one tag at a time is selected. Clicking a tag selects
 * it (or unselects it when it was selected), restyles the tags through the adapter and calls the
 * tag-click listener.
 */
public class TagFlowLayout extends FlowLayout {

    /** Told when a tag is clicked; returns whether the click was handled. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelectedPositions = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mFlowLayout = this;
        removeAllViews();
        mSelectedPositions.clear();
        mSelectedPositions.addAll(adapter.getSelectedPositions());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> onTagClicked(v, position));
            addView(tagView);
            if (mSelectedPositions.contains(i)) {
                adapter.onSelected(i, tagView);
            } else {
                adapter.unSelected(i, tagView);
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    private void onTagClicked(View tagView, int position) {
        Set<Integer> selected = new HashSet<>();
        if (!mSelectedPositions.contains(position)) {
            selected.add(position);
        }
        setSelectedPositions(selected);
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
    }

    /** Shows the given tags as selected and the others as not. */
    @SuppressWarnings("unchecked")
    void setSelectedPositions(Set<Integer> positions) {
        Set<Integer> selected = new HashSet<>(positions);
        for (int i = 0; i < getChildCount(); i++) {
            boolean wasSelected = mSelectedPositions.contains(i);
            boolean isSelected = selected.contains(i);
            if (isSelected && !wasSelected) {
                mTagAdapter.onSelected(i, getChildAt(i));
            } else if (!isSelected && wasSelected) {
                mTagAdapter.unSelected(i, getChildAt(i));
            }
        }
        mSelectedPositions.clear();
        mSelectedPositions.addAll(selected);
    }
}
