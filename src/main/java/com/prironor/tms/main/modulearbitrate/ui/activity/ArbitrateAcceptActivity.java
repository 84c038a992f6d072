/*
 * Inflates the activity_arbitrate_accept layout as its content in onCreate and adds no other
 * behaviour to AppCompatActivity.
 */
package com.prironor.tms.main.modulearbitrate.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prironor.tms.main.modulearbitrate.R;

/**
 * <b>Description: 仲裁受理</b><br>
 */
public class ArbitrateAcceptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbitrate_accept);
    }
}
