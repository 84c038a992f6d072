package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABaseAdapter's BGARecyclerViewAdapter (library not served by any registry here).
 * Holds the list of models, inflates one row of the item layout per model, gives each row a
 * BGAViewHolderHelper, lets the subclass register its clickable/checkable child views once per
 * row (setItemChildListener) and bind each model (fillData), and passes row clicks and child
 * events to the listeners with the model's position. The data methods change the list and notify
 * the RecyclerView; a header wrapper made by getHeaderAndFooterAdapter shows header views above
 * the rows.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.RowHolder> {
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected List<M> mData = new ArrayList<>();
    private final int mItemLayoutId;
    private BGAHeaderAndFooterAdapter mHeaderAndFooterAdapter;

    BGAOnRVItemClickListener mOnRVItemClickListener;
    BGAOnItemChildClickListener mOnItemChildClickListener;
    BGAOnItemChildLongClickListener mOnItemChildLongClickListener;
    BGAOnItemChildCheckedChangeListener mOnItemChildCheckedChangeListener;
    /** True while fillData runs, so that checked changes it makes reach no listener. */
    boolean mBinding;

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0);
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    /** Binds one model to its row. */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Registers the row's child views whose events reach the listeners; called once per row view. */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public int getItemViewType(int position) {
        return mItemLayoutId;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        final RowHolder holder = new RowHolder(this, itemView);
        itemView.setOnClickListener(v -> {
            int position = getPosition(holder);
            if (mOnRVItemClickListener != null && position >= 0) {
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
            }
        });
        setItemChildListener(holder.mHelper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        mBinding = true;
        try {
            fillData(holder.mHelper, position, getItem(position));
        } finally {
            mBinding = false;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The model position of a row, without the header rows above it; negative when it has none. */
    int getPosition(RowHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mHeaderAndFooterAdapter != null) {
            position -= mHeaderAndFooterAdapter.getHeadersCount();
        }
        return position;
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /** Replaces the list with the given one (the same list object, so later changes to it show). */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    /** Appends a page of models below the present ones. */
    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    /** Puts newModel in place of the row at position and redraws that row. */
    public void setItem(int position, M newModel) {
        mData.set(position, newModel);
        notifyItemChanged(position);
    }

    public void addFirstItem(M model) {
        mData.add(0, model);
        notifyItemInserted(0);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(M model) {
        int position = mData.indexOf(model);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(BGAOnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public void setOnItemChildCheckedChangeListener(BGAOnItemChildCheckedChangeListener listener) {
        mOnItemChildCheckedChangeListener = listener;
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().addHeaderView(headerView);
    }

    /** The adapter to give the RecyclerView when header views are used: headers, then these rows. */
    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return mHeaderAndFooterAdapter;
    }

    /** One row: its view and the helper that binds it. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper mHelper;

        RowHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
            super(itemView);
            mHelper = new BGAViewHolderHelper(adapter, this);
        }
    }
}
