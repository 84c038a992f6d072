/*
 * Caches the child views of one list row by id, so findViewById runs once per id per row. The
 * holder stores itself in the row view's tag, and MyBaseAdapter reads it back when a row is
 * recycled.
 */
package com.prironor.main.libbaidumap.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Func: 列表行的控件缓存，随行视图保存在其 tag 中
 */
public class BaseViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    BaseViewHolder(View convertView) {
        this.mConvertView = convertView;
        // The tag is what lets the adapter get the holder back from a recycled convertView.
        convertView.setTag(this);
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id absent from the row yields null, and setTextView would then throw, so the id
            // must exist in the row layout.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the view's real type, or a
        // ClassCastException occurs at the assignment.
        return (V) view;
    }

    /**
     * 设置文本
     */
    public BaseViewHolder setTextView(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        // Returns this so several setters can be chained.
        return this;
    }
}
