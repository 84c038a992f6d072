/*
 * Stand-in for the Baidu navigation SDK's outside speech player
 * (com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback). The navigation stand-in never speaks.
 */
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
    int getTTSState();

    int playTTSText(String speech, int utteranceId);

    void phoneCalling();

    void phoneHangUp();

    void initTTSPlayer();

    void releaseTTSPlayer();

    void stopTTS();

    void resumeTTS();

    void pauseTTS();
}
