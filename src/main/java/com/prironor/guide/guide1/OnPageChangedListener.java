/*
 * Callback that receives the new page number when the page changes.
 */
package com.prironor.guide.guide1;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
