/*
 * Binds transport header records into list rows and shows each row's action buttons according to
 * the current user's permissions. The constructor resolves four permission flags once,
 * setItemChildListener registers the row root and the four buttons as child-click targets, and
 * fillData writes every text field and button visibility on each bind. Clicks are not handled
 * here: they reach whatever item-child click listener the host attaches to the adapter, which
 * tells the views apart by their ids.
 */
package com.prironor.main.moduletransport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;

/**
 * Desc：配载单列表适配器
 */
public class TransportListAdapter extends BGARecyclerViewAdapter<TransportHdr> {
    /**
     * Permission flags are read once in the constructor, so a permission change afterwards only
     * shows up in a newly created adapter.
     */
    private boolean mUpContract;
    private boolean mPrint;
    private boolean mEdit;
    private boolean mDelete;


    public TransportListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_transport_hdr_list);
        PermissionAccess access = new PermissionAccess(mContext);
        mUpContract = access.hasPermissionByCode("Z.01.02.11.01");
        mPrint = access.hasPermissionByCode("Z.01.02.11.02");
        mEdit = access.hasPermissionByCode("Z.01.02.11.04");
        mDelete = access.hasPermissionByCode("Z.01.02.11.05");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the row root as a child-click target sends plain row taps through the same
        // child-click callback as the buttons.
        helper.setItemChildClickListener(R.id.transport_item_root_la);
        helper.setItemChildClickListener(R.id.transport_item_transport_print_btn);
        helper.setItemChildClickListener(R.id.transport_item_transport_up_contract_btn);
        helper.setItemChildClickListener(R.id.transport_item_transport_edit_btn);
        helper.setItemChildClickListener(R.id.transport_item_transport_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holderHelper, int position, TransportHdr model) {
        // The route text is the load place and the discharge place joined by an arrow, so load "A"
        // and discharge "B" show as "A→B".
        holderHelper.setText(R.id.transport_item_transport_line_tv, model.getLoadPlaceName() + "→" + model.getDiscPlaceName());
        holderHelper.setText(R.id.transport_item_transport_type_tv, model.getTransportTypeValue());
        holderHelper.setText(R.id.transport_item_transport_truck_code_tv, model.getTruckCode());
        holderHelper.setText(R.id.transport_item_transport_no_tv, model.getTransportNo());
        // The transport time is held as a Unix time value, and DateUtil turns it into display
        // text.
        holderHelper.setText(R.id.transport_item_transport_time_tv, DateUtil.formatUnixToString(model.getTransportTime()));
        holderHelper.setText(R.id.transport_item_transport_truck_type_tv, model.getTruckTypeName());
        holderHelper.setText(R.id.transport_item_transport_diver_name_tv, model.getDriverName());
        holderHelper.setText(R.id.transport_item_transport_diver_mobile_tv, model.getDriverMobile());
        // String.valueOf shows the total amount in its default Java text form, with no extra
        // formatting.
        holderHelper.setText(R.id.transport_item_transport_total_amount_tv, String.valueOf(model.getTotalAmount()));

        // 功能按钮 是否展示
        holderHelper.setVisibility(R.id.transport_item_transport_up_contract_btn, mUpContract ? View.VISIBLE : View.GONE);
        // Each button's visibility is set on every bind in both directions, so a recycled row
        // never keeps a button state from an earlier item; GONE also removes the hidden button's
        // space.
        holderHelper.setVisibility(R.id.transport_item_transport_print_btn, mPrint ? View.VISIBLE : View.GONE);
        holderHelper.setVisibility(R.id.transport_item_transport_edit_btn, mEdit ? View.VISIBLE : View.GONE);
        holderHelper.setVisibility(R.id.transport_item_transport_delete_btn, mDelete ? View.VISIBLE : View.GONE);
    }
}
