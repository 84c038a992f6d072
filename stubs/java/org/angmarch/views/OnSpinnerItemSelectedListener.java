package org.angmarch.views;

import android.view.View;

/**
 * Stand-in for NiceSpinner's OnSpinnerItemSelectedListener (library not served by any registry
 * here): told when the user picks an item from a NiceSpinner's list.
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
