package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for BGABaseAdapter's BGAOnRVItemClickListener (library not served by any registry
 * here): told when a whole row of a BGARecyclerViewAdapter is clicked.
 */
public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
