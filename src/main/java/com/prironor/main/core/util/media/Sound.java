/*
 * Plays short audio cues through one SoundPool created in the constructor. Apart from
 * playSoundError(int) and playByScanType, each play method unloads the sample it loaded last time,
 * starts an asynchronous load, and installs a load-complete listener that calls play once the
 * sample is ready. The pool holds a single such listener, so each call replaces the one set before
 * it. The sample id fields are the shared state that later calls and callbacks read.
 * playByScanType turns a VoiceType key into a voice clip, a repeat count and a tip sound,
 * vibrating for non-success keys, then hands off to playSound.
 */
package com.prironor.main.core.util.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.prironor.main.core.R;

public class Sound {

  /**
   * Limited to two streams, which matches playSound starting its two samples together.
   */
  private SoundPool mSoundPool; // 声明一个SoundPool
  private Context mContext;
  /**
   * 0 means no success sample is loaded yet; success callbacks read this field when they fire, not
   * when they were installed.
   */
  private int mSourceId = 0;
  /**
   * mNoticeId and mTipId hold the two samples of the last playSound call so the next call can
   * unload them first.
   */
  private int mNoticeId = 0;
  private int mTipId = 0;
  /**
   * Shared by playSoundErrorDept and playSoundError(), so calling one unloads the sample the other
   * loaded.
   */
  private int mVoiceId = 0;

