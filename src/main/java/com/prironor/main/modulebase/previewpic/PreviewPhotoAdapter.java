/*
 * Supplies ViewPager pages, one ImageView per URL, loading each image through ImgLoader and
 * closing the hosting activity when a page is tapped.
 */
package com.prironor.main.modulebase.previewpic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.prironor.main.core.util.img.ImgLoader;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    public static final String TAG = PreviewPhotoAdapter.class.getSimpleName();
    private List<String> imageUrls;
    private AppCompatActivity activity;

    public PreviewPhotoAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built each time a page is instantiated; none is reused.
        String url = imageUrls.get(position);
        ImageView imageView = new ImageView(activity);
        ImgLoader.bindImg(this.activity, url, imageView);
        container.addView(imageView);
        imageView.setOnClickListener(v -> activity.finish());
        return imageView;
    }

    @Override
    public int getCount() {
        // A null URL list gives zero pages instead of throwing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so matching is a plain identity
        // test.
        return view == object;
    }
}
