/*
 * Passes ArbitrateStatus.ARBITRATE_STATUS to Arrays.asList, which builds a fixed-size list backed
 * by its arguments.
 */
package com.prironor.tms.main.modulearbitrate;

import android.widget.EditText;

import com.prironor.main.modulebase.entity.dicts.ArbitrateStatus;

import java.util.Arrays;

public class Test {
    void dot(EditText text) {
        Arrays.asList(ArbitrateStatus.ARBITRATE_STATUS);
    }
}
