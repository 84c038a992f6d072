/*
 * Base for screens with no title bar, such as splash and login: isInitActionBar answers false.
 */
package com.prironor.main.core.ui;

import com.prironor.main.core.presenter.IBasePresenter;

/**
 * Activity 基类，没有标题栏（启动页、登录页）
 */
public abstract class BaseNoActionBarActivity<T extends IBasePresenter> extends BaseActivity<T> {

    @Override
    public boolean isInitActionBar() {
        return false;
    }
}
