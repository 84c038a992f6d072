package com.prironor.main.core.util.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.R;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;

/**
 * 扫一扫：把读到的条码/二维码内容以 "SCAN_RESULT_DATA" 返回给 startActivityForResult 的调用方。
 * <p>
 * Stand-in for the camera scanner, which is a device: the code that the camera would read is the
 * text in the field (typed, or sent by a hardware scanner as keystrokes); the confirm button
 * returns it with RESULT_OK. Leaving with back returns RESULT_CANCELED.
 */
public class ScanActivity extends BaseActivity {

    private static final String SCAN_RESULT_DATA = "SCAN_RESULT_DATA";

    private EditText mResultEt;
    private Button mConfirmBtn;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.core_activity_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.core_util_scan_title));
        mResultEt = findViewById(R.id.core_scan_result_et);
        mConfirmBtn = findViewById(R.id.core_scan_confirm_btn);
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(v -> {
            String result = mResultEt.getText().toString().trim();
            if (result.isEmpty()) {
                ToastUtil.showToast(getString(R.string.core_util_scan_empty));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(SCAN_RESULT_DATA, result);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
