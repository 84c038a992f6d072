/*
 * Shows an order's route events as a vertical timeline in a RecyclerView, one row per event. The
 * events are held in mList: the two-argument constructor reverses the given list in place, setData
 * replaces the reference, and update copies entries into the held list. getItemViewType marks only
 * position 0 as the top entry, and onBindViewHolder uses that to hide the connector line above it
 * and give it the selected dot. It then hands the event to ViewHolder.bindHolder, which splits the
 * event time into a date line and a time line and highlights a bracketed phone number in the log
 * text.
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.PhoneFormatCheckUtils;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc  : 订单路由适配器.
 */
public class OrderSubunitRouteItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created from the constructor's context and used to inflate every row.
     */
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount works before any data arrives. The two-argument constructor or
     * setData may replace it with the caller's own list object.
     */
    private List<OrderMainRouteBean.EventRouteListBean> mList = new ArrayList<>();
    //TYPE_TOP表示是最新的一条数据
    private static final int TYPE_TOP = 0;
    //TYPE_NORMAL 表示是非最新的一条数据
    private static final int TYPE_NORMAL = 1;


    /**
     * Leaves mList empty until setData or update supplies events.
     */
    public OrderSubunitRouteItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public OrderSubunitRouteItemAdapter(Context context, List<OrderMainRouteBean.EventRouteListBean> list) {
        mInflater = LayoutInflater.from(context);
        if (list != null) {
            mList = list;
            // No copy is made, so Collections.reverse changes the caller's list itself, and the
            // caller sees the reversed order too. Afterwards the last entry received sits at
            // position 0 and gets the top style. A null list keeps the empty default.
            Collections.reverse(mList);
        }
    }

    /**
     * Stores the reference as given, without reversing it, and redraws all rows.
     */
    public void setData(List<OrderMainRouteBean.EventRouteListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.order_fragment_order_route_main_recy_item, parent, false));
    }

    /**
     * Both branches set the line visibility and the dot background, so a row's look depends only
     * on whether it sits at position 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder temp = (ViewHolder) holder;
        if (getItemViewType(position) == TYPE_TOP) {
            temp.mOrderRouteItemTopLineTv.setVisibility(View.INVISIBLE);
            temp.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_item_shape_select);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            temp.mOrderRouteItemTopLineTv.setVisibility(View.VISIBLE);
            temp.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_unselect);
        }
        temp.bindHolder(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Copies the argument before clearing, so passing the adapter's own list still works; clearing
     * first would empty the source too. A null argument leaves an empty list. No reversal happens
     * here, so entries keep the order they were given in.
     */
    public void update(List<OrderMainRouteBean.EventRouteListBean> mList) {
        List<OrderMainRouteBean.EventRouteListBean> entries = mList == null ? null : new ArrayList<>(mList);
        this.mList.clear();
        if (entries != null) {
            this.mList.addAll(entries);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Ids equal positions, so they follow the slot rather than the event.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only position 0 is TYPE_TOP. With three events the types are TOP, NORMAL, NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_NORMAL;
    }

    /**
     * Looks up every row view once at creation, so bindHolder only sets text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // event-route
        private TextView mOrderRouteItemTimeTv; // 更新的时间
        private TextView mOrderRouteItemDeptNameTv; // 部门名称
        private TextView mOrderRouteItemOrderStausTv; //单号状态
        private TextView mOrderRouteItemTopLineTv; //顶部连接线
        private TextView mOrderRouteItemDotRv;
        private TextView mOrderRouteItemOperateTypeTv;  //操作方式
        private TextView mOrderRouteOrderContecnt;   //路由内容

        public ViewHolder(View itemView) {
            super(itemView);
            mOrderRouteItemTimeTv = (TextView) itemView.findViewById(R.id.order_route_order_route_time_tv);
            mOrderRouteItemTopLineTv = (TextView) itemView.findViewById(R.id.order_route_order_dot_line_tv);
            mOrderRouteItemDotRv = (TextView) itemView.findViewById(R.id.order_route_order_dot_tv);
            mOrderRouteItemDeptNameTv = (TextView) itemView.findViewById(R.id.order_route_order_deptname_tv);
            mOrderRouteItemOperateTypeTv = (TextView) itemView.findViewById(R.id.order_route_order_operate_type_tv);
            mOrderRouteItemOrderStausTv = (TextView) itemView.findViewById(R.id.order_route_order_staus_tv);
            mOrderRouteOrderContecnt = (TextView) itemView.findViewById(R.id.order_route_order_content_tv);
        }

        public void bindHolder(OrderMainRouteBean.EventRouteListBean eventRouteListBean) {
            // The formatted event time is cut at index 11. Characters 0 to 10 become the date line
            // and characters 11 to 18 the time line, so the formatted string must be at least 19
            // characters long.
            String date = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(0, 11);
            String time = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(11, 19);
            mOrderRouteItemTimeTv.setText(date + "\n" + time);
            // The department name and the user name are each wrapped in 【】 and shown on one line.
            mOrderRouteItemDeptNameTv.setText("【" + eventRouteListBean.getDeptName() + "】" + "【" +
                    eventRouteListBean.getUserName() + "】");
            mOrderRouteItemOrderStausTv.setText(eventRouteListBean.getEventNodeValue());
            // The bracketed text in the log is taken as a candidate phone number. For a log shaped
            // like A【B】C where B passes the phone check, the row shows A, then 【B】 in colour, then
            // C, built as HTML through Html.fromHtml.
            String phoneNumber = StringUtils.substringBetween(eventRouteListBean.getEventLog(), "【", "】");
            mOrderRouteItemOperateTypeTv.setText(CommonUtil.judgmentTxtValue(eventRouteListBean.getRelationData1Value()));
            // The operate-type line is hidden when relationData1Value is empty, so no blank gap
            // shows.
            mOrderRouteItemOperateTypeTv.setVisibility(TextUtils.isEmpty(eventRouteListBean.getRelationData1Value()) ? View.GONE : View.VISIBLE);
            // When no bracketed text is found, the log is shown unchanged.
            if (StringUtils.isEmpty(phoneNumber)) {
                mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
            } else if (PhoneFormatCheckUtils.isPhoneLegal(phoneNumber)) {
                // 日志中的电话号码高亮显示
                mOrderRouteOrderContecnt.setText(Html.fromHtml(StringUtils.substringBefore(eventRouteListBean.getEventLog(), "【") + "<font color='#41acff'>" + "【" + phoneNumber + "】" + "</font>" + StringUtils.substringAfter(eventRouteListBean.getEventLog(), "】")));
            } else {
                // Bracketed text that fails the phone check is shown as plain log text, brackets
                // included.
                mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
            }

        }
    }

}
