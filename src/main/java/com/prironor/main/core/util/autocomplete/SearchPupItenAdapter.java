/*
 * Filters an ArrayAdapter's list against typed text, keeping the full list aside so each search
 * starts from every item again. The Filter is built once and reused; matching uses each item's
 * toString() in lower case.
 */
package com.prironor.main.core.util.autocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 输入联想的下拉列表：显示 toString() 中含有所输入文字（不分大小写）的项，
 * 选中后 getItemAtPosition 取回原对象
 */
public class SearchPupItenAdapter<T> extends ArrayAdapter<T> {

    /**
     * The full list, searched on every filter pass, so deleting typed text brings items back.
     */
    private final List<T> mAllItems;
    private Filter mFilter;

    public SearchPupItenAdapter(Context context, int resource, List<T> objects) {
        // The adapter works on its own copy, so filtering never changes the caller's list.
        super(context, resource, new ArrayList<>(objects));
        mAllItems = new ArrayList<>(objects);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> matched = new ArrayList<>();
                    // A null constraint becomes "", which every item contains, so all items show.
                    String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                    for (T item : mAllItems) {
                        // Locale.ROOT avoids locale-specific case rules; String.valueOf turns a
                        // null item into "null".
                        if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(key)) {
                            matched.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Stops clear() and addAll() from each notifying, so the list updates once
                    // below.
                    setNotifyOnChange(false);
                    clear();
                    addAll((List<T>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
