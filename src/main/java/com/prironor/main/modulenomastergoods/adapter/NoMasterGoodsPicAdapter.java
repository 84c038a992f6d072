/*
 * Binds each image path string to one grid cell, stripping every double-quote character and
 * loading Config.baseIp plus the result; a path that is empty once stripped hides the cell's
 * image.
 */
package com.prironor.main.modulenomastergoods.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulenomastergoods.R;

@SuppressWarnings("ALL")
public class NoMasterGoodsPicAdapter  extends BGARecyclerViewAdapter<String> {


    public NoMasterGoodsPicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.nomaster_list_item_pic);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String attachMentStr) {
        ImageView picImg = helper.getView(R.id.nomaster_list_item_pic_img);
        // The check runs after quote removal, so both "" and a value made only of quotes count as
        // empty; a value such as "\"x.png\"" loads Config.baseIp + x.png.
        if (attachMentStr.replaceAll("\"","").equals("")) {
            // Visibility is set in both branches because cells are recycled, so a hidden image
            // never carries over to a cell that has a path.
            picImg.setVisibility(View.GONE);
        } else {
            picImg.setVisibility(View.VISIBLE);
            ImgLoader.bindImg(mContext,
                    Config.baseIp + attachMentStr.replaceAll("\"",""),
                    picImg);
        }
    }
}
