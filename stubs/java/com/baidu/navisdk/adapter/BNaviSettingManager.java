/*
 * Stand-in for the Baidu navigation SDK's settings (com.baidu.navisdk.adapter.BNaviSettingManager):
 * it keeps the settings made; there is no navigation engine to apply them.
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {
    private static int showTotalRoadConditionBar;
    private static int voiceMode;
    private static int realRoadCondition;
    private static Bundle naviSdkParam;

    public static void setShowTotalRoadConditionBar(int mode) {
        showTotalRoadConditionBar = mode;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static void setRealRoadCondition(int mode) {
        realRoadCondition = mode;
    }

    public static void setNaviSdkParam(Bundle bundle) {
        naviSdkParam = bundle;
    }
}
