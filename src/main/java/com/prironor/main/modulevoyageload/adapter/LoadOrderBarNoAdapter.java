/*
 * Binds the order barcodes of a voyage load list, showing for each barcode whether it is loaded,
 * judged against the logged-in user's department and this adapter's voyage. The constructor reads
 * the user and one permission flag once. fillData then uses them on every row to choose the status
 * label, its colour and whether the selection checkbox shows. Long clicks on the row, clicks on
 * the route button and checkbox changes are registered as child events, so whoever listens on the
 * adapter receives them with the row position.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerViewAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;

/**
 * @ Description: 装载明细订单条码适配器
 */
public class LoadOrderBarNoAdapter extends BaseSelectRecyclerViewAdapter<LoadOrderBarNoBean> {
    /**
     * 车次ID
     */
    private String mVoyageId;
    /**
     * Read once at construction; every row's current department is compared with this user's
     * department id, so a login change shows only in a newly built adapter.
     */
    private UserBean userBean;
    /**
     * Read once; decides checkbox visibility for every row alike.
     */
    private boolean selectOrderBarNoLoad;

    public LoadOrderBarNoAdapter(RecyclerView recyclerView, String voyageId) {
        super(recyclerView, R.layout.voyage_load_item_load_orderbarno);
        this.mVoyageId = voyageId;
        userBean = SharedPreferencesUser.getInstance().getUser(mContext);
        selectOrderBarNoLoad = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.02.13");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // item_load_orderBarNo_route_btn          轨迹
        helper.setItemChildLongClickListener(R.id.item_load_orderBarNo_root_layout);
        helper.setItemChildClickListener(R.id.item_load_orderBarNo_route_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_load_orderBarNo_select_cbx);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LoadOrderBarNoBean model) {
        helper.setChecked(R.id.item_load_orderBarNo_select_cbx, model.isSelect());
        helper.setText(R.id.item_load_orderBarNo_orderBarNo_tv, model.getOrderBarNo());
        helper.setText(R.id.item_load_orderBarNo_currentDeptName_tv, model.getCurrentDeptName());
        Resources resources = X.app().getResources();
        // Rows in another department, or with isLoaded other than 0 or 1, fall to the orange
        // branch. For example, isLoaded 1, the same department and a different voyage id gives the
        // green other-voyage label.
        if (model.getIsLoaded() == 1 && model.getCurrentDeptId().equals(userBean.getDeptId())) {
            // mVoyageId is the receiver, so a null voyage id on the model gives false and the
            // other-voyage label.
            if (mVoyageId.equals(model.getVoyageId())) {
                helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "已装");
            } else {
                helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "本部门其他车次已装");
            }

            helper.setTextColor(R.id.item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_green));
        } else if (model.getIsLoaded() == 0 && model.getCurrentDeptId().equals(userBean.getDeptId())) {
            helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "未装");
            helper.setTextColor(R.id.item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_red));
        } else {
            helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "非库存");
            helper.setTextColor(R.id.item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_orange));
        }
        // Both branches set visibility because recycled row views keep the previous row's state.
        if (selectOrderBarNoLoad) {
            helper.setVisibility(R.id.item_load_orderBarNo_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_load_orderBarNo_select_cbx, View.GONE);
        }
    }

}
