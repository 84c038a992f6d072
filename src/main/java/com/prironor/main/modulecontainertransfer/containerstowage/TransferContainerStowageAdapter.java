/*
 * Binds each PackageOrderBean to a row that shows the order number, goods description, and item,
 * stock and loaded quantities. Each row's checkbox is drawn from the selection state kept by
 * BaseSelectRecyclerAdapter. The adapter also registers which row views report clicks and checkbox
 * changes back to the activity.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;

/**
 * 描述：货箱配载adapter
 *
 */
public class TransferContainerStowageAdapter extends BaseSelectRecyclerAdapter<PackageOrderBean> {
    public TransferContainerStowageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transfer_item_container_stowage);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PackageOrderBean model) {
        helper.setText(R.id.transfer_include_orderNo_tv, model.getOrderNo())
                .setText(R.id.transfer_include_goods_name_tv, model.getItemDesc())
                .setText(R.id.transfer_include_itemQty_tv, model.getItemQty() + "")
                .setText(R.id.transfer_include_stockQty_tv, model.getLocalQty() + "")
                .setText(R.id.transfer_include_loadedQty_tv, model.getLoadedQty() + "");
        // The checkbox follows the adapter's selected positions, not the bean's select flag.
        helper.setChecked(R.id.transfer_include_cbx, isSelected(position));
        Resources resources = X.app().getResources();
        // Shows green when loaded equals stock, for example 5 of 5 or 0 of 0, and red otherwise,
        // for example 2 loaded of 3.
        if (model.getLoadedQty() == model.getLocalQty()) {
            // 加载件数==库存件数 字体显示绿色
            helper.setTextColor(R.id.transfer_include_loadedQty_tv,
                    resources.getColor(R.color.base_character_color_green));
        } else {
            // 加载件数!=库存件数 字体显示红色
            helper.setTextColor(R.id.transfer_include_loadedQty_tv,
                    resources.getColor(R.color.base_character_color_red));
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Each id listed here reports through the listeners set in the activity; an id left out
        // gets no callback.
        super.setItemChildListener(helper, viewType);
        // 一定要调用这句，否则点击事件将不会回调
        helper.setItemChildClickListener(R.id.item_transfer_root_layout);
        helper.setItemChildClickListener(R.id.item_transfer_loading_unload_btn);
        helper.setItemChildClickListener(R.id.item_transfer_loading_detail_btn);
        helper.setItemChildClickListener(R.id.item_transfer_uploadException_btn);
        helper.setItemChildCheckedChangeListener(R.id.transfer_include_cbx);

    }

}
