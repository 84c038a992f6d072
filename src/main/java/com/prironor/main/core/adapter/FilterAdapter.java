/*
 * An ArrayAdapter whose filter always publishes the full list given to the constructor and ignores
 * the typed text. The filter is created once and reused. Publishing clears the adapter's rows and
 * then adds the stored items back.
 */
package com.prironor.main.core.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自动补全框的适配器。列表在传入前已按输入内容查好（编号、拼音码或名称），
 * 所以过滤时不再按输入文字筛选，始终显示传入的全部条目。
 * ArrayAdapter 自带的过滤只保留以输入文字开头的条目，会把按拼音码查到的名称滤掉。
 */
public class FilterAdapter extends ArrayAdapter<String> {

    private final List<String> mItems;
    private Filter mFilter;

    public FilterAdapter(Context context, int resource, List<String> items) {
        // The adapter and mItems hold separate copies; if they shared one list, clear() in
        // publishResults would empty mItems before addAll, and nothing would be shown.
        super(context, resource, new ArrayList<>(items));
        mItems = new ArrayList<>(items);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // The constraint is ignored, so a null or empty input gives the same full
                    // list.
                    results.values = mItems;
                    results.count = mItems.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    clear();
                    addAll((List<String>) results.values);
                    // An empty list invalidates the views rather than refreshing them.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return mFilter;
    }
}
