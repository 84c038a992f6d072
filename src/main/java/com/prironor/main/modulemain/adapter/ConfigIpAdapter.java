/*
 * Binds a list of server address strings to rows. The row equal to Config.ip is shown in green
 * with its confirm and delete buttons hidden, and every other row is black with both buttons
 * shown. Taps on the confirm, update and delete buttons go through the base adapter's item-child
 * click listener.
 */
package com.prironor.main.modulemain.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.Config;
import com.prironor.main.modulemain.R;

public class ConfigIpAdapter extends BGARecyclerViewAdapter<String> {

    public ConfigIpAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_url);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String item) {
        helper.setText(R.id.item_url_ip_tv, item);
        // item must not be null here. Both branches set the colour and both visibilities because a
        // recycled row otherwise keeps the previous item's state.
        if (item.equals(Config.ip)) {
            helper.setTextColorRes(R.id.item_url_ip_tv, R.color.base_character_color_green);
            helper.setVisibility(R.id.item_url_confirm_btn, View.GONE);
            helper.setVisibility(R.id.item_url_delete_btn, View.GONE);
        } else {
            helper.setTextColorRes(R.id.item_url_ip_tv, R.color.base_character_color_black);
            helper.setVisibility(R.id.item_url_confirm_btn, View.VISIBLE);
            helper.setVisibility(R.id.item_url_delete_btn, View.VISIBLE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_url_confirm_btn);
        helper.setItemChildClickListener(R.id.item_url_update_btn);
        helper.setItemChildClickListener(R.id.item_url_delete_btn);
    }
}
