/*
 * Binds truck records to rows of item_truck_info: plate, owning department, active state, driver,
 * type, box type and load capacity. Delete and edit buttons depend on two permission flags read
 * when the adapter is built. Their clicks go to the host's item-child listener.
 */
package com.prironor.tms.main.moduletruckdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;

/**
 * 车辆信息Adapter
 */
public class TruckInfoAdapter extends BGARecyclerViewAdapter<TruckBean> {
    // 编辑权限
    public boolean mEditPermission;
    // 删除权限
    public boolean mDeletePermission;

    public TruckInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_truck_info);
        // Permissions are read once at construction, so later permission changes need a new
        // adapter.
        PermissionAccess access = new PermissionAccess(X.app());
        this.mDeletePermission = access.hasPermissionByCode("Z.07.01.03");
        this.mEditPermission = access.hasPermissionByCode("Z.07.01.02");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering these ids routes button taps to the host's item-child click listener.
        helper.setItemChildClickListener(R.id.item_truck_delete_btn);
        helper.setItemChildClickListener(R.id.item_truck_edit_btn);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, TruckBean model) {
        // Text fields pass through CommonUtil.judgmentTxtValue, while the two load figures below
        // are shown as String.valueOf gives them.
        helper.setText(R.id.item_truck_code_tv, CommonUtil.judgmentTxtValue(model.getTruckCode()));
        helper.setText(R.id.item_truck_own_dept_tv, CommonUtil.judgmentTxtValue(model.getOwnerDeptName()));
        // Only "1" shows 已启用; null or any other value shows 未启用.
        helper.setText(R.id.item_truck_active_status_tv, "1".equals(model.getActive()) ? "已启用" : "未启用");
        helper.setText(R.id.item_truck_driver_tv, CommonUtil.judgmentTxtValue(model.getDriverName()));
        helper.setText(R.id.item_truck_driver_mobile_tv, CommonUtil.judgmentTxtValue(model.getDriverMobile()));
        helper.setText(R.id.item_truck_type_tv, CommonUtil.judgmentTxtValue(model.getTruckTypeName()));
        helper.setText(R.id.item_truck_box_type_tv, CommonUtil.judgmentTxtValue(model.getTruckBoxTypeValue()));
        helper.setText(R.id.item_truck_load_kgs, String.valueOf(model.getLoadKgs()));
        helper.setText(R.id.item_truck_load_cbm, String.valueOf(model.getLoadCbm()));
        // GONE removes the button and its space when the permission is missing.
        helper.setVisibility(R.id.item_truck_delete_btn, mDeletePermission ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_truck_edit_btn, mEditPermission ? View.VISIBLE : View.GONE);
    }

}
