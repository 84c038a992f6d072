/*
 * Shows a grid of image cells for a list of ImageModel. When editing is allowed and fewer than
 * selectMax images are held, an add cell follows them and opens the picker. getItemCount decides
 * whether the add cell exists, and onBindViewHolder tells it apart by a position equal to
 * data.size(). The delete listener keeps the count in step by removing a row and re-inserting the
 * add cell when the list drops below the limit. Tapping an image opens a preview of every URL, and
 * getUploadImageUrlList turns the list back into server-relative paths.
 */
package com.prironor.main.modulebase.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Activity mActivity;
    private List<ImageModel> data;
    /**
     * Upper bound on images. It also caps the picker, which is asked for selectMax minus the
     * current count, e.g. 9 - 3 = 6.
     */
    private int selectMax = 9;
    /**
     * Passed to the picker so its result can be matched; it stays 0 unless the two-argument
     * constructor sets it.
     */
    private int mRequestCode = 0;
    /**
     * Off by default, so neither the add cell nor the delete marks appear until
     * setAllowEdit(true).
     */
    private boolean allowEdit = false;

    public ImageAdapter(Activity activity) {
        this.mActivity = activity;
        data = new ArrayList<>();
    }

    /**
     * @param requestCode 选择图片时使用的请求码
     */
    public ImageAdapter(Activity activity, int requestCode) {
        this.mActivity = activity;
        this.mRequestCode = requestCode;
        data = new ArrayList<>();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.base_item_image, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photoIv;
        ImageView deleteIv;

        ViewHolder(View itemView) {
            super(itemView);
            photoIv = itemView.findViewById(R.id.base_item_image_photo_iv);
            deleteIv = itemView.findViewById(R.id.base_item_image_delete_iv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        if (pos == data.size()) {
            // 添加按钮
            viewHolder.photoIv.setImageResource(R.mipmap.base_add_img);
            viewHolder.deleteIv.setVisibility(View.GONE);
            // Reached only when getItemCount added the extra cell, that is while editing is on and
            // fewer than selectMax images are held.
            viewHolder.photoIv.setOnClickListener(v -> ImgChoice.choosePic(mActivity, selectMax - data.size(), mRequestCode));
        } else {
            viewHolder.deleteIv.setVisibility(allowEdit ? View.VISIBLE : View.GONE);
            ImageModel model = data.get(pos);
            Log.i("ImageAdapter", "url:" + model.getImgUrl());
            // Types 1002 and 1003 both load the URL; any other type loads nothing into photoIv
            // here.
            switch (model.getItemType()) {
                case 1002:
                    ImgLoader.bindImg(mActivity, model.getImgUrl(), viewHolder.photoIv);
                    break;
                case 1003:
                    ImgLoader.bindImg(mActivity, model.getImgUrl(), viewHolder.photoIv);
                    break;
            }
            // The preview receives the tapped position as a string together with every image URL,
            // in list order. The position is read at click time, as for the delete mark below.
            viewHolder.photoIv.setOnClickListener(v -> ARouter.getInstance()
                    .build("/base/PreviewPhotoActivity")
                    .withString("currentPosition", String.valueOf(viewHolder.getAdapterPosition()))
                    .withStringArrayList("urls", getAbsoluteImageUrlList())
                    .navigation());
        }
        // Reads the holder's position at click time instead of the bound pos. Removing an item
        // shifts the later rows without rebinding them, so the captured pos can be out of date.
        // A cell already removed (a second tap while it fades out) has no position.
        viewHolder.deleteIv.setOnClickListener(v -> {
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Removes from the same list object given to setNewData, so the caller's list shrinks
            // too.
            data.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // Below the limit again, the add cell comes back at the end, so the count stays.
            if (data.size() == selectMax - 1) {
                // With selectMax 9 and nine images the count is 9 with no add cell; after one
                // delete, eight images plus the add cell keep it at 9.
                notifyItemInserted(data.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell only while editing and below the limit, e.g. 3 images
        // with selectMax 9 gives 4, while 9 images give 9.
        if (data.size() < selectMax && allowEdit) {
            return data.size() + 1;
        } else {
            return data.size();
        }

    }

    /**
     * 返回绝对路径地址
     */
    private ArrayList<String> getAbsoluteImageUrlList() {
        // Full URLs in list order, so the preview's index matches the tapped position.
        ArrayList<String> urls = new ArrayList<>();
        for (ImageModel data : data) {
            urls.add(data.getImgUrl());
        }
        return urls;
    }

    /**
     * 返回去掉服务器地址的图片路径
     */
    public ArrayList<String> getUploadImageUrlList() {
        ArrayList<String> uploadUrls = new ArrayList<>();
        for (ImageModel imgData : data) {
            // Keeps only URLs that contain Config.baseIp and removes every occurrence of it;
            // entries without it are left out of the result.
            if (imgData.getImgUrl().contains(Config.baseIp)) {
                uploadUrls.add(imgData.getImgUrl().replace(Config.baseIp, ""));
            }
        }
        return uploadUrls;
    }

    /**
     * 设置数据
     */
    public void setNewData(List<ImageModel> data) {
        if (data == null) {
            return;
        }
        // An oversized list is rejected with a toast, and the data already shown is kept.
        if (data.size() > selectMax) {
            ToastUtil.showToast("最多只能上传" + selectMax + "张图片！");
            return;
        }
        // Holds the caller's list itself, not a copy, so later changes on either side are shared.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 设置选择最大张数
     */
    public ImageAdapter setSelectMax(int selectMax) {
        // Returns this for chaining. It does not refresh the list, so the new limit shows on the
        // next bind, such as after setNewData.
        this.selectMax = selectMax;
        return this;
    }

    /**
     * 是否允许编辑
     */
    public ImageAdapter setAllowEdit(boolean allowEdit) {
        // Returns this for chaining and, like setSelectMax, triggers no refresh.
        this.allowEdit = allowEdit;
        return this;
    }
}
