package com.prironor.guide.guide1;

/**
 * Options of one highlight. The guides shown here set none, so a highlight draws with the defaults
 * of its GuideLayout.
 */
public class HighlightOptions {
}
