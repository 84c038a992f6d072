package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), which no registry here serves.
 * A screen implements it to tell on which side (width or height) and at what size in dp its
 * layout was designed. Only the two members that core.ui.BaseActivity and BaseFragment implement.
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
