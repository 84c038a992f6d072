/*
 * Shows a chat-like history of claim handling entries. Each ClaimDealBean's msgType picks a
 * layout: "receive" gives the left one, "send" the right one, and any other value falls back to
 * the left. getItemViewType, onCreateViewHolder and onBindViewHolder must keep this mapping in
 * step, because bind casts the holder from the message type, not from the view type. The list is
 * owned by the adapter and is changed only through its public methods. Each of those methods calls
 * notifyDataSetChanged, so the whole list rebinds.
 */
package com.prironor.tms.main.moduleclaim.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.view.MsgTextView;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimDealBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description: 理赔处理记录信息适配器</b><br>
 */
public class ClaimDealRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: 1 selects the left layout and 2 the right layout.
     */
    private final int TYPE_LEFT = 1;
    private final int TYPE_RIGHT = 2;

    /**
     * Created in the constructor and changed in place; addAll copies the caller's element
     * references, so later edits to the caller's list do not reach it.
     */
    private List<ClaimDealBean> mList;
    /**
     * Used only to resolve the green background colour for sent entries.
     */
    private Context mContext;

    public ClaimDealRecordAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A switch on a String throws NullPointerException when msgType is null; an unknown value
        // such as "note" gives TYPE_LEFT.
        switch (mList.get(position).getMsgType()) {
            case "receive":
                return TYPE_LEFT;
            case "send":
                return TYPE_RIGHT;
            default:
                return TYPE_LEFT;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The final else is not reached for the two codes that getItemViewType returns, but it
        // still returns a left holder, so this method never returns null.
        if (viewType == TYPE_LEFT) {
            View leftView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.claim_item_claim_deal_record_left, parent, false);
            return new LeftViewHolder(leftView);
        } else if (viewType == TYPE_RIGHT) {
            View rightView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.claim_item_claim_deal_record_right, parent, false);
            return new RightViewHolder(rightView);
        } else {
            View leftView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.claim_item_claim_deal_record_left, parent, false);
            return new LeftViewHolder(leftView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClaimDealBean message = mList.get(position);
        // Each bind serialises the bean with a new Gson instance and logs it at info level.
        LogUtils.i(ClaimDealRecordAdapter.class.getName(), new Gson().toJson(message));
        // The cast must agree with getItemViewType: "receive" gives a left holder and "send" gives
        // a right one. Other types get a left holder with its text cleared.
        switch (message.getMsgType()) {
            case "receive":
                LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                leftViewHolder.mTimeTv.setText(DateUtil.formatUnixToString(message.getDealTime()));
                // The title view is filled from getDealPic.
                leftViewHolder.mTitleTv.setText(message.getDealPic());
                leftViewHolder.mMessageTv.setText(message.getDealContent());
                // Backgrounds are set on every bind because holders are recycled; left holders get
                // white and right holders get the green colour.
                leftViewHolder.mMessageTv.setBackgroundColor(Color.WHITE);
                break;
            case "send":
                RightViewHolder rightViewHolder = (RightViewHolder) holder;
                rightViewHolder.mTimeTv.setText(DateUtil.formatUnixToString(message.getDealTime()));
                rightViewHolder.mTitleTv.setText(message.getDealPic());
                rightViewHolder.mMessageTv.setText(message.getDealContent());
                rightViewHolder.mMessageTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_character_color_green));
                break;
            default:
                // The background is not reset in this branch, so it keeps whatever the layout or
                // an earlier "receive" bind gave this holder.
                LeftViewHolder otherViewHolder = (LeftViewHolder) holder;
                otherViewHolder.mTimeTv.setText("");
                otherViewHolder.mTitleTv.setText("");
                otherViewHolder.mMessageTv.setText("");
                break;
        }
    }

    /**
     * Replaces the contents: a list [a, b] leaves exactly [a, b], and null empties the adapter
     * instead of being ignored.
     */
    public void notifyData(List<ClaimDealBean> lists) {
        if (lists != null) {
            mList.clear();
            mList.addAll(lists);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the entries to the end; null adds nothing but still triggers a full refresh.
     */
    public void append(List<ClaimDealBean> models) {
        if (models != null) {
            mList.addAll(models);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by index; an index outside 0..size-1 throws IndexOutOfBoundsException from
     * ArrayList.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry that is equal to item; when nothing matches, the list is unchanged
     * but is still refreshed.
     */
    public void remove(ClaimDealBean item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the time, title and message views of the left layout, looked up once per holder.
     */
    private class LeftViewHolder extends RecyclerView.ViewHolder {

        LeftViewHolder(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.item_claim_deal_record_left_time_tv);
            mTitleTv = itemView.findViewById(R.id.item_claim_deal_record_left_title_tv);
            mMessageTv = itemView.findViewById(R.id.item_claim_deal_record_left_message_tv);
        }

        private TextView mTimeTv;
        private TextView mTitleTv;
        private MsgTextView mMessageTv;
    }

    /**
     * Mirror of the left holder for the right layout's view ids.
     */
    private class RightViewHolder extends RecyclerView.ViewHolder {

        RightViewHolder(View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.item_claim_deal_record_right_time_tv);
            mTitleTv = itemView.findViewById(R.id.item_claim_deal_record_right_title_tv);
            mMessageTv = itemView.findViewById(R.id.item_claim_deal_record_right_message_tv);
        }

        private TextView mTimeTv;
        private TextView mTitleTv;
        private MsgTextView mMessageTv;
    }
}
