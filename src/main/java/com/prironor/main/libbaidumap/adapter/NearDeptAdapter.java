/*
 * Fills each row of a RecyclerView list of DepartmentBean branches from the item_near_dept layout.
 * Each row shows the branch name, duration text in the distance view, delivery-range status,
 * contact person, mobile, telephone and address. The first row is marked as recommended. Taps on
 * the row, mobile and telephone views are reported as BGA item-child clicks for the host screen to
 * handle.
 */
package com.prironor.main.libbaidumap.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.libbaidumap.R;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

/**
 * Func: 附近网点
 */
public class NearDeptAdapter extends BGARecyclerViewAdapter<DepartmentBean> {

    public NearDeptAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_near_dept);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DepartmentBean item) {
        helper.setText(R.id.item_near_dept_deptName_tv, item.getDeptName());

        // Only position 0 shows the recommend tag. The else branch must reset it to GONE because a
        // recycled row view keeps its previous visibility.
        if (position == 0) {
            helper.setVisibility(R.id.item_near_dept_isRecommend_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_near_dept_isRecommend_tv, View.GONE);
        }

        helper.setText(R.id.item_near_dept_distance_tv, item.getDurationText());
        // In-range text is drawn gray and out-of-range text red. Both branches set the text and
        // the color, so a recycled view never keeps the other state's color.
        if (item.isPtInPoly()) {
            helper.setText(R.id.item_near_dept_isInDispatch_tv, "在派送范围内");
            helper.setTextColor(R.id.item_near_dept_isInDispatch_tv, Color.parseColor("#515151"));
        } else {
            helper.setText(R.id.item_near_dept_isInDispatch_tv, "不在派送范围内");
            helper.setTextColor(R.id.item_near_dept_isInDispatch_tv, Color.parseColor("#f14040"));
        }
        helper.setText(R.id.item_near_dept_deptPic_tv, item.getDeptPic());
        helper.setText(R.id.item_near_dept_deptMobile_tv, item.getDeptMobile());
        helper.setText(R.id.item_near_dept_deptTel_tv, item.getDeptTel());
        helper.setText(R.id.item_near_dept_deptAddr_tv, item.getDeptAddr());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);

        helper.setItemChildClickListener(R.id.item_near_dept_root_layout);
        helper.setItemChildClickListener(R.id.item_near_dept_deptMobile_tv);
        helper.setItemChildClickListener(R.id.item_near_dept_deptTel_tv);
    }
}
