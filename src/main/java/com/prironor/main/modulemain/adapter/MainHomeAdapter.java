/*
 * Renders home menu categories, each with a nested four-column grid of child entries filtered by
 * the permission list. setMenuPerissionBeanList must be called before any row binds, since
 * fillData walks that list and hands it to each child adapter. A tap on a child tile is forwarded
 * as the category position plus the child position to the ChildItemClickListener, which must be
 * set before a tile is tapped.
 */
package com.prironor.main.modulemain.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;

import java.util.ArrayList;
import java.util.List;

public class MainHomeAdapter extends BGARecyclerViewAdapter<HomeMenuBean> {

    private ChildItemClickListener mChildItemClickListener;
    private List<HomeMenuPerissionBean> mMenuPermissionBeanList;

    public void setMenuPerissionBeanList(List<HomeMenuPerissionBean> menuPerissionBeanList) {
        mMenuPermissionBeanList = menuPerissionBeanList;
    }

    public MainHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_home_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeMenuBean item) {

        List<HomeMenuChildBean> homeMenuChildBeanList = new ArrayList<>();

        // Keeps a child once for each permission entry whose code equals the child's code. With
        // permissions [A, C] and children [A, B, C], the result is [A, C].
        for (int i = 0; i < item.getMenuChildBeanList().size(); i++) {
            for (int j = 0; j < mMenuPermissionBeanList.size(); j++) {
                if (mMenuPermissionBeanList.get(j).getPermissionCode().
                        equals(item.getMenuChildBeanList().get(i).getCode())) {
                    homeMenuChildBeanList.add(item.getMenuChildBeanList().get(i));
                }
            }
        }

        // A category with no permitted children hides its title and grid instead of showing an
        // empty section.
        if(homeMenuChildBeanList.size() == 0){
            helper.setVisibility(R.id.home_menu_category_title_tv, View.GONE);
            helper.setVisibility(R.id.home_menu_child_recycle, View.GONE);
        }else{
            helper.setVisibility(R.id.home_menu_category_title_tv, View.VISIBLE);
            helper.setVisibility(R.id.home_menu_child_recycle, View.VISIBLE);
            MainHomeChildAdapter childAdapter = new MainHomeChildAdapter(mRecyclerView, mMenuPermissionBeanList);
            helper.setText(R.id.home_menu_category_title_tv, item.getMenuTitle());

            // Writes the filtered list back into the item, so a later bind of the same item
            // filters the already narrowed list.
            item.setMenuChildBeanList(homeMenuChildBeanList);
            childAdapter.setData(homeMenuChildBeanList);
            RecyclerView recyclerView = (RecyclerView) helper.getConvertView().findViewById(R.id.home_menu_child_recycle);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(childAdapter);
            // position is captured from this bind, so the listener reports the category index the
            // row had when it was bound.
            childAdapter.setOnItemChildClickListener((parent, childView, childPosition) -> mChildItemClickListener.onChildItemClick(parent, childView, position, childPosition));
        }


    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.home_menu_category_more_tv);
    }

    public void setOnChildItemClickListener(ChildItemClickListener childItemClickListener) {
        mChildItemClickListener = childItemClickListener;
    }

    public interface ChildItemClickListener {
        void onChildItemClick(ViewGroup parent, View childView, int position, int childPosition);
    }

}
