package cn.bingoogolapple.baseadapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Stand-in for BGABaseAdapter's BGAOnItemChildCheckedChangeListener (library not served by any
 * registry here): told when the user checks or unchecks a row's child view registered with
 * setItemChildCheckedChangeListener.
 */
public interface BGAOnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
