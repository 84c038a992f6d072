/*
 * String keys that Sound.playByScanType switches on to pick a voice clip, a repeat count and a tip
 * sound.
 */
package com.prironor.main.core.util.media;

/** 播放声音的类型 */
public class VoiceType {
  public static final String LOAD_SUCCESS = "load_success";
  public static final String SING_SUCCESS = "sign_success";
  public static final String ORDER_CARGO = "order_cargo";
  public static final String ORDER_MORE = "order_more";
  public static final String RETURN_SCAN = "return_scan";
  public static final String RETURN_LOAD = "return_load";
  public static final String RETURN_SING = "return_sign";
  /**
   * Matched by exact string in a switch, so callers must pass these constants; this key's value is
   * error_scan, not scan_error.
   */
  public static final String SCAN_ERROR = "error_scan";
  public static final String HAVE_ERROE_TO_DO = "have_error_to_do";
  public static final String SCAN_HD = "scan_hd";
  public static final String ERROR = "error";
}
