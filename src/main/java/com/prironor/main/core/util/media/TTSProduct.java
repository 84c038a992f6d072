package com.prironor.main.core.util.media;

/** 内置TTS产品 */
public class TTSProduct {
}
