/*
 * Holds one static TextToSpeech engine shared by all callers; clear stops speech, shuts the engine
 * down and nulls the field.
 */
package com.prironor.main.core.util.media;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class TTSUtil {

  private static TextToSpeech textToSpeech;

  public static void speak(final Context context, final String content) {
  }

  public static void clear() {
    if (textToSpeech != null) {
      textToSpeech.stop();
      textToSpeech.shutdown();
      textToSpeech = null;
    }
  }
}
