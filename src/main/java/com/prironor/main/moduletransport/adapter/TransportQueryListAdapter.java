/*
 * Binds transport header records for a query screen with the same fields as the editable transport
 * list, but with only the upload-contract, print and edit buttons and no delete. The constructor
 * caches three permission flags once, and setItemChildListener registers only those three buttons
 * as child-click targets. fillData sets every text and each button's visibility on each bind, so
 * recycled rows don't carry stale state.
 */
package com.prironor.main.moduletransport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;

public class TransportQueryListAdapter extends BGARecyclerViewAdapter<TransportHdr> {

    /**
     * Permission flags are read once at construction and apply to every row.
     */
    private boolean mUpContract;
    private boolean mPrint;
    private boolean mEdit;

    public TransportQueryListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_query_transport_hdr_list);
        // These are the same permission codes as TransportListAdapter uses, without the delete
        // permission.
        PermissionAccess access = new PermissionAccess(mContext);
        mUpContract = access.hasPermissionByCode("Z.01.02.11.01");
        mPrint = access.hasPermissionByCode("Z.01.02.11.02");
        mEdit = access.hasPermissionByCode("Z.01.02.11.04");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the three buttons are registered; the row root is not, so plain row taps do not
        // reach the child-click callback here.
        helper.setItemChildClickListener(R.id.transport_item_query_transport_print_btn);
        helper.setItemChildClickListener(R.id.transport_item_query_transport_up_contract_btn);
        helper.setItemChildClickListener(R.id.transport_item_query_transport_edit_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holderHelper, int position, TransportHdr model) {
        // Unlike TransportListAdapter, both place names pass through judgmentTxtValue before they
        // are joined with the arrow.
        holderHelper.setText(R.id.transport_item_query_transport_line_tv, CommonUtil.judgmentTxtValue(model.getLoadPlaceName()) + "→" + CommonUtil.judgmentTxtValue(model.getDiscPlaceName()));
        holderHelper.setText(R.id.transport_item_query_transport_type_tv, model.getTransportTypeValue());
        holderHelper.setText(R.id.transport_item_query_transport_truck_code_tv, model.getTruckCode());
        holderHelper.setText(R.id.transport_item_query_transport_no_tv, model.getTransportNo());
        // The Unix transport time is formatted to display text by DateUtil.
        holderHelper.setText(R.id.transport_item_query_transport_time_tv, DateUtil.formatUnixToString(model.getTransportTime()));
        holderHelper.setText(R.id.transport_item_query_transport_truck_type_tv, model.getTruckTypeName());
        holderHelper.setText(R.id.transport_item_query_transport_diver_name_tv, model.getDriverName());
        holderHelper.setText(R.id.transport_item_query_transport_diver_mobile_tv, model.getDriverMobile());
        // The total amount is shown in its default Java text form.
        holderHelper.setText(R.id.transport_item_query_transport_total_amount_tv, String.valueOf(model.getTotalAmount()));

        // 功能按钮 是否展示
        holderHelper.setVisibility(R.id.transport_item_query_transport_up_contract_btn, mUpContract ? View.VISIBLE : View.GONE);
        // GONE hides a button the user lacks permission for and frees its space in the row.
        holderHelper.setVisibility(R.id.transport_item_query_transport_print_btn, mPrint ? View.VISIBLE : View.GONE);
        holderHelper.setVisibility(R.id.transport_item_query_transport_print_btn, mPrint ? View.VISIBLE : View.GONE);
        holderHelper.setVisibility(R.id.transport_item_query_transport_edit_btn, mEdit ? View.VISIBLE : View.GONE);
    }
}
