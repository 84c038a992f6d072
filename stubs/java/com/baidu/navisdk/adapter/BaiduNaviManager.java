/*
 * Stand-in for the Baidu navigation SDK's manager (com.baidu.navisdk.adapter.BaiduNaviManager), an
 * outside service that no registry serves. There is no navigation engine on this device: init
 * reports initStart and then initFailed, and a route plan reports onRoutePlanFailed.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager instance = new BaiduNaviManager();

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    public void init(Activity activity, String sdcardDir, String appFolderName, NaviInitListener listener,
                     BNOuterTTSPlayerCallback ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        listener.initStart();
        listener.initFailed();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean isGPSNavi,
                                   RoutePlanListener listener) {
        listener.onRoutePlanFailed();
        return false;
    }
}
