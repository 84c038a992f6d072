package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for BGABaseAdapter's BGAOnItemChildLongClickListener (library not served by any
 * registry here): told when a row's child view registered with setItemChildLongClickListener is
 * long-pressed; returns whether the press was consumed.
 */
public interface BGAOnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
