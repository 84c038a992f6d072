/*
 * Lets the user draw a signature on a LinePathView in landscape, and then either clears the
 * drawing or saves its bitmap through SignatureBitmapUtil and closes with RESULT_OK and the
 * launching intent. initEvent uses the buttons that initView looks up, so it has to run after
 * initView. onClick is the single handler for both buttons and routes on the view id.
 */
package com.prironor.tms.main.libsignature;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.view.LinePathView;

public class SignatureActivity extends BaseActivity implements View.OnClickListener {

    private LinePathView      mSignatureView;
    private Button            mCommitBt;
    private Button            mCleanBt;
    private Intent            mIntent;

    @Override
    protected int initLayout() {
        return R.layout.signature_activity_signature;
    }

    @Override
    protected void initPresenter() {}

    @Override
    protected void initView() {
        // Landscape is requested only when the current request differs, so a screen already set to
        // landscape gets no second request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setToolbarTitle(getString(R.string.signature_title_name));
        mSignatureView = findViewById(R.id.signature_line_path_view);
        mCommitBt = findViewById(R.id.signature_commit_bt);
        mCleanBt = findViewById(R.id.signature_clean_bt);

        // The launching intent is kept so that the same object can be handed back as the result
        // data on commit; with no intent, finish is requested.
        mIntent = getIntent();
        if (mIntent == null) finish();
    }

    @Override
    protected void initEvent() {
        mCommitBt.setOnClickListener(this);
        mCleanBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The bitmap is saved before the result is set and the activity is closed.
        if (v.getId() == R.id.signature_commit_bt) {
            SignatureBitmapUtil.saveSignatureBitmap(mSignatureView.getmBitmap());
            setResult(RESULT_OK, mIntent);
            finish();
        } else if (v.getId() == R.id.signature_clean_bt) {
            // Clearing only wipes the drawn path, and the activity stays open for a new signature.
            mSignatureView.clear();
        }

    }
}
