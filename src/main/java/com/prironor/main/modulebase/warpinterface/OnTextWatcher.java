/*
 * A TextWatcher that requires only onTextChanged.
 */
package com.prironor.main.modulebase.warpinterface;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnTextWatcher implements TextWatcher {
    /**
     * Subclasses may still override the before and after hooks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public abstract void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public void afterTextChanged(Editable s) {

    }
}
