/*
 * Binds each receiving task (RecvTaskListBean) into a row of recvgoods_item_recv_task_recycler,
 * showing truck, status label, creation time and order count, weight and volume. The task's
 * receiveStatus string is compared with RecvStatus constants through toString. That comparison
 * drives both the status label and the accept button, which is shown only for the assign status.
 * The look-detail text and the accept button are registered as item-child click targets so taps
 * reach the adapter's listener.
 */
package com.prironor.main.modulereceivegoods.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.entity.enums.RecvStatus;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;

public class RecvTaskListAdapter extends BGARecyclerViewAdapter<RecvTaskListBean> {

    public RecvTaskListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.recvgoods_item_recv_task_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecvTaskListBean model) {
        // Both branches set visibility because rows are recycled; without the else, a row reused
        // from an assigned task would keep showing its accept button.
        if (model.getReceiveStatus().equals(RecvStatus.RECEIVE_STATUS_ASSIGN.toString())){
            helper.setVisibility(R.id.item_recvTask_accept_btn, View.VISIBLE); //指派状态下，可接受指派
        }else {
            helper.setVisibility(R.id.item_recvTask_accept_btn, View.GONE); //非指派状态，不允许接受指派
        }
        helper.setText(R.id.item_recvTask_truckNo_tv, model.getTruckCode());
        helper.setText(R.id.item_recvTask_orderStatus_tv, convertRecvStatus(model.getReceiveStatus()));
        // insTime is a long (milliseconds), shown as a date and time.
        helper.setText(R.id.item_recvTask_time_tv, DateUtil.formatUnixToString(model.getInsTime()+""));
        // Prefixing "" turns the int count and the numeric totals into strings before
        // judgmentTxtValue, e.g. orderCount 3 becomes "3".
        helper.setText(R.id.item_recvTask_jhOrderCount_tv, CommonUtil.judgmentTxtValue(""+model.getOrderCount()));
        helper.setText(R.id.item_recvTask_jhWeight_tv, CommonUtil.judgmentTxtValue(""+model.getTotalKgs()));
        helper.setText(R.id.item_recvTask_jhCube_tv, CommonUtil.judgmentTxtValue(""+model.getTotalCbm()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_recvTask_lookDetail_tv);
        helper.setItemChildClickListener(R.id.item_recvTask_accept_btn);
    }

    /**
     * Maps the three RecvStatus values to labels by comparing against their toString text; any
     * other string gives "未知".
     */
    private String convertRecvStatus(String status){
        if (status.equals(RecvStatus.RECEIVE_STATUS_ASSIGN.toString())){
            return "指派中";
        }else if (status.equals(RecvStatus.RECEIVE_STATUS_RECEIVING.toString())){
            return "接货中";
        }else if (status.equals(RecvStatus.RECEIVE_STATUS_FINISH.toString())){
            return "接货完成";
        }else {
            return "未知";
        }
    }
}
