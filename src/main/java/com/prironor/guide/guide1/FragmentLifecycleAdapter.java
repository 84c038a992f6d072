/*
 * Empty implementation of FragmentLifecycle, so subclasses override only the lifecycle callbacks
 * they need.
 */
package com.prironor.guide.guide1;

public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }
}
