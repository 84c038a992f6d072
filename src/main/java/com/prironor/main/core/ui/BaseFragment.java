/*
 * Base fragment with presenter binding and lazy loading. Subclasses create mPresenter in
 * initPresenter during onCreate, it is attached once the view exists, and loadFragment runs only
 * when initView reported success and the fragment is visible. Visibility comes from
 * setUserVisibleHint or onHiddenChanged, so loadFragment may run again each time the fragment is
 * shown. It also repeats the activity's model-based AutoSize choices.
 */
package com.prironor.main.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.util.MobileUtil;

import io.reactivex.disposables.CompositeDisposable;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<T extends IBasePresenter> extends Fragment implements IBaseView, CustomAdapt {

    /**
     * True only if initView returned true; it stays false until onViewCreated.
     */
    protected boolean mInitView;//是否完成初始化
    /**
     * Updated only by setUserVisibleHint; onHiddenChanged does not change it.
     */
    protected boolean mIsVisibility;//是否可见

    public T mPresenter; // 业务层 P

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // AndroidX Fragment inflates a view here only when a layout id was given to its
        // constructor. Otherwise it returns null and onViewCreated is not called, so subclasses
        // normally override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attached before initView, so initView can already use the presenter.
        if (mPresenter != null)
            mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
        mInitView = initView(view);//初始化界面
        // 初始化事件
        initEventAndData();
        // 可见,可以懒加载
        if (mInitView && mIsVisibility) {
            loadFragment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见时初始化参数
        if (getUserVisibleHint()) {
            mIsVisibility = true;//显示
            if (mInitView) {
                loadFragment();//显示后初始化数据
            }
        } else {
            mIsVisibility = false;//隐藏
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //可见时初始化参数
        if (!hidden) {
            if (mInitView) {
                loadFragment();//显示后初始化数据
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        if (null != compositeDisposable) {
            // clear(), unlike dispose(), leaves the container usable for later additions.
            compositeDisposable.clear();
        }
        BaseApplication.getRefWatcher(getActivity()).watch(this);
        DialogUtil.dismissDialog();
    }

    /**
     * 初始化 Presenter ,在 onViewCreated() 中会调用 mPresenter.attachView(this)
     * 绑定 View
     */

    protected abstract void initPresenter();

    /**
     * 初始化view
     *
     * @return 是否完成初始化
     */
    protected abstract boolean initView(View view);

    /**
     * 初始化事件
     */
    protected abstract void initEventAndData();

    /**
     * 懒加载数据
     */
    protected abstract void loadFragment();

    @Override
    public Context getContext() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void finishThis() {
    }

    @Override
    public boolean isBaseOnWidth() {
        String mobile = MobileUtil.getMobileModel();
        if (mobile.contains("thimfone")
                || "N5".equals(mobile) || "n5".equals(mobile) || "N5S".equals(mobile)) {
            return false;
        } else if (mobile.contains("simphone")) {
            return false;
        }
        return !MobileUtil.isPad(getContext());
    }

    @Override
    public float getSizeInDp() {
        String mobile = MobileUtil.getMobileModel();
        if (mobile.contains("thimfone")
                || "N5".equals(mobile) || "n5".equals(mobile) || "N5S".equals(mobile)) {
            return 540;
        } else if (mobile.contains("simphone")) {
            return 520f;
        } else if (MobileUtil.isPad(getContext())) {
            return 540f;
        }
        return 0;
    }
}
