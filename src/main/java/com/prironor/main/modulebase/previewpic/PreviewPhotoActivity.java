/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent, starting at
 * a given index, with a "current/total" counter. initPresenter reads the extras, initView builds
 * the views and the adapter, and initEvent binds the pager and keeps the counter in step with page
 * changes. Tapping an image closes the screen through the adapter.
 */
package com.prironor.main.modulebase.previewpic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.R;

import java.text.MessageFormat;
import java.util.List;

/**
 * Registered with ARouter under this path, so callers open it by path and pass the extras that
 * initPresenter reads.
 */
@Route(path = "/base/PreviewPhotoActivity")
public class PreviewPhotoActivity extends BaseActivity {

    public static final String TAG = PreviewPhotoActivity.class.getSimpleName();

    private List<String> mUrls;
    private PreviewPhotoAdapter mAdapter;
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private int mPosition;


    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        // The start index arrives as a String extra and is parsed, so a missing or non-numeric
        // value makes parseInt throw NumberFormatException.
        mPosition = Integer.parseInt(intent.getStringExtra("currentPosition"));
        mUrls = intent.getStringArrayListExtra("urls");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_preview_photo;
    }

    @Override
    protected void initView() {
        // mImmersionBar may be null, so it is reset only when present, before fullScreen applies
        // this screen's own flags.
        if (mImmersionBar != null) {
            mImmersionBar.reset();
        }
        fullScreen(this);
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);
        mAdapter = new PreviewPhotoAdapter(mUrls, this);
    }

    @Override
    protected void initEvent() {
        // initData needs mViewPager, mTvImageCount and mAdapter to have been set by initView
        // already.
        initData();
    }

    private void initData() {
        mViewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page, with no scroll animation.
        mViewPager.setCurrentItem(mPosition, false);
        // The counter is one-based: index 2 with 5 URLs shows "3/5".
        mTvImageCount.setText(MessageFormat.format("{0}/{1}", mPosition + 1, mUrls.size()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPosition = position;
                mTvImageCount.setText(MessageFormat.format("{0}/{1}", mPosition + 1, mUrls.size()));
            }
        });
    }

    /**
     * On Lollipop and later, lays content under a transparent status bar in sticky immersive mode;
     * on KitKat it only sets a translucent status bar; earlier versions are left unchanged.
     */
    private void fullScreen(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                final Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}
