/*
 * A generic RecyclerView adapter whose subclasses supply only the row layout and the binding. Each
 * holder is inflated from getLayoutId and filled by bindData. On each bind, click and long-click
 * handlers are attached that forward the holder's current adapter position to the one registered
 * listener. Rows come from an internal list that notifyData or append extends and clear empties.
 * BaseViewHold caches child views by id, and its chainable setters read from that cache.
 */
package com.prironor.main.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：RecyclerView 通用适配器；子类给出条目布局 getLayoutId 并在 bindData 中填充数据，
 * 条目点击和长按交给 OnRecyclerItemClickListener
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHold> {

    protected Context mContext;
    /**
     * The adapter owns this list, and getList returns it live, so a caller that edits it directly
     * must trigger a refresh itself.
     */
    private List<T> mList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId();

    protected abstract void bindData(BaseViewHold holder, int position);

    @NonNull
    @Override
    public BaseViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets proper layout params, but it is not
        // attached, because RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new BaseViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHold holder, int position) {
        bindData(holder, position);
        // The position is read when the click happens rather than captured at bind time, so rows
        // shifted by later inserts report their current index; the value can be
        // RecyclerView.NO_POSITION while a layout is pending.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * 追加到列表末尾并刷新
     */
    public void notifyData(List<T> list) {
        // A null list adds nothing, but the list is still refreshed.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Append is an alias for notifyData and adds to the end.
     */
    public void append(List<T> list) {
        notifyData(list);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class BaseViewHold extends RecyclerView.ViewHolder {
        /**
         * The cache is keyed by view id; the first lookup uses findViewById and later lookups use
         * the cache.
         */
        private SparseArray<View> mViews = new SparseArray<>();

        public BaseViewHold(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        private <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            // A null result cannot be told apart from an id not yet cached, so an id missing from
            // the layout is searched again on each call.
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The caller's target type decides the cast; setText, for example, expects a TextView,
            // and a view of another type throws ClassCastException at the assignment.
            return (V) view;
        }

        public BaseViewHold setText(int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }

        public BaseViewHold setVisibility(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
            return this;
        }

        public BaseViewHold setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
            return this;
        }
    }
}
