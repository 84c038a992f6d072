/*
 * Contract giving presenters and observers a context and a way to close the screen.
 */
package com.prironor.main.core.ui;

import android.content.Context;

public interface IBaseView {
    /**
     * 获取context
     */
    Context getContext();

    /**
     * 关闭界面
     */
    void finishThis();
}
