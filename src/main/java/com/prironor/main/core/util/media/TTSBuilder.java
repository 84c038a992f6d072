/*
 * Contract for speaking text aloud and choosing the Voice used to speak it.
 */
package com.prironor.main.core.util.media;

import android.speech.tts.Voice;

public interface TTSBuilder {

  void speech(String text);

  void setVoice(Voice voice);
}
