/*
 * Shows image paths in a grid of up to selectMax photos, followed by an add tile while the list is
 * below that limit. Tapping the add tile calls the constructor's listener. Tapping a photo's
 * delete area removes that path from the held list and updates the counts so the add tile can
 * return. Local paths load directly, and other paths are prefixed with the server base address.
 * setList keeps the caller's list object, or a subList view of it, so deletions here change that
 * list too.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the trailing add tile, and TYPE_PICTURE marks each photo.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * setList truncates against this value, so setSelectMax must be called before setList to take
     * effect there.
     */
    private int selectMax = 9;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public List<String> getList() {
        return list;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private Context context;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setList(List<String> list) {
        this.list = list;
        // Example: with selectMax 4 and 6 paths, the first 4 are kept as a view of the caller's
        // list and a toast shows the limit.
        if (list.size() > selectMax) {
            this.list = this.list.subList(0, selectMax);
            ToastUtil.showToast("最多只能上传" + selectMax + "张图片！");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 3 paths and a limit of 4 there are 4 items and the last is the add tile.
        // With 4 paths there are 4 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image2, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv1);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del1);
        }
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add tile is always the position just past the last path.
        return position == size;
    }

    public int getSize() {
        return list.size();
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.base_add_img);
            // The constructor's listener is called without a null check, so it must be non-null
            // for the add tile to work.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                // getAdapterPosition() 可能返回 -1，需跳过以免下标越界
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinding from the removed index onward refreshes positions that shifted
                    // down by one.
                    notifyItemRangeChanged(index, list.size());
                    // Below the limit again, the add tile comes back at the end, so the count stays.
                    if (list.size() == selectMax - 1) {
                        // Example: with a limit of 4 and 4 paths, a delete leaves 3, so the add
                        // tile is inserted at index 3.
                        notifyItemInserted(list.size());
                    }
                }
            });
            String imgPath = list.get(position);
            // Paths that contain "/storage" are treated as device files. Any other path is treated
            // as relative to Config.baseIp.
            if (imgPath.contains("/storage")) {
                ImgLoader.bindImg(context, imgPath, holder.mImg);
            } else {
                ImgLoader.bindImg(context, Config.baseIp + imgPath, holder.mImg);
            }

            // The click handler is attached only at bind time, so a listener set later reaches
            // only rows bound after it. The reported position can be NO_POSITION.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int clickPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(clickPosition, v);
                });
            }
        }
    }

    /**
     * A non-null list is appended to the current paths, and null clears them. Neither branch
     * truncates to selectMax.
     */
    public void notifyData(List<String> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        } else {
            this.list.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * 添加更多图片
     */
    public void append(List<String> list) {
        // Null adds nothing but still refreshes the grid. Like notifyData, this does not truncate
        // to selectMax.
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
