/*
 * Binds each receive-order line (ReceiveDtlsBean) into a row of the recvgoods_item_recv_order_list
 * layout, turning its status code into a label and its weight, volume and count into text. One
 * adapter-wide flag, isShowBottom, decides in fillData whether each row shows its divider and
 * bottom layout. The flag is read only at bind time, so only rows bound after setShowBottom is
 * called reflect a change. setItemChildListener registers the fail and finish buttons so their
 * taps reach the adapter's item-child click listener.
 */
package com.prironor.main.modulereceivegoods.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;

/**
 * 接货任务——待办明细
 *
 */

public class RecvTaskDetailAdapter extends BGARecyclerViewAdapter<RecvTaskDetailBean.ReceiveDtlsBean> {

    /**
     * Shared by all rows; while false, every row hides its divider and bottom layout.
     */
    private boolean isShowBottom = false;

    public RecvTaskDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.recvgoods_item_recv_order_list);
    }

    public boolean isShowBottom() {
        return isShowBottom;
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecvTaskDetailBean.ReceiveDtlsBean model) {
        helper.setText(R.id.item_recv_confirm_list_orderNo_tv, model.getOrderNo());   // 订单号
        helper.setText(R.id.recvcomfirm_item_orderStatus_tv, convertRecvStatus(model.getCompletedStatus()));     // 订单状态
        helper.setText(R.id.item_recv_confirm_list_shipper_tv, model.getShipper());     // 寄货人信息
        helper.setText(R.id.item_recv_confirm_list_shipperMobile_tv, model.getShipperMobile()+""); //寄货人手机号
        // The unit is appended before judgmentTxtValue is called, so it receives text such as
        // "12Kg" for totalKgs 12, or "1.5M³" for totalCbm 1.5 on the next line.
        helper.setText(R.id.item_recv_confirm_list_totalKgs_tv, CommonUtil.judgmentTxtValue(model.getTotalKgs()+"Kg"));
        helper.setText(R.id.item_recv_confirm_list_totalCbm_tv, CommonUtil.judgmentTxtValue(model.getTotalCbm()+"M³"));
        helper.setText(R.id.item_recv_confirm_list_addrDetail_tv, CommonUtil.judgmentTxtValue(model.getShipperAddress()+""));// 寄货人地址
        helper.setText(R.id.item_recv_confirm_list_itemDesc_tv, CommonUtil.judgmentTxtValue(model.getItemDesc()+""));// 物品描述
        // The +"" turns the int count into a String before judgmentTxtValue; for totalQty 5 the
        // call receives "5".
        helper.setText(R.id.item_recv_confirm_list_itemQty_tv, CommonUtil.judgmentTxtValue(model.getTotalQty()+""));// 总件数
        // Both views get an explicit VISIBLE or GONE on every bind, so a recycled row never keeps
        // the state from its previous item.
        helper.setVisibility(R.id.divider1,isShowBottom()?View.VISIBLE:View.GONE);
        helper.setVisibility(R.id.bottom_layout,isShowBottom()?View.VISIBLE:View.GONE);
    }

    // 完成状态码转为显示文本
    private String convertRecvStatus(String status) {
        // The literal comes first, so equals is null-safe: a null status falls through to "其他"
        // like any unmatched code.
        if("29601".equals(status)){
            return "未预约";
        }else if("29602".equals(status)){
            return "已预约";
        }else if("29603".equals(status)){
            return "已指派";
        }else if("29604".equals(status)){
            return "已接货";
        }else if("29605".equals(status)){
            return "已取消";
        }else{
            return "其他";
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The base listener setup runs first; then the fail and finish buttons are added as
        // item-child click targets.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_recv_confirm_list_fail_btn);
        helper.setItemChildClickListener(R.id.item_recv_confirm_list_finish_btn);
    }
}
