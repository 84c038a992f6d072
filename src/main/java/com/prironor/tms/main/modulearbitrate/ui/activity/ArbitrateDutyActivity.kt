/*
 * Inflates the duty layout in onCreate and adds no other logic. It extends AppCompatActivity
 * directly rather than BaseActivity.
 */
package com.prironor.tms.main.modulearbitrate.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.prironor.tms.main.modulearbitrate.R

/**
 * 仲裁管理-》责任确定
 *
 */
class ArbitrateDutyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.arbitrate_activity_arbitrate_duty)
    }
}