  public Sound(Context context) {
    this.mContext = context;
    // API 21 and up build the pool through builders, mapping the music stream to AudioAttributes;
    // older versions use the legacy constructor with the same stream count and type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      SoundPool.Builder builder = new SoundPool.Builder();
      builder.setMaxStreams(2);

      AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
      attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

      builder.setAudioAttributes(attrBuilder.build());
      mSoundPool = builder.build();
    } else {
      mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
    }
  }

  public void playSoundErrorDept() {
    // Unloading first keeps repeated calls from leaving one extra sample per call in the pool.
    if (mVoiceId != 0) {
      mSoundPool.unload(mVoiceId);
    }
    // 载入音频流，返回在池中的id
    final int voiceId = mSoundPool.load(this.mContext, R.raw.error, 1);
    mVoiceId = voiceId;
    // 设置音频加载监听,在里面调用音频播放的方法
    mSoundPool
        .setOnLoadCompleteListener(
            new SoundPool.OnLoadCompleteListener() {
              @Override
              public void onLoadComplete(SoundPool soundPool, int i, int status) {
                // Status 0 means the load succeeded; the callback plays the captured local id, so
                // a later change to mVoiceId does not redirect it.
                if (status == 0) {
                  //  第二、三个参数为左右声道音量  第四个参数为优先级
                  soundPool.play(voiceId, (float) 1.0, (float) 1.0, 1, 0, 1f);
                }
              }
            });
  }

  public void playSoundError() {
    if (mVoiceId != 0) {
      mSoundPool.unload(mVoiceId);
    }
    // 载入音频流，返回在池中的id
    final int voiceId = mSoundPool.load(this.mContext, R.raw.beep, 1);
    mVoiceId = voiceId;
    // 设置音频加载监听,在里面调用音频播放的方法
    mSoundPool
        .setOnLoadCompleteListener(
            new SoundPool.OnLoadCompleteListener() {
              @Override
              public void onLoadComplete(SoundPool soundPool, int i, int status) {
                if (status == 0) {
                  //  第二、三个参数为左右声道音量  第四个参数为优先级
                  soundPool.play(voiceId, (float) 1.0, (float) 1.0, 1, 0, 1f);
                }
              }
            });
  }

  /**
   * Loads nothing: it only installs a listener that, when the next load in this pool completes,
   * plays the sample held in mSourceId with loop extra repeats, e.g. loop 2 gives three plays.
   */
  public void playSoundError(final int loop) {
    // 设置音频加载监听,在里面调用音频播放的方法
    mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
      @Override
      public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        mSoundPool.play(mSourceId, 1, 1, 0, loop, 1);
      }
    });
  }

  public void playSoundSuccess() {
    if (mSourceId != 0) {
      mSoundPool.unload(mSourceId);
    }
    // 载入音频流，返回在池中的id
    mSourceId = mSoundPool.load(this.mContext, R.raw.success, 0);

    // 设置音频加载监听,在里面调用音频播放的方法
    mSoundPool
        .setOnLoadCompleteListener(
            new SoundPool.OnLoadCompleteListener() {
              @Override
              public void onLoadComplete(SoundPool soundPool, int i, int status) {
                // Plays without checking status, reading mSourceId at callback time.
                mSoundPool.play(mSourceId, (float) 1.0, (float) 1.0, 0, 0, 1f);
              }
            });
  }

  public void playSoundSuccess(final int loop) {
    if (mSourceId != 0) {
      mSoundPool.unload(mSourceId);
    }
    // 载入音频流，返回在池中的id
    mSourceId = mSoundPool.load(this.mContext, R.raw.success, 0);

    // 设置音频加载监听,在里面调用音频播放的方法
    mSoundPool
        .setOnLoadCompleteListener(
            new SoundPool.OnLoadCompleteListener() {
              @Override
              public void onLoadComplete(SoundPool soundPool, int i, int status) {

                mSoundPool.play(mSourceId, (float) 1.0, (float) 1.0, 0, loop, 1.0f);
              }
            });
  }

  /**
   * A null type throws NullPointerException at the switch; an unknown key falls to default and
   * keeps the success clip with no repeats.
   */
  public void playByScanType(String type) {
    int resId = R.raw.success;
    int resId2 = R.raw.success;
    int loop = 0;
    switch (type) {
      case VoiceType.LOAD_SUCCESS:
        resId = R.raw.load_success;
        resId2 = R.raw.success;
        break;
      case VoiceType.SING_SUCCESS:
        resId = R.raw.sign_success;
        resId2 = R.raw.success;
        break;
      case VoiceType.ORDER_CARGO:
        resId = R.raw.order_cargo;
        resId2 = R.raw.error;
        loop = 2;
        break;
      case VoiceType.ORDER_MORE:
        resId = R.raw.order_more;
        resId2 = R.raw.error;
        loop = 2;
        break;
      case VoiceType.RETURN_SCAN:
        resId = R.raw.return_scan;
        resId2 = R.raw.error;
        break;
      case VoiceType.RETURN_LOAD:
        resId = R.raw.return_load;
        resId2 = R.raw.error;
        break;
      case VoiceType.RETURN_SING:
        resId = R.raw.return_sign;
        resId2 = R.raw.error;
        break;
      case VoiceType.SCAN_ERROR:
        resId = R.raw.scan_error;
        resId2 = R.raw.error;
        break;
      case VoiceType.HAVE_ERROE_TO_DO:
        resId = R.raw.error_to_do;
        resId2 = R.raw.error;
        break;
      case VoiceType.SCAN_HD:
        resId = R.raw.scan_hd;
        resId2 = R.raw.success;
        break;
      case VoiceType.ERROR:
        resId = R.raw.error;
        resId2 = R.raw.error;
        break;
      default:
        break;
    }

    int tipResId;
    // Only the two success keys skip vibration and get the success tip; every other key, including
    // unknown ones, vibrates for 4000 ms and uses the error tip.
    if (!VoiceType.SING_SUCCESS.equals(type) && !VoiceType.LOAD_SUCCESS.equals(type)) {
      // 震动4秒
      VibratorUtil.Vibrate(mContext, 4000L);
      tipResId = R.raw.error;
    } else {
      tipResId = R.raw.success;
    }

    // E.g. ORDER_CARGO vibrates, then calls playSound(2, order_cargo, error): the voice clip plays
    // three times while the error tip plays once.
    this.playSound(loop, resId, tipResId);
  }

  /**
   * @param loop    : 次数
   * @param resId   : 要播放的语音资源id
   * @param resId2  : 要播放的语音资源id
   */
  public void playSound(final int loop, final int resId, final int resId2) {
    if (mNoticeId != 0) {
      mSoundPool.unload(mNoticeId);
    }
    if (mTipId != 0) {
      mSoundPool.unload(mTipId);
    }
    final int noticeId = mSoundPool.load(this.mContext, resId, 0);
    final int sourceId = mSoundPool.load(this.mContext, resId2, 0);
    mNoticeId = noticeId;
    mTipId = sourceId;
    // One flag per sample, set from the callback's sample id; it is an array because the anonymous
    // listener can only capture final locals.
    final boolean[] loaded = new boolean[2];

    // 设置音频加载监听,在里面调用音频播放的方法
    mSoundPool
        .setOnLoadCompleteListener(
            new SoundPool.OnLoadCompleteListener() {
              @Override
              public void onLoadComplete(SoundPool soundPool, int i, int status) {
                if (i == noticeId) {
                  loaded[0] = true;
                } else if (i == sourceId) {
                  loaded[1] = true;
                }
                // The two loads may finish in either order, so this waits until both ids have
                // reported, whatever their status.
                if (!loaded[0] || !loaded[1]) {
                  return;
                }
                // Both play calls start at once, so the clips overlap on the pool's two streams;
                // only the voice clip repeats.
                mSoundPool.play(noticeId, (float) 1.0, (float) 1.0, 0, loop, 1.0f);
                mSoundPool.play(sourceId, (float) 1.0, (float) 1.0, 0, 0, 1.0f);
              }
            });
  }
}
