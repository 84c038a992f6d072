/*
 * Callback pair that receives the Controller when shown and when removed.
 */
package com.prironor.guide.guide1;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
