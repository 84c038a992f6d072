/*
 * Callbacks for fragment lifecycle events: start, stop, view destruction and destruction.
 */
package com.prironor.guide.guide1;

public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
