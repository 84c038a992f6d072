/*
 * Binds each child order to a list row showing a selection checkbox, its bar number, and a
 * loaded/unloaded label in red or green. It also registers the number text and the checkbox as
 * child views, so their clicks and check changes reach the adapter's listeners.
 */
package com.prironor.main.modulecontainertransfer.querychildorder;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulecontainertransfer.R;

public class TransferChildOrderAdapter extends BaseSelectRecyclerAdapter<BaseChildOrderBean> {

    /**
     * The loaded-flag value that means "not loaded". Any other value, including null, is shown as
     * loaded in green.
     */
    private final String UNLOAD = "0";

    private final String ISLOADED = "1";

    public TransferChildOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transfer_item_childorder_list);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BaseChildOrderBean baseChildOrderBean) {
        // The checkbox state comes from the adapter's own selection through isSelected, not from
        // the bean.
        helper.setChecked(R.id.transfer_item_childOrder_cbx, isSelected(position))
                .setText(R.id.transfer_item_childOrderNum_tv, baseChildOrderBean.getOrderBarNo())
                .setText(R.id.transfer_item_childOrderStatus_tv, UNLOAD.equals(baseChildOrderBean.getIsLoaded()) ? "未装" : "已装");

        Resources resources = X.app().getResources();

        // Uses the same test as the label, so red always goes with the unloaded text and green
        // with the loaded text.
        helper.setTextColor(R.id.transfer_item_childOrderStatus_tv,
                resources.getColor(UNLOAD.equals(baseChildOrderBean.getIsLoaded())
                        ? R.color.base_character_color_red
                        : R.color.base_character_color_green
                )
        );

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.transfer_item_childOrderNum_tv);
        helper.setItemChildCheckedChangeListener(R.id.transfer_item_childOrder_cbx);
    }
}
