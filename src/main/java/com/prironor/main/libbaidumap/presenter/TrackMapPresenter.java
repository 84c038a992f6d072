package com.prironor.main.libbaidumap.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.libbaidumap.contract.TrackMapContract;

/**
 * Func: 实时轨迹
 */
public class TrackMapPresenter extends BasePresenter implements TrackMapContract.Presenter {
}
