/*
 * A self-contained image carousel: it inflates base_banner, feeds a ViewPager through
 * BannerAdapter and draws one navigation dot per image underneath. The pager is given an
 * effectively endless page count and starts far from page zero, so page positions are mapped back
 * to images with position % image count, both in the adapter and in the dot listener.
 * Auto-scrolling is a self-reposting Runnable on this view's message queue: start posts it, each
 * run advances one page and posts itself again, and stop or destroy removes it. Three built-in
 * images are shown until setImageIds supplies others.
 */
package com.prironor.main.modulebase.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.view.viewpager.adapter.BannerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SimpleBanner extends FrameLayout {
    /**
     * Keeps the dots in sync with the selected page.
     */
    private BannerOnPageChangeCallback mPageChangeCallback;
    /**
     * Created once in init; start, stop and the task itself all post or remove this same instance,
     * so removeCallbacks can find it.
     */
    private AutoLoopTask mLoopTask;
    private Context mContext;
    private BannerAdapter mBannerAdapter;
    private ViewPager mViewPager;
    private LinearLayout mDotLinerLa;
    private List<Integer> imageIds;
    /**
     * No setter is shown, so this stays true; when false, start and stop do nothing.
     */
    private boolean mIsAutoLoop = true;
    /**
     * Milliseconds between automatic page advances, used for the first post and for every repost.
     */
    private long mDelayTime = 3000;

    public SimpleBanner(@NonNull Context context) {
        this(context,null);
    }

    public SimpleBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SimpleBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init(){
        // Inflating with this as root attaches the layout, so the later findViewById on this view
        // also finds the dot container.
        View bannerView = inflate(mContext, R.layout.base_banner, this);
        mLoopTask = new AutoLoopTask(this);
        mViewPager = bannerView.findViewById(R.id.banner_viewpager);
        mPageChangeCallback = new BannerOnPageChangeCallback();
        // The listener is attached before initAdapter, so the page jump made there already goes
        // through it.
        mViewPager.setOnPageChangeListener(mPageChangeCallback);
        mDotLinerLa = findViewById(R.id.banner_dot_la);
        imageIds = new ArrayList<>();
        imageIds.add(R.mipmap.base_banner01);
        imageIds.add(R.mipmap.base_banner02);
        imageIds.add(R.mipmap.base_banner03);
        initAdapter();
    }

    private void initAdapter(){
        initSelectDot();
        mBannerAdapter = new BannerAdapter(mContext,imageIds);
        mViewPager.setAdapter(mBannerAdapter);
        // Starting in the middle of the huge page range lets the user swipe backwards as well.
        // With three images this is 3 × 1024 = 3072, and 3072 % 3 = 0, so the first image is
        // shown.
        mViewPager.setCurrentItem(imageIds.size() * 1024);
        // Restarts the loop, so calling setImageIds also resets the delay.
        start();
    }

    /**
     * 初始化导航点
     */
    private void initSelectDot(){
        // Rebuilds the dots from scratch, one per image, so the dot count matches imageIds.size(),
        // which onPageSelected relies on.
        if(imageIds !=null){
            mDotLinerLa.removeAllViews();
            for(int i=0;i<imageIds.size();i++){
                //创建View作为导航点
                View dotView = new View(mContext);
                dotView.setBackgroundResource(R.drawable.base_view_pager_dot_selector);
                // Sizes and margins are raw pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10,10);
                // The first dot starts disabled and the rest enabled, matching page 0;
                // onPageSelected keeps the same rule, with the current page's dot disabled.
                dotView.setEnabled(false);
                if(i!=0){
                    params.leftMargin = 20;
                    dotView.setEnabled(true);
                }
                mDotLinerLa.addView(dotView,params);
            }
        }
    }

    public void setImageIds(List<Integer> images){
        // Null or empty lists are ignored, which keeps BannerAdapter from taking a modulo by zero.
        if(images!=null && images.size()>0){
            imageIds = images;
            initAdapter();
        }
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        mViewPager.setCurrentItem(position, smoothScroll);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public int getItemCount() {
        // BannerAdapter always reports Integer.MAX_VALUE, so this is 0 only while no adapter is
        // set, for example after destroy.
        return mBannerAdapter == null ? 0 : mBannerAdapter.getCount();
    }

    public SimpleBanner start() {
        if (mIsAutoLoop) {
            // Removing any pending run first means repeated start calls never queue two loop
            // tasks.
            stop();
            postDelayed(mLoopTask, mDelayTime);
        }
        return this;
    }

    public SimpleBanner stop() {
        if (mIsAutoLoop) {
            removeCallbacks(mLoopTask);
        }
        return this;
    }

    static class AutoLoopTask implements Runnable {
        /**
         * A weak reference lets a pending post avoid keeping the banner alive; once it is
         * collected, run does nothing and the loop ends.
         */
        private final WeakReference<SimpleBanner> reference;

        AutoLoopTask(SimpleBanner simpleBanner) {
            this.reference = new WeakReference<>(simpleBanner);
        }

        @Override
        public void run() {
            SimpleBanner simpleBanner = reference.get();
            if (simpleBanner != null && simpleBanner.mIsAutoLoop) {
                if (simpleBanner.getItemCount() == 0) {
                    return;
                }
                int next = simpleBanner.getCurrentItem() + 1;
                // Uses the smooth-scroll overload. Because positions only grow and the count is
                // Integer.MAX_VALUE, wrapping is handled by the modulo, not by resetting the
                // position.
                simpleBanner.setCurrentItem(next);
                // Reposting after each step keeps the loop going until stop or destroy removes the
                // callback.
                simpleBanner.postDelayed(simpleBanner.mLoopTask, simpleBanner.mDelayTime);
            }
        }
    }

    class BannerOnPageChangeCallback implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for(int i = 0;i<imageIds.size();i++){
                // For position 3073 with three images, 3073 % 3 = 1, so only dot 1 is disabled and
                // the others are enabled.
                mDotLinerLa.getChildAt(i).setEnabled(i !=position % imageIds.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public void destroy() {
        // Cancels any pending loop step before the fields it uses are cleared.
        removeCallbacks(mLoopTask);
        mPageChangeCallback = null;
        mLoopTask = null;
        mBannerAdapter = null;
        mViewPager = null;
    }
}
