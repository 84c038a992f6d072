/*
 * Callback that receives an inflated view together with a Controller.
 */
package com.prironor.guide.guide1;

import android.view.View;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
