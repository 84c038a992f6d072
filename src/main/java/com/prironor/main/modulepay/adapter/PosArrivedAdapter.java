/*
 * Shows a checkable list of orders, each row giving order number, pickup date, consignee, goods,
 * freight, collection amount and total prepay amount. Check state lives in a position-keyed map
 * rather than in the views, so recycled rows are restored from it on bind. Every check change
 * writes the map. Then, if a listener is set, it rescans all positions and reports the summed
 * prepay amount and the number of checked orders.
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

public class PosArrivedAdapter extends RecyclerView.Adapter<PosArrivedAdapter.ViewHolder> {
    /**
     * Check state per list position: setCheck fills it with false for every position, and each
     * bind reads it to restore the box.
     */
    private HashMap<Integer, Boolean> map;
    private List<Order> mList;
    private Context mContext;
    private LayoutInflater inflater;

    private SelectChangeListener mChangeListener;

    public PosArrivedAdapter(Context context, List<Order> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
        this.map = new HashMap<Integer, Boolean>();
        // Must run after mList is assigned, since its loop bound comes from getItemCount, which
        // reads the list size.
        setCheck();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pending_order_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Order order = mList.get(position);
        holder.mNoTv.setText("运单:" + order.getOrderNo());
        holder.mContentTv0.setText("提货日期:" + DateUtil.formatMillsOfDate(order.getOrderDate()));
        holder.mContentTv1.setText("收货人:" + order.getConsignee() + "," + order.getConsigneeMobile());
        holder.mContentTv2.setText("货物信息:" + order.getItemDesc() + ",共" + order.getItemQty() + "件");
        holder.mContentTv3.setText("运费:" + order.getAmountFreight());
        holder.mContentTv5.setText("代收款:" + order.getAmountCod());
        holder.mContentTv4.setText("合计：¥" + order.getPrepayAmount());

        // Attached before setChecked below, so the restore call fires this row's own listener,
        // which writes the stored value back under this position rather than under the position a
        // recycled holder showed before; a CheckBox fires only on an actual change.
        holder.mSelectCbk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            map.put(position, isChecked);
            if (mChangeListener != null) {
                double totalChecked = 0;
                int orderNum = 0;

                // Totals are recomputed from the whole map on each change rather than adjusted;
                // e.g. orders with prepay 10.5 and 20 both checked report (30.5, 2).
                for (int i = 0; i < mList.size(); i++) {
                    if (getIsCheck().get(i)) {
                        orderNum++;
                        totalChecked += mList.get(i).getPrepayAmount();
                    }
                }

                mChangeListener.onSelectChangeListener(totalChecked, orderNum);
            }
        });
        holder.mSelectCbk.setChecked(getIsCheck().get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live map, so callers that change it alter what rows show on their next bind.
     */
    public HashMap<Integer, Boolean> getIsCheck() {
        return map;
    }

    /**
     * Resets every position in the list to unchecked; it neither refreshes the views nor calls the
     * listener.
     */
    public void setCheck() {
        for (int i = 0; i < getItemCount(); i++) {
            getIsCheck().put(i, false);
        }
    }

    public void setOnSelectChangeListener(SelectChangeListener listener) {
        mChangeListener = listener;
    }

    /**
     * Receives the summed prepay amount of all checked orders and how many are checked, after each
     * check change.
     */
    public interface SelectChangeListener {
        void onSelectChangeListener(double sumPrice, int itemCount);
    }

    /**
     * Caches the row views from pending_order_list_item so binding does not look them up again.
     */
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

}
