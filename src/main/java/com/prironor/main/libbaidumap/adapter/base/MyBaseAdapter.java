/*
 * A generic ListView adapter over a caller-supplied list. getView inflates layoutId for new rows
 * and otherwise reuses the BaseViewHolder stored in a recycled row's tag, then passes the holder
 * and item to the subclass's setConvert. A null list counts as empty.
 */
package com.prironor.main.libbaidumap.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Func: ListView 通用适配器，每行用 layoutId 填充，由子类在 setConvert 中绑定数据
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mDatas;

    public MyBaseAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // The list is kept by reference, so changes the caller makes show after
        // notifyDataSetChanged.
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView must come from this adapter, since its tag is cast to
        // BaseViewHolder; inflating with attachToRoot false applies the parent's layout params
        // without adding the row.
        BaseViewHolder helper = convertView == null
                ? new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false))
                : (BaseViewHolder) convertView.getTag();
        setConvert(helper, getItem(position));
        return helper.getConvertView();
    }

    /**
     * 绑定一行数据
     */
    public abstract void setConvert(BaseViewHolder helper, T item);
}
