/*
 * Captures a drawn signature in landscape and saves it as an image file. It then compresses the
 * file with Luban on an IO thread and uploads it through UploadUtil. The first URL that comes back
 * is put into the launching intent, which is returned with RESULT_OK. Layout lookup, orientation
 * and button wiring match the plain signature screen; only the commit path differs. The RxJava
 * subscription is registered in the inherited compositeDisposable.
 */
package com.prironor.tms.main.libsignature;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.LinePathView;
import com.prironor.main.modulebase.UploadUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * <b>Description: 签名上传</b><br>
 */
public class SignatureAndUpActivity extends BaseActivity implements View.OnClickListener {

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
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setToolbarTitle(getString(R.string.signature_title_name));
        mSignatureView = findViewById(R.id.signature_line_path_view);
        mCommitBt = findViewById(R.id.signature_commit_bt);
        mCleanBt = findViewById(R.id.signature_clean_bt);

        // The launching intent is kept because setResultUrl adds the uploaded URL to it and
        // returns it as the result data.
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
        if (v.getId() == R.id.signature_commit_bt) {
            // Commit does not close the screen by itself; only a successful upload callback
            // reaches setResultUrl and finishes.
            upSignature();
        } else if (v.getId() == R.id.signature_clean_bt) {
            mSignatureView.clear();
        }

    }

    /**
     * The bitmap is saved first so that getSignaturePath on the next lines names the file that
     * Luban loads.
     */
    private void upSignature(){
        SignatureBitmapUtil.saveSignatureBitmap(mSignatureView.getmBitmap());
        // Luban's load takes a list, so the single path goes into a one-element list; the
        // compressed output is a list too, and only its first upload URL is used.
        List<String> pathList = new ArrayList<>();
        pathList.add(SignatureBitmapUtil.getSignaturePath());
        // The first observeOn moves compression onto the IO scheduler, and the second brings the
        // error handler and the upload call back to the main thread. When compression fails, a
        // toast is shown and onErrorResumeNext turns the error into an empty stream, so nothing is
        // uploaded and the screen stays open.
        compositeDisposable.add(Flowable.just(pathList)
                .observeOn(Schedulers.io())
                .map(paths -> Luban.with(this)
                        .setTargetDir(FileOpenUtil.getLubanPath())
                        .load(paths)
                        .get())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
                    Log.e("Luban", throwable.getMessage());
                    ToastUtil.showToast("保存签名失败！");
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(lfiles -> UploadUtil.postMultiFile(lfiles, urls -> {
                    // A null or empty URL list counts as failure and leaves the activity open;
                    // otherwise only urls.get(0) is returned to the caller.
                    if (urls != null && urls.size() > 0) {
                        setResultUrl(urls.get(0));
                        ToastUtil.showToast("上传成功！");
                    }else{
                        ToastUtil.showToast("保存签名失败！");
                    }
                })));
    }

    /**
     * The extra key is the fully qualified class name of SignatureBitmapUtil, so the caller must
     * read the URL back with that same key.
     */
    private void setResultUrl(String url){
        mIntent.putExtra(SignatureBitmapUtil.class.getName(), url);
        setResult(RESULT_OK, mIntent);
        finish();
    }
}
