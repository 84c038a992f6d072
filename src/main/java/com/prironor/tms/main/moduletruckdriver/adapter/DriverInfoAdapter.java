/*
 * Binds driver records to rows of item_driver_info, showing name, active state, level, mobile and
 * ID card. Delete and edit buttons are shown only if the user holds the matching permission codes.
 * Their clicks go to the item-child listener that the host sets.
 */
package com.prironor.tms.main.moduletruckdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;

public class DriverInfoAdapter extends BGARecyclerViewAdapter<DriverBean> {
    // 编辑权限
    public boolean mEditPermission;
    // 删除权限
    public boolean mDeletePermission;

    public DriverInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_driver_info);
        // Permissions are read once, here; a change in the user's permissions takes effect only in
        // an adapter created later.
        PermissionAccess access = new PermissionAccess(X.app());
        this.mDeletePermission = access.hasPermissionByCode("Z.07.01.03");
        this.mEditPermission = access.hasPermissionByCode("Z.07.01.02");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering these ids is what makes taps on the two buttons reach the host's item-child
        // click listener.
        helper.setItemChildClickListener(R.id.item_driver_delete_btn);
        helper.setItemChildClickListener(R.id.item_driver_edit_btn);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, DriverBean model) {
        helper.setText(R.id.item_driver_name_tv, model.getDriverName());
        // Only the string "1" reads as enabled; null or any other value shows 未启用, because
        // "1".equals accepts null.
        helper.setText(R.id.item_driver_active_status_tv, "1".equals(model.getActive()) ? "已启用" : "未启用");
        helper.setText(R.id.item_driver_level_tv, model.getDriverLevel());
        helper.setText(R.id.item_driver_mobile_tv, model.getDriverMobile());
        helper.setText(R.id.item_driver_mobile_tv, model.getDriverMobile());
        helper.setText(R.id.item_driver_card_id_tv, model.getIdCard());
        // GONE hides the button and frees its space in the row.
        helper.setVisibility(R.id.item_driver_delete_btn, mDeletePermission ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_driver_edit_btn, mEditPermission ? View.VISIBLE : View.GONE);
    }

}
