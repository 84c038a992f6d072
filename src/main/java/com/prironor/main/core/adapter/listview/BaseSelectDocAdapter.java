/*
 * Backs a picker grid or list that shows the chosen items plus one trailing "add" cell while fewer
 * than selectMax items are held. getCount adds the extra slot, getItemViewType marks it, and
 * getItem returns null for it. getView inflates a single layout, reads a recycled view's holder
 * from its tag, and keeps the holder's position current. Subclasses supply setListeners, which
 * runs once per inflated view, and setViewData, which runs on every bind. The data list is shared
 * state that setData, update, add and append all mutate.
 */
package com.prironor.main.core.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectDocAdapter<T> extends BaseAdapter implements OnClickBack {

    /**
     * TYPE_CAMERA marks the trailing add slot and TYPE_PICTURE marks a data row, as chosen in
     * getItemViewType.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private List<T> mData = new ArrayList<T>();
    private int mLayoutId;
    private LayoutInflater mInflater;
    /**
     * Caps how many items leave room for the add slot: getCount shows it only while size is below
     * this.
     */
    private int selectMax = 9;

    public BaseSelectDocAdapter(Context context, List<T> data, int layoutId) {
        if (data != null) {
            // The caller's list is kept by reference, so later update, add and append calls change
            // that same list.
            this.mData = data;
        }
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<T> data) {
        this.mData = data;
        // Truncation keeps a subList view of the first selectMax entries: 12 items with a max of 9
        // leave a view of items 0 to 8, backed by the passed list.
        if (mData.size() > selectMax) {
            mData = mData.subList(0, selectMax);
        }
        notifyDataSetChanged();
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 根据数据源的多少来生成列表数量
     * 但需要注意的是,开发者可以自定义列表数量,不要被Adapter的名称所迷惑
     */
    @Override
    public int getCount() {
        // With 3 items and a max of 9 this gives 4 cells, the 4th being the add slot at position
        // 3. With 9 items it gives 9 cells and no add slot.
        if (getData().size() < selectMax) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 根据position返回相应的Item
     */
    @Override
    public T getItem(int position) {
        // The add slot at position size falls outside the range, so setViewData receives null data
        // for it.
        return position >= 0 && position < getData().size()
                ? mData.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (BaseViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(mLayoutId, parent, false);
            viewHolder = new BaseViewHolder(convertView, this);
            // Listeners are attached only when a view is first inflated and the view is then
            // reused, so handlers must read the position from the holder, which is updated below
            // on every bind.
            setListeners(viewHolder, convertView, position);
        }

        viewHolder.setPosition(position);
        setViewData(position, viewHolder, getItem(position));
        return convertView;
    }

    public void update(List<T> data) {
        if (data != null) {
            // Copying first lets update(getData()) work: without it the clear below would empty
            // the very list about to be re-added.
            data = new ArrayList<T>(data);
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T data) {
        if (data != null) {
            mData.add(data);
        }
        notifyDataSetChanged();
    }

    public void append(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 根据positon返回相应的id
     */
    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so the add slot's id is equal to the data size.
        return position;
    }

    /**
     * 设置相应的控件响应事件
     */
    protected abstract void setListeners(BaseViewHolder viewHolder, View itemView, int position);

    /**
     * 设置控件数据
     */
    protected abstract void setViewData(int position, BaseViewHolder viewHolder, T data);

    /**
     * 该图片是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Only the position just past the data matches, and getCount creates that position only
        // while size is below selectMax.
        int size = getData().size();
        return position == size;
    }
}
