/*
 * Empty view and presenter contract for the live track map.
 */
package com.prironor.main.libbaidumap.contract;

/**
 * 实时轨迹
 */
public interface TrackMapContract {

    interface View {

    }

    interface Presenter {

    }
}
