/*
 * Binds each OrderBean to one order-list row and decides, row by row, which action buttons appear.
 * Permission flags and the signed-in user are read once in the constructor and kept in fields.
 * fillData combines them with the row's order on every bind: the two reprint buttons need a
 * permission plus a department comparison, the edit button needs permission alone, and the delete
 * button needs permission plus an order status. setItemChildListener registers the buttons and the
 * root layout so their clicks reach the adapter's item-child click listener.
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderBean;

/**
 * desc  : 订单列表适配器.
 */

public class OrderListAdapter extends BGARecyclerViewAdapter<OrderBean> {
    /**
     * Permission flags are fixed when the adapter is constructed and never re-read. A permission
     * change therefore only shows up in a newly built adapter.
     */
    private boolean mIsOrderDelete;
    private boolean mIsOrderModify;
    private boolean mIsOrderPrint;
    private boolean mIsLabelPrint;
    private UserBean mUserBean;

    public OrderListAdapter(RecyclerView recyclerView, Context mContext) {
        super(recyclerView, R.layout.order_item_order_list);
        this.mContext = mContext;
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        mIsOrderDelete = permissionAccess.hasPermissionByCode(MenuPressionStatus.ORDER_DELETE.toString());
        mIsOrderModify = permissionAccess.hasPermissionByCode(MenuPressionStatus.ORDER_MODIFY.toString());
        // 订单打印权限
        mIsOrderPrint = permissionAccess.hasPermissionByCode("Z.01.01.11.01");
        // 标签打印权限
        mIsLabelPrint = permissionAccess.hasPermissionByCode("Z.01.01.11.02");
        // The user is read once here. fillData compares every order's department with this user's
        // department name, so it relies on a stored user being present.
        mUserBean = SharedPreferencesUser.getInstance().getUser(mContext);
    }

    /**
     * Each of the five ids, including the whole row's root layout, becomes a click source reported
     * through the adapter's item-child click listener. The super call keeps any registration done
     * by the base class.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.order_item_order_list_reprint_order_btn);
        helper.setItemChildClickListener(R.id.order_item_order_list_reprint_label_btn);
        helper.setItemChildClickListener(R.id.order_item_order_list_delete_btn);
        helper.setItemChildClickListener(R.id.order_item_order_list_update_btn);
        helper.setItemChildClickListener(R.id.order_item_order_list_root_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderBean model) {
        // Every branch below sets visibility explicitly because rows are recycled and would
        // otherwise keep a button state left by an earlier order. With print permission, the
        // reprint button shows only when the order's department name differs from the user's. For
        // example, user department X with order department Y shows it, while X and X hide it.
        if (mIsOrderPrint) {
            //有打印权限，判断是否是本部门打印
            if (model.getDiscDeptName().equals(mUserBean.getDeptName())) {
                //本部门隐藏
                helper.setVisibility(R.id.order_item_order_list_reprint_order_btn, View.GONE);
            } else {
                helper.setVisibility(R.id.order_item_order_list_reprint_order_btn, View.VISIBLE);
            }
        } else {
            //无打印权限隐藏按钮
            helper.setVisibility(R.id.order_item_order_list_reprint_order_btn, View.GONE);
        }

        // Uses the same department rule as the order reprint button, but is gated by the
        // label-print permission instead.
        if (mIsLabelPrint) {
            //有运单贴打印权限，判断是否是本部门打印
            if (model.getDiscDeptName().equals(mUserBean.getDeptName())) {
                //本部门隐藏
                helper.setVisibility(R.id.order_item_order_list_reprint_label_btn, View.GONE);
            } else {
                helper.setVisibility(R.id.order_item_order_list_reprint_label_btn, View.VISIBLE);
            }
        } else {
            //无运单贴打印权限隐藏按钮
            helper.setVisibility(R.id.order_item_order_list_reprint_label_btn, View.GONE);
        }

        // Edit depends on permission only, with no status or department check.
        if (mIsOrderModify) {
            //有修改权限
            helper.setVisibility(R.id.order_item_order_list_update_btn, View.VISIBLE);
        } else {
            // 无修改权限隐藏
            helper.setVisibility(R.id.order_item_order_list_update_btn, View.GONE);
        }

        // Delete needs the permission and an order status string equal to
        // OrderStatus.DEPT_RECEIVE. The constant's string is the receiver of equals, so a null
        // status simply hides the button.
        if (mIsOrderDelete) {
            //有删除权限
            if (OrderStatus.DEPT_RECEIVE.toString().equals(model.getOrderStatus())) {
                helper.setVisibility(R.id.order_item_order_list_delete_btn, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.order_item_order_list_delete_btn, View.GONE);
            }
        } else {
            //无删除权限隐藏
            helper.setVisibility(R.id.order_item_order_list_delete_btn, View.GONE);
        }
        // Text fields are joined without separators: the shipper name and mobile run together, and
        // the quantity is followed directly by the package value. Weight and volume get fixed Kg
        // and M³ suffixes, so a weight of 12.5 shows as 12.5Kg.
        helper.setText(R.id.order_item_order_list_orderNo_tv, model.getOrderNo());
        //我方单号
        helper.setText(R.id.order_item_order_list_orderStatus_tv, model.getOrderStatusValue());
        //订单状态
        helper.setText(R.id.order_item_order_list_discDeptName_tv, model.getDiscDeptName());
        //派送部门
        helper.setText(R.id.order_item_order_list_shipper_tv, model.getShipper() + model.getShipperMobile());
        //发件人 & 电话号码
        helper.setText(R.id.order_item_order_list_consignee_tv, model.getConsignee());
        //收件人
        helper.setText(R.id.order_item_order_list_consignee_mobile_tv, model.getConsigneeMobile());
        //收件人电话
        helper.setText(R.id.order_item_order_list_itemDesc_tv, model.getItemDesc());
        //品名
        helper.setText(R.id.order_item_order_list_vipNo_tv, CommonUtil.judgmentTxtValue(model.getContractNo()));
        //vip编号
        helper.setText(R.id.order_item_order_list_itemQty_tv, model.getItemQty() + CommonUtil.judgmentTxtValue(model.getItemPkgValue()));
        //件数
        helper.setText(R.id.order_item_order_list_amountFreight_tv, String.valueOf(model.getAmountFreight()));
        //运费
        helper.setText(R.id.order_item_order_list_totalKgs_tv, String.valueOf(model.getItemKgs()) + "Kg");
        //总重量
        helper.setText(R.id.order_item_order_list_amountCod_tv, String.valueOf(model.getAmountCod()));
        //代收货款
        helper.setText(R.id.order_item_order_list_totalCbm_tv, String.valueOf(model.getItemCbm()) + "M³");
        //体积
    }


}
