/*
 * Shows an order's route history as one list: first the main order's route events, newest first,
 * then one row per child order. The constructor reads the event list and the optional child-order
 * list from an OrderMainRouteBean and records their sizes. getItemCount, getItemViewType and
 * onBindViewHolder all split positions on mainRouteSize: positions below it index the main events,
 * and the rest index children at position minus mainRouteSize. Main rows and the top row share one
 * layout and MainViewHolder, while child rows use ChildViewHolder. Both holders forward taps to
 * one OnItemClickListener with a type tag, and that listener is handed to each holder when it is
 * created.
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.PhoneFormatCheckUtils;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.Collections;
import java.util.List;

public class OrderAllRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<OrderMainRouteBean.EventRouteListBean> mMainDataList;//主单路由
    private List<OrderMainRouteBean.OrderDtlListBean> mChildDataList; //子单路由数据
    private Context mContext;
    private int mainRouteSize;  //主单路由数量 从此位置开始 为子单路由数据
    private int childRouteSize = 0;  //子单路由数量
    private String mOrderStaus;
    //---外部条目点击事件---
    private OnItemClickListener mClickListener;
    //条目类型 头部 主单 子单
    private static final int TYPE_TOP = 0;
    private static final int TYPE_MAIN = 1;
    /**
     * Public, unlike the other two type constants, so code outside the adapter can match the type
     * that arrives with child-row clicks.
     */
    public static final int TYPE_CHILD = 2;
    public OrderSubunitRouteItemAdapter orderSubunitRouteItemAdapter;

    public OrderAllRouteAdapter(Context context, OrderMainRouteBean mainRouteBean) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mMainDataList = mainRouteBean.getEventRouteList();
        mOrderStaus = mainRouteBean.getOrderHdr().getOrderStatusValue();
        // The size is taken before the list is reversed, which is harmless because reversing keeps
        // the size; an empty event list gives 0, and then every position falls to child rows.
        mainRouteSize = mMainDataList.size();
        // Without child details mChildDataList stays null and childRouteSize keeps its 0 default,
        // so no position reaches the child branch and getData returns an empty list.
        if (mainRouteBean.getOrderDtlList() != null) {
            //判断是否有子单详情
            mChildDataList = mainRouteBean.getOrderDtlList();
            childRouteSize = mChildDataList.size();
        }
        //因为展示的路由从最新的路由排到最老的路由，与接口返回的顺序相反，所以此处集合反转一下
        Collections.reverse(mMainDataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // TYPE_TOP and TYPE_MAIN inflate the same main layout; the top row differs only in how
        // onBindViewHolder styles its line and dot.
        if (viewType == TYPE_TOP || viewType == TYPE_MAIN) {
            View itemView = mInflater.inflate(R.layout.order_fragment_order_route_main_recy_item, parent, false);
            // mClickListener is read here when the holder is created, so setOnItemClickListener
            // must be called before rows are built for holders to see the listener.
            MainViewHolder mainViewHolder = new MainViewHolder(itemView, mClickListener);
            holder = mainViewHolder;
        } else {
            View itemView = mInflater.inflate(R.layout.order_fragment_order_route_subunit_recy_item, null);
            ChildViewHolder childViewMainHolder = new ChildViewHolder(itemView, mClickListener);
            holder = childViewMainHolder;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on position rather than on view type. For example, with 3 events and 2
        // children, positions 0 to 2 bind events and positions 3 and 4 bind children 0 and 1.
        if (position < mainRouteSize) {
            //主单路由
            //先获取holder 并且显示 主单子单路由的箭头和条目位置数据，以及设置小箭头显示隐藏
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            // The top row hides the line above the dot and uses the selected dot shape, marking
            // the newest event; other main rows show the line and the unselected dot. Both states
            // are set on every bind because holders are recycled between positions.
            if (getItemViewType(position) == TYPE_TOP) {
                mainViewHolder.mOrderRouteItemTopLineTv.setVisibility(View.INVISIBLE);
                mainViewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_select);
                mainViewHolder.bindHolder(mMainDataList.get(position));
            } else if (getItemViewType(position) == TYPE_MAIN) {
                mainViewHolder.mOrderRouteItemTopLineTv.setVisibility(View.VISIBLE);
                mainViewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_unselect);
                mainViewHolder.bindHolder(mMainDataList.get(position));
            }
        } else {
            //子单路由
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.bindHolder(mChildDataList.get(position - mainRouteSize));
            // Reset to hidden on each bind, so a recycled child row always starts collapsed.
            childViewHolder.mSubunitRecyView.setVisibility(View.GONE);//默认隐藏 子单下面 的各种路由

        }


    }

    @Override
    public int getItemCount() {
        // Main events plus child orders; childRouteSize is 0 when the bean had no child list.
        return (mainRouteSize + childRouteSize);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the top row only when there are main events; with none, position 0 is a
        // child row. The final else covers positions past the item count and returns TYPE_MAIN.
        if (position == 0 && mainRouteSize > 0) {
            return TYPE_TOP;
        } else if (position < mainRouteSize) {
            return TYPE_MAIN;
        } else if (position >= mainRouteSize && position < (mainRouteSize + childRouteSize)) {
            return TYPE_CHILD;
        } else {
            return TYPE_MAIN;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * type is TYPE_MAIN for both top and main rows and TYPE_CHILD for child rows, as sent by the
     * two holders.
     */
    public interface OnItemClickListener {
        /**
         * view 点击的view对象
         * position 点击的位置
         * type 是那种类型的item,有头部详情大类点击事件，有条目点击事件
         */
        void onItemClick(View view, int position, int type);
    }

    /**
     * 主单路由
     */
    public class MainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 具体结构 都是一样的
         */
        private TextView mOrderRouteItemTimeTv;//时间
        private TextView mOrderRouteItemTopLineTv;//箭头童谣上
        private TextView mOrderRouteItemDotRv;//那个小圆点
        private TextView mOrderRouteItemDeptNameTv;//网点名称
        private TextView mOrderRouteItemOperateTypeTv;//操作名称
        private TextView mOrderRouteItemOrderStausTv;//订单状态
        private TextView mOrderRouteOrderContecnt; //路由内容

        private OnItemClickListener mListener;


        /**
         * The holder registers itself as the click handler of the whole row and looks up its views
         * once, so binding only sets text and visibility.
         */
        public MainViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

            mOrderRouteItemTimeTv = itemView.findViewById(R.id.order_route_order_route_time_tv);
            mOrderRouteItemTopLineTv = itemView.findViewById(R.id.order_route_order_dot_line_tv);
            mOrderRouteItemDotRv = itemView.findViewById(R.id.order_route_order_dot_tv);
            mOrderRouteItemDeptNameTv = itemView.findViewById(R.id.order_route_order_deptname_tv);
            mOrderRouteItemOperateTypeTv = itemView.findViewById(R.id.order_route_order_operate_type_tv);
            mOrderRouteItemOrderStausTv = itemView.findViewById(R.id.order_route_order_staus_tv);
            mOrderRouteOrderContecnt = itemView.findViewById(R.id.order_route_order_content_tv);
        }


        public void bindHolder(OrderMainRouteBean.EventRouteListBean eventRouteListBean) {
            //把原有时间格式换一下 只需要年月日 和时分秒
            String data = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(0, 11);
            // The formatted time is split into two lines: the first 11 characters hold the date,
            // and characters 11 to 18 hold the clock time. For text shaped like yyyy-MM-dd
            // HH:mm:ss the split falls at the space, and the text needs at least 19 characters.
            String time = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(11, 19);
            mOrderRouteItemTimeTv.setText(data + "\n" + time);
            // The department and user names are each wrapped in 【】 brackets.
            mOrderRouteItemDeptNameTv.setText("【" + eventRouteListBean.getDeptName() + "】【" + eventRouteListBean.getUserName() + "】");
            //订单状态
            mOrderRouteItemOrderStausTv.setText(eventRouteListBean.getEventNodeValue());
            //操作类型 并且如果类型是空的 就不显示 防止出现空的小圆点
            mOrderRouteItemOperateTypeTv.setText(CommonUtil.judgmentTxtValue(eventRouteListBean.getRelationData1Value()));
            mOrderRouteItemOperateTypeTv.setVisibility(TextUtils.isEmpty(eventRouteListBean.getRelationData1Value()) ? View.GONE : View.VISIBLE);
            // Takes the text inside the first 【】 pair of the event log. If there is no such text,
            // or it is not a phone number, the whole log is shown as plain text.
            String s = StringUtils.substringBetween(eventRouteListBean.getEventLog(), "【", "】");
            if (StringUtils.isEmpty(s)) {
                mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
            } else {
                if (!PhoneFormatCheckUtils.isPhoneLegal(s)) {//判断是不是手机号，true: 是手机号
                    mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
                } else {
                    // 手机号部分用HTML标记着色
                    mOrderRouteOrderContecnt.setText(Html.fromHtml(
                            StringUtils.substringBefore(eventRouteListBean.getEventLog(), "【") +
                                    "<font color='#41acff'>【" + s + "】</font>" +
                                    StringUtils.substringAfter(eventRouteListBean.getEventLog(), "】")
                    ));
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Top-row clicks also report TYPE_MAIN, because one holder class serves both main
            // types.
            if (mListener != null) {
                //因为这里没有返回点击条目的值 所以自己以参数形式带进去
                mListener.onItemClick(v, getPosition(), TYPE_MAIN);

            }
        }
    }

    /**
     * 子单路由展示
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mSubunitRouteTv;
        private TextView mSubunitRouteStausTv;
        private TextView mSubunitDeptNameTv;
        private RecyclerView mSubunitRecyView;

        private OnItemClickListener mListener;

        /**
         * Like MainViewHolder, it handles clicks on the whole row and caches its views, including
         * the nested route list that onBindViewHolder hides.
         */
        public ChildViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

            mSubunitRouteTv = itemView.findViewById(R.id.order_subunit_route_orderno_tv);
            mSubunitRouteStausTv = itemView.findViewById(R.id.order_subunit_route_order_staus_tv);
            mSubunitDeptNameTv = itemView.findViewById(R.id.order_subunit_route_deptname_tv);
            mSubunitRecyView = itemView.findViewById(R.id.order_subunit_route_recy);


        }

        public void bindHolder(OrderMainRouteBean.OrderDtlListBean orderDtlListBean) {

            mSubunitRouteTv.setText(orderDtlListBean.getOrderBarNo());
            mSubunitRouteStausTv.setText(orderDtlListBean.getOrderBarStatusValue());
            mSubunitDeptNameTv.setText("【" + orderDtlListBean.getCurrentDeptName() + "】");


        }

        @Override
        public void onClick(View v) {

            // Child clicks carry TYPE_CHILD. Their position is an adapter position, so indexing
            // getData needs the main event count subtracted first.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition(), TYPE_CHILD);
            }

        }
    }

    //获取源数据
    public List<OrderMainRouteBean.OrderDtlListBean> getData() {
        // Returns the child list itself when present. Without child details it returns an
        // immutable empty list instead of null, so callers can iterate without a null check.
        if (mChildDataList != null) {
            return mChildDataList;
        } else {
            return Collections.emptyList();
        }
    }
}
