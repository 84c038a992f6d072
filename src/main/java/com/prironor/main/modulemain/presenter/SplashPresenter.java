/*
 * Keeps the splash view passed to the constructor for the presenter contract, and getClient builds
 * a new OkHttpClient with default settings on each call.
 */
package com.prironor.main.modulemain.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulemain.contract.SplashContract;

import okhttp3.OkHttpClient;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {
    private final String TAG = SplashPresenter.class.getName();

    private SplashContract.View mView;
    private static boolean isOk = false;
    private static int mCount = 0;

    public SplashPresenter(SplashContract.View view) {
        mView = view;
    }

    @Override
    public void checkNetworkType() {
    }

    private static OkHttpClient getClient() {
        return new OkHttpClient().newBuilder().build();
    }
}
