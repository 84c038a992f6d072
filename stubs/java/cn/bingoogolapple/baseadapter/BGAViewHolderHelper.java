/*
 * One helper per row. getView caches findViewById results in a SparseArray, and the setters bind
 * through that cache and return this for chaining. The helper is also the click, long-click and
 * checked-change listener of the child views the adapter registers. It forwards each event to the
 * adapter's listener with the header-adjusted position, and drops checked changes made while
 * fillData runs.
 */
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for BGABaseAdapter's BGAViewHolderHelper (library not served by any registry here).
 * One per row: finds the row's views by id (cached), sets their text, colour, image, visibility
 * and checked state, and routes clicks, long presses and checked changes of the child views that
 * the adapter registers to the adapter's listeners with the row's current position.
 */
public class BGAViewHolderHelper implements View.OnClickListener, View.OnLongClickListener,
        CompoundButton.OnCheckedChangeListener {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final BGARecyclerViewAdapter.RowHolder mHolder;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, BGARecyclerViewAdapter.RowHolder holder) {
        mAdapter = adapter;
        mHolder = holder;
    }

    public View getConvertView() {
        return mHolder.itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mHolder.itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public BGAViewHolderHelper setTextColorRes(int viewId, int colorResId) {
        setTextColor(viewId, ContextCompat.getColor(mHolder.itemView.getContext(), colorResId));
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        Checkable checkable = getView(viewId);
        checkable.setChecked(checked);
        return this;
    }

    public BGAViewHolderHelper setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
        return this;
    }

    public BGAViewHolderHelper setItemChildLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(this);
        return this;
    }

    public BGAViewHolderHelper setItemChildCheckedChangeListener(int viewId) {
        CompoundButton button = getView(viewId);
        button.setOnCheckedChangeListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        int position = mAdapter.getPosition(mHolder);
        if (mAdapter.mOnItemChildClickListener != null && position >= 0) {
            mAdapter.mOnItemChildClickListener.onItemChildClick(mAdapter.mRecyclerView, v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = mAdapter.getPosition(mHolder);
        if (mAdapter.mOnItemChildLongClickListener != null && position >= 0) {
            return mAdapter.mOnItemChildLongClickListener.onItemChildLongClick(mAdapter.mRecyclerView, v, position);
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made while a row is being bound come from fillData, not from the user.
        int position = mAdapter.getPosition(mHolder);
        if (mAdapter.mOnItemChildCheckedChangeListener != null && !mAdapter.mBinding && position >= 0) {
            mAdapter.mOnItemChildCheckedChangeListener.onItemChildCheckedChanged(mAdapter.mRecyclerView, buttonView,
                    position, isChecked);
        }
    }
}
