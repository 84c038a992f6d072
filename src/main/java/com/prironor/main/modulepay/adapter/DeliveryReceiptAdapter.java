/*
 * Lists orders with a checkbox per row and keeps each row's checked state in a HashMap keyed by
 * adapter position, so reused row views show the right state. Each checkbox change writes the map
 * and, when a listener is set, sums getPrepayAmount over all checked positions and reports the
 * total and the count. The constructor seeds the map with false for every position of the list it
 * receives.
 */
package com.prironor.main.modulepay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Order;

import java.util.HashMap;
import java.util.List;

public class DeliveryReceiptAdapter extends RecyclerView.Adapter<DeliveryReceiptAdapter.ViewHolder> {

    private Context mContext;
    private List<Order> mList;
    private LayoutInflater inflater;
    /**
     * Position-to-checked map; its keys are the positions present when setCheck last ran, and
     * getIsCheck hands out this same instance.
     */
    private HashMap<Integer,Boolean> map;
    private SelectChangeListener mChangeListener;

    public DeliveryReceiptAdapter(Context context, List<Order> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
        map = new HashMap<>();
        // Must run after mList is assigned, because getItemCount reads its size to decide how many
        // entries to seed.
        setCheck();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pending_order_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Order order = mList.get(position);
        holder.mNoTv.setText("运单:" + order.getOrderNo());
        holder.mContentTv0.setText("开票日期:" + DateUtil.formatMillsOfDate(order.getOrderDate()));
        holder.mContentTv1.setText("收货人:" + order.getConsignee() + "," + order.getConsigneeMobile());
        holder.mContentTv2.setText("货物信息:" + order.getItemDesc()+",共"+ order.getItemQty() +"件");
        holder.mContentTv3.setText("运费:" + order.getAmountFreight());
        holder.mContentTv5.setText("代收款:" + order.getAmountCod());
        holder.mContentTv4.setText("合计：¥" + order.getPrepayAmount());
        // The listener is replaced before setChecked, so restoring the state of a reused view
        // fires this row's listener rather than the one bound to its previous position; that call
        // writes the same value back and re-reports the totals.
        holder.mSelectCbk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            map.put(position,isChecked);
            if (null != mChangeListener) {
                double totalFee = 0;
                int count = 0;
                // Totals are recomputed over the whole list rather than adjusted by the changed
                // row. Example: prepay amounts 10, 20 and 30 with rows 0 and 2 checked give
                // totalFee 40.0 and count 2.
                for (int i = 0; i < mList.size(); i++) {
                    if (getIsCheck().get(i)) {
                        count++;
                        totalFee += mList.get(i).getPrepayAmount();
                    }
                }
                mChangeListener.onSelectChangeListener(totalFee, count);
            }
        });
        holder.mSelectCbk.setChecked(getIsCheck().get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNoTv;
        private CheckBox mSelectCbk;
        private TextView mContentTv0;
        private TextView mContentTv1;
        private TextView mContentTv2;
        private TextView mContentTv3;
        private TextView mContentTv4;
        private TextView mContentTv5;

        public ViewHolder(View itemView) {
            super(itemView);
            mNoTv = itemView.findViewById(R.id.itemSearchList_noTv);
            mSelectCbk = itemView.findViewById(R.id.itemSearchList_selectCbk);
            mContentTv0 = itemView.findViewById(R.id.itemSearchList_contentTv0);
            mContentTv1 = itemView.findViewById(R.id.itemSearchList_contentTv1);
            mContentTv2 = itemView.findViewById(R.id.itemSearchList_contentTv2);
            mContentTv3 = itemView.findViewById(R.id.itemSearchList_contentTv3);
            mContentTv4 = itemView.findViewById(R.id.itemSearchList_contentTv4);
            mContentTv5 = itemView.findViewById(R.id.itemSearchList_contentTv5);
        }
    }

    //恢复初始设置
    public void setCheck(){
        // Puts false for every current position, clearing all selections; it does not notify the
        // adapter, so rows already on screen keep their checkbox state until they are bound again.
        for (int i = 0; i < this.getItemCount(); i++) {
            this.getIsCheck().put(i, false);
        }
    }

    public HashMap<Integer,Boolean> getIsCheck(){
        return map;
    }

    /**
     * Called after every checkbox change with the sum of prepay amounts and the number of checked
     * rows.
     */
    public interface SelectChangeListener {
        void onSelectChangeListener(double totalFee, int count);
    }

    public void setOnSelectChangeListener(SelectChangeListener mChangeListener){
        this.mChangeListener = mChangeListener;
    }

}
