/*
 * Starts the Baidu navigation engine, plans a route between two BdLocation points and opens
 * NaviActivity when guidance can begin. initNavi sets up the engine on the BaiduNaviManager
 * singleton that routePlanToNavi then drives. On success it reports to the callback and then
 * applies default settings in initSetting. Voice playback status reaches ttsHandler on the main
 * looper, which forwards start and end to ttsPlayStateListener, whose methods only log.
 */
package com.prironor.main.libbaidumap.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.prironor.main.core.util.log.FileUtil;
import com.prironor.main.libbaidumap.api.Callback;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.ui.NaviActivity;

import java.util.ArrayList;
import java.util.List;

public class NaviSetting {

    private static final String TAG = NaviSetting.class.getName();

    /**
     * Bundle keys for the planned start and end nodes handed to NaviActivity, which must read them
     * with the same keys.
     */
    public static final String START_NAVI = "startNavi";

    public static final String END_NAVI = "endNavi";

    /**
     * 初始化导航
     * @param activity 上下文
     */
    public static void initNavi(Activity activity, String packName, final Callback<Boolean> callback) {
        // ttsHandler and ttsPlayStateListener are static fields set when the class loads, so they
        // already exist when they are passed in here.
        BaiduNaviManager.getInstance().init(activity, FileUtil.getSdcardDir(),
                packName,
                new BaiduNaviManager.NaviInitListener() {
                    @Override
                    public void onAuthResult(int i, String s) {
                        // The auth result is only logged; neither success nor failure reaches the
                        // callback from here.
                        Log.i("baidu", "---status:" + s);
                    }

                    @Override
                    public void initSuccess() {
                        Log.i(TAG, "百度导航引擎初始化成功");
                        // The callback runs before initSetting, so code in onSuccess runs before
                        // these defaults are applied.
                        callback.onSuccess(true);
                        initSetting();
                    }

                    @Override
                    public void initStart() {
                        Log.i(TAG, "百度导航引擎初始化开始");
                    }

                    @Override
                    public void initFailed() {
                        // The only failure path that reaches the callback; no settings are
                        // applied.
                        callback.onError("百度导航引擎初始化失败");
                    }
        }, null, ttsHandler, ttsPlayStateListener);
    }

    public static void routePlanToNavi(final Activity activity, BdLocation startLocation, BdLocation endLocation) {
        // Longitude is passed before latitude here, the reverse of the log lines below, and both
        // points are declared BD09LL, matching the "bd09ll" coordinate type set in LocationUtil.
        final BNRoutePlanNode startNode = new BNRoutePlanNode(startLocation.getLongitude(),
                startLocation.getLatitude(), startLocation.getAddress(),
                null, BNRoutePlanNode.CoordinateType.BD09LL);
        final BNRoutePlanNode endNode = new BNRoutePlanNode(endLocation.getLongitude(),
                endLocation.getLatitude(), endLocation.getAddress(),
                null, BNRoutePlanNode.CoordinateType.BD09LL);

        // The list order puts the start node first and the end node last.
        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(startNode);
        list.add(endNode);
        Log.i(TAG, "---start:" + startLocation.getLatitude() + "---" + startLocation.getLongitude()+ "---" + startLocation.getAddress());
        Log.i(TAG, "---end:" + endLocation.getLatitude() + "---" + endLocation.getLongitude()+ "---" + endLocation.getAddress());
        // The nodes are final so onJumpToNavigator can put them into the bundle; a planning
        // failure only shows a toast.
        BaiduNaviManager.getInstance().launchNavigator(activity,
                list, 1, true, new BaiduNaviManager.RoutePlanListener() {
                    @Override
                    public void onJumpToNavigator() {
                        // Calling startActivity on the Activity itself means no new-task flag is
                        // needed.
                        Intent intent = new Intent(activity.getBaseContext(), NaviActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(START_NAVI, startNode);
                        bundle.putSerializable(END_NAVI, endNode);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onRoutePlanFailed() {
                        Toast.makeText(activity.getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Receives TTS start and end events from ttsHandler; both callbacks only log.
     */
    private static BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playStart() {
            Log.i(TAG, "ttsPlayStateListener  playStart ");
        }

        @Override
        public void playEnd() {
            Log.i(TAG, "ttsPlayStateListener  playEnd ");
        }
    };

    /**
     * Every method only logs, and playTTSText and getTTSState return the fixed value 1.
     */
    private static BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {
        @Override
        public void stopTTS() {
            Log.e(TAG, "stopTTS");
        }

        @Override
        public void resumeTTS() {
            Log.e(TAG, "resumeTTS");
        }

        @Override
        public void releaseTTSPlayer() {
            Log.e(TAG, "releaseTTSPlayer");
        }

        @Override
        public int playTTSText(String speech, int utteranceId) {
            Log.e(TAG, "playTTSText_" + speech + "_" + utteranceId);
            return 1;
        }

        @Override
        public void phoneHangUp() {
            Log.e(TAG, "phoneHangUp");
        }

        @Override
        public void phoneCalling() {
            Log.e(TAG, "phoneCalling");
        }

        @Override
        public void pauseTTS() {
            Log.e(TAG, "pauseTTS");
        }

        @Override
        public void initTTSPlayer() {
            Log.e(TAG, "initTTSPlayer");
        }

        @Override
        public int getTTSState() {
            Log.e(TAG, "getTTSState");
            return 1;
        }
    };

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts the
     * message; codes other than 1 and 2 reach default and are dropped.
     */
    private static Handler ttsHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                // TTS 播报开始
                case 1: {
                    ttsPlayStateListener.playStart();
                    Log.i(TAG, "--- ttsHandler TTS start");
                    break;
                }
                // TTS 播报结束
                case 2: {
                    ttsPlayStateListener.playEnd();
                    Log.i(TAG, "---ttsHandler TTS end");
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs from initSuccess, once per successful engine start.
     */
    private static void initSetting(){
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }
}
