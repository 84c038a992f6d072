/*
 * Binds waybill barcode rows for a transport's loading list and labels each one as loaded, not
 * loaded or non-stock relative to the logged-in user's department. The constructor reads the user
 * once from SharedPreferencesUser. setItemChildListener registers a long press on the row and a
 * click on the route button. fillData compares each row's current department with the cached
 * user's department to choose the label text and its color.
 */
package com.prironor.main.moduletransport.adapter;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;

/**
 * Desc : 绑定运单适配器
 */
public class TransportLoadOrderBarNoAdapter extends BaseSelectRecyclerAdapter<TransportLoadOrderBarNoBean> {

    /**
     * The logged-in user is read once in the constructor, and fillData compares every row's
     * department against this cached value.
     */
    private UserBean userBean;

    public TransportLoadOrderBarNoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_load_item_load_orderbarno);
        userBean = SharedPreferencesUser.getInstance().getUser(mContext);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Long presses on the row root go to the host's child long-click listener, and taps on the
        // route button go to its child-click listener.
        super.setItemChildListener(helper, viewType);
        // 条目长按
        helper.setItemChildLongClickListener(R.id.transport_item_load_orderBarNo_root_layout);
        // 路由按钮
        helper.setItemChildClickListener(R.id.transport_item_load_orderBarNo_route_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransportLoadOrderBarNoBean model) {
        helper.setText(R.id.transport_item_load_orderBarNo_orderBarNo_tv, model.getOrderBarNo());
        helper.setText(R.id.transport_item_load_orderBarNo_currentDeptName_tv, model.getCurrentDeptName());
        // Label colors are resolved from the application's resources, not from the adapter's
        // context.
        Resources resources = X.app().getResources();
        // Worked cases: isLoaded 1 with the row's department equal to the user's gives the green
        // loaded label; isLoaded 0 with the same department gives the red not-loaded label; a row
        // from any other department, or with any other isLoaded value, falls through to the orange
        // non-stock label.
        if (model.getIsLoaded() == 1 && model.getCurrentDeptId().equals(userBean.getDeptId())) {
            // 已装 && 当前部门 == 用户部门
            helper.setText(R.id.transport_item_load_orderBarNo_isLoad_tv, "已装");
            helper.setTextColor(R.id.transport_item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_green));
        } else if (model.getIsLoaded() == 0 && model.getCurrentDeptId().equals(userBean.getDeptId())) {
            // 未装 && 当前部门 == 用户部门
            helper.setText(R.id.transport_item_load_orderBarNo_isLoad_tv, "未装");
            helper.setTextColor(R.id.transport_item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_red));
        } else {
            // 非库存
            helper.setText(R.id.transport_item_load_orderBarNo_isLoad_tv, "非库存");
            helper.setTextColor(R.id.transport_item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_orange));
        }
    }
}
