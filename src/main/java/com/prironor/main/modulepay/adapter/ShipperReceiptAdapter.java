/*
 * Lists orders with a checkbox each, showing order number, invoice date, shipper and shipper
 * phone, goods and quantity, freight, collection amount and prepay total. Checked state is kept in
 * a map keyed by list position, not in the recycled views, and onBindViewHolder restores each box
 * from it. Each toggle stores the new state under the row's position. If a listener is registered,
 * the toggle then walks every position to sum the prepay amounts of checked orders and count them,
 * and passes both to the listener.
 */
package com.prironor.main.modulepay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Order;

import java.util.HashMap;
import java.util.List;

public class ShipperReceiptAdapter extends RecyclerView.Adapter<ShipperReceiptAdapter.ViewHolder> {
    /**
     * Maps each list position to whether it is checked; filled with false for all positions by
     * setCheck and read on every bind.
     */
    private HashMap<Integer, Boolean> map;
    private List<Order> mList;
    private Context mContext;
    private LayoutInflater inflater;

    private SelectChangeListener mChangeListener;

    public ShipperReceiptAdapter(Context context, List<Order> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
        this.map = new HashMap<Integer, Boolean>();
        // Depends on mList already being set, because setCheck loops up to getItemCount, which is
        // the list size.
        setCheck();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.pending_order_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Order order = mList.get(position);
        holder.mNoTv.setText("运单:" + order.getOrderNo());
        // Unlike a pickup list, this row shows the invoice date and the shipper rather than the
        // consignee.
        holder.mContentTv0.setText("开票日期:" + DateUtil.formatMillsOfDate(order.getOrderDate()));
        holder.mContentTv1.setText("发货人:" + order.getShipper() + "," + order.getShipperMobile());
        holder.mContentTv2.setText("货物信息:" + order.getItemDesc() + ",共" + order.getItemQty() + "件");
        holder.mContentTv3.setText("运费:" + order.getAmountFreight());
        holder.mContentTv5.setText("代收款:" + order.getAmountCod());
        holder.mContentTv4.setText("合计：¥" + order.getPrepayAmount());
        // Set before setChecked so that restoring the box triggers this row's listener, which
        // stores the map's own value back under this position instead of writing into the position
        // a reused holder last displayed; the callback fires only when the checked state really
        // changes.
        holder.mSelectCbk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            map.put(position, isChecked);
            if (mChangeListener != null) {
                double totalChecked = 0;
                int orderNum = 0;

                // Recounts across all positions each time, e.g. three orders with prepay 5, 8 and
                // 12, where the first and last are checked, report a sum of 17 and a count of 2.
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
     * Hands out the same map the adapter reads, so changes made through it show on the next bind
     * of each row.
     */
    public HashMap<Integer, Boolean> getIsCheck() {
        return map;
    }

    /**
     * Marks every current position as unchecked without notifying the views or the selection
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
     * Called after each checkbox change with the prepay sum of checked orders and their count.
     */
    public interface SelectChangeListener {
        void onSelectChangeListener(double sumPrice, int itemCount);
    }

    /**
     * Holds the views of one pending_order_list_item row, looked up once when the holder is
     * created.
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

        public ViewHolder(@NonNull View itemView) {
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
