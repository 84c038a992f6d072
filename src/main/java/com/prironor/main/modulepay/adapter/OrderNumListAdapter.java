/*
 * Read-only list of orders, each row showing the order number and the total amount after a
 * currency sign. It keeps the caller's list reference, so changes to that list appear once the
 * caller notifies the adapter, which is how PaymentHistoryAdapter expands and collapses its nested
 * lists.
 */
package com.prironor.main.modulepay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Order;

import java.util.List;

public class OrderNumListAdapter extends RecyclerView.Adapter<OrderNumListAdapter.numListViewHolder> {

    private Context mContext;
    private List<Order> mList;
    private LayoutInflater inflater;

    public OrderNumListAdapter(Context context, List<Order> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public numListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.order_item,viewGroup,false);
        numListViewHolder holder = new numListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(numListViewHolder holder, int position) {
        Order order = mList.get(position);
        holder.mTvOrderNum.setText("运单号："+order.getOrderNo());
        holder.mTvMoney.setText("￥ "+order.getTotalAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives;
        // onBindViewHolder is then never called.
        return (mList != null&&mList.size()>0)? mList.size():0;
    }

    public class numListViewHolder extends RecyclerView.ViewHolder{

        private TextView mTvOrderNum;
        private TextView mTvMoney;

        public numListViewHolder(View itemView) {
            super(itemView);
            mTvOrderNum = itemView.findViewById(R.id.itemOrderNum_tvOrderNum);
            mTvMoney = itemView.findViewById(R.id.itemOrderNum_tvMoney);
        }
    }
}
