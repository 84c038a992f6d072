/*
 * Renders each CodPaymentHdr as a summary card with its title, status, amounts, contract number,
 * payee and bank details. Edit and delete controls appear only when the current user holds the
 * matching permission codes. Those codes are checked once, in the constructor, and the result
 * applies to every row alike. Taps on either control go to the adapter's item-child click
 * listener.
 */
package com.example.moudleaddpayment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;

public class PaymentManageAdapter extends BGARecyclerViewAdapter<CodPaymentHdr> {
    /**
     * Both flags are read once at construction, so a later permission change has no effect until a
     * new adapter is built.
     */
    private boolean  update;
    private boolean  delete;
    public PaymentManageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.payment_manage_item_info);
        PermissionAccess mAccess = new PermissionAccess(mContext);

        update = mAccess.hasPermissionByCode("Z.05.01.02");
        delete = mAccess.hasPermissionByCode("Z.05.01.03");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CodPaymentHdr model) {
        helper.setText(R.id.item_payment_manage_orderNo_tv, model.getContractName());//抬头
        helper.setText(R.id.item_payment_manage_paidStatus_tv, model.getPaymentStatusValue());//状态
        helper.setText(R.id.item_payment_manage_totalAmount_tv, CommonUtil.judgmentCostValue(model.getPaymentAmount()+""));//总支付金额
        helper.setText(R.id.item_payment_manage_contractNo_tv, CommonUtil.judgmentTxtValue(model.getContractNo()+""));

        // Name and mobile are joined with no separator, and a null part shows up as the text
        // "null" in the result.
        helper.setText(R.id.item_payment_manage_skName_tv, CommonUtil.judgmentTxtValue(model.getContractName()+model.getContractMobile()));
        helper.setText(R.id.item_payment_manage_bankNum_tv, CommonUtil.judgmentTxtValue(model.getBankNameValue())+CommonUtil.judgmentTxtValue(model.getBankAccount()+""));
        helper.setText(R.id.item_payment_manage_amount_tv, CommonUtil.judgmentCostValue(model.getTotalCod()+""));
        helper.setText(R.id.item_payment_manage_totalAmountStaff_tv, CommonUtil.judgmentCostValue(model.getPaymentStuff()+""));


        // GONE hides the control and also removes it from layout, so rows without the permission
        // close up that space.
        helper.setVisibility(R.id.item_payment_manage_modify_btn,update ?View.VISIBLE: View.GONE);
        helper.setVisibility(R.id.item_payment_manage_delete_tv,delete ?View.VISIBLE: View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Both views are registered whatever the flags say; a GONE view takes no taps, so hiding
        // it in fillData is what keeps taps from reaching the listener.
        helper.setItemChildClickListener(R.id.item_payment_manage_delete_tv);//删除
        helper.setItemChildClickListener(R.id.item_payment_manage_modify_btn);//修改

    }


}
