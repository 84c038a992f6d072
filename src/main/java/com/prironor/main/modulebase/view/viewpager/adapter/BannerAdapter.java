/*
 * A ViewPager adapter that repeats a list of drawable resource ids endlessly: it reports
 * Integer.MAX_VALUE pages and maps each page to an image by modulo, creating a fresh full-size
 * ImageView for each page.
 */
package com.prironor.main.modulebase.view.viewpager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<Integer> imageViewList;
    private Context mContext;

    public BannerAdapter(Context context, List<Integer> images) {
        this.imageViewList = images;
        this.mContext = context;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The list must not be empty, or this divides by zero. For example, page 3074 with three
        // images uses index 2.
        int index = position % imageViewList.size();
        ImageView image = new ImageView(mContext);
        image.setImageResource(imageViewList.get(index));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are plain ImageViews, so destroying one just detaches it from the pager.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The ImageView returned by instantiateItem is itself the page key.
        return view == object;
    }
}
