/*
 * Binds permitted home menu child entries to grid tiles that show an icon and a name, and
 * registers the whole tile for item-child clicks. MainHomeAdapter creates one of these per
 * category and forwards its clicks together with the category position.
 */
package com.prironor.main.modulemain.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;

import java.util.List;

public class MainHomeChildAdapter extends BGARecyclerViewAdapter<HomeMenuChildBean> {

    private List<HomeMenuPerissionBean> mMenuPerissionBeanList;

    public MainHomeChildAdapter(RecyclerView recyclerView, List<HomeMenuPerissionBean> perissionBeanList) {
        super(recyclerView, R.layout.main_item_home_category_child);
        mMenuPerissionBeanList = perissionBeanList;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeMenuChildBean item) {
        // getMenuChildIcon is used as a drawable resource id, and the chained call sets the name
        // on the same holder.
        helper.setImageResource(R.id.home_menu_child_icon_iv, item.getMenuChildIcon())
                .setText(R.id.home_menu_child_name_tv, item.getName());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.home_menu_child_layout);
    }
}
