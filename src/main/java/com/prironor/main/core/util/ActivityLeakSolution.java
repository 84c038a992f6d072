package com.prironor.main.core.util;

/**
 * The InputMethodManager leak fix that BaseActivity calls under this name. It is the fix that
 * CleanLeakUtil holds, so this class takes it from there instead of repeating it.
 */
public class ActivityLeakSolution extends CleanLeakUtil {
}
