/*
 * Renders one editable reply-department row per OrderErrorReplyBean. Typing in a row's
 * auto-complete field refreshes the department suggestions and writes the text straight into the
 * bound bean, which the activity reads on submit. Row 0 shows only the add icon and every later
 * row shows only the delete icon.
 */
package com.prironor.tms.moduleordererror.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorReplyBean;

public class ReplyDeptAdapter extends BaseQuickAdapter<OrderErrorReplyBean, BaseViewHolder> {

    public ReplyDeptAdapter() {
        super(R.layout.item_reply);
        this.openLoadAnimation();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderErrorReplyBean item) {
        AutoCompleteTextView deptNameAutv = helper.getView(R.id.item_reply_deptName_autv);
        // Rows are recycled, so the previous binding's watcher is kept in a view tag and removed
        // first; otherwise it would keep writing into the bean of another row.
        Object oldWatcher = deptNameAutv.getTag(R.id.item_reply_deptName_autv);
        if (oldWatcher instanceof TextWatcher) {
            deptNameAutv.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is attached, so binding neither triggers a
        // department query nor rewrites the bean.
        helper.setText(R.id.item_reply_deptName_autv, item.getReplyDeptName());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(X.app(), deptNameAutv);
                item.setReplyDeptName(deptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        deptNameAutv.addTextChangedListener(watcher);
        deptNameAutv.setTag(R.id.item_reply_deptName_autv, watcher);


        // The position is captured at bind time, and the delete click removes the item at that
        // captured index.
        int position = helper.getLayoutPosition();
        if (position == 0) {
            helper.setGone(R.id.item_reply_add_iv, true);
            helper.setGone(R.id.item_reply_delete_iv, false);
        } else {
            helper.setGone(R.id.item_reply_add_iv, false);
            helper.setGone(R.id.item_reply_delete_iv, true);
        }

        // Adding appends a new empty bean as an extra row.
        helper.getView(R.id.item_reply_add_iv).setOnClickListener(v -> addData(new OrderErrorReplyBean()));
        helper.getView(R.id.item_reply_delete_iv).setOnClickListener(v -> remove(position));
    }
}
