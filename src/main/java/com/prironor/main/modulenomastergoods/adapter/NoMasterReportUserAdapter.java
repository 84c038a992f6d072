/*
 * Binds list rows of applicant records from NoMasterAdutingBean, each with applicant, date, order
 * numbers, reason and a checkbox whose checked state comes from the base class's selection. mFlag
 * decides whether that checkbox is shown at all.
 */
package com.prironor.main.modulenomastergoods.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.entity.NoMasterAdutingBean;

/**
 * 上报人的列表
 */

@SuppressWarnings("ALL")
public class NoMasterReportUserAdapter extends BaseSelectRecyclerAdapter<NoMasterAdutingBean.OrderUnownerDtlListBean> {
    /**
     * 1 shows the checkbox and 2 hides it; any other value leaves its visibility as the layout or
     * a previous bind set it.
     */
    private int mFlag;

    public NoMasterReportUserAdapter(RecyclerView recyclerView, int flag) {
        super(recyclerView, R.layout.nomaster_report_user_list_item);
        mFlag = flag;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the checkbox lets a host's item-child checked-change listener receive
        // toggles with the row position.
        helper.setItemChildCheckedChangeListener(R.id.item_no_master_audting_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NoMasterAdutingBean.OrderUnownerDtlListBean model) {
        // The department and the user name are joined by four spaces into one text.
        helper.setText(R.id.item_no_master_audting_report_user_tv, model.getApplyDeptName() + "    " + model.getApplyUserName());
        helper.setText(R.id.item_no_master_audting_report_date_tv, DateUtil.formatUnixToString(String.valueOf(model.getApplyTime())));
        helper.setText(R.id.item_no_master_audting_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_no_master_audting_orderBar_tv, model.getOrderBarNo());
        helper.setText(R.id.item_no_master_audting_reason_tv, model.getApplyReason());
        // The checked state is rebound from isSelected on every bind, so a recycled row does not
        // keep another row's check.
        helper.setChecked(R.id.item_no_master_audting_cbx, isSelected(position));

        if (mFlag == 1) {
            helper.setVisibility(R.id.item_no_master_audting_cbx, View.VISIBLE);
        } else if (mFlag == 2) {
            helper.setVisibility(R.id.item_no_master_audting_cbx, View.GONE);
        }
    }
}
