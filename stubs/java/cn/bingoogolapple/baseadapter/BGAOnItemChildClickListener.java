package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for BGABaseAdapter's BGAOnItemChildClickListener (library not served by any registry
 * here): told when a row's child view registered with setItemChildClickListener is clicked.
 */
public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
