/*
 * An activity that only shows the transfer_activity_main layout.
 */
package com.prironor.main.modulecontainertransfer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TransferMainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_activity_main);
	}
}
