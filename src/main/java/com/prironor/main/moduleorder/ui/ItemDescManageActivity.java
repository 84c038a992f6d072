/*
 * Maintains a paged list of pre-registered item names, with pull-to-refresh and load-more. New
 * names are added from the text field or through an add dialog, and each row can be deleted. The
 * presenter fetches pages and returns them through showItemDescList. The activity keeps the page
 * number and the running row counts that decide whether load-more asks for another page. Each time
 * the screen resumes, the list resets to page 1 and reloads.
 */
package com.prironor.main.moduleorder.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.ItemNamManageAdapter;
import com.prironor.main.moduleorder.contract.ItemDescManageContract;
import com.prironor.main.moduleorder.entity.bean.PreCustomerItem;
import com.prironor.main.moduleorder.entity.param.ItemDescQueryParam;
import com.prironor.main.moduleorder.presenter.ItemDescManagePresenter;
import com.prironor.main.moduleorder.ui.dialog.ItemDescAddDialog;
import com.prironor.main.moduleorder.ui.dialog.ItemDescAddParam;
import com.prironor.main.moduleorder.ui.dialog.OnDismissListener;

import java.util.List;

/**
 * desc   : 预登记货名维护
 */
@Route(path = "/order/ItemDescManageActivity")
public class ItemDescManageActivity extends BaseActivity<ItemDescManagePresenter> implements ItemDescManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, OnDismissListener {

    private Button mQueryAddBtn, mAddBtn;
    private EditText mItemDescNameEt;
    private ItemNamManageAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    /**
     * One-based page number sent in the next query. It is reset to 1 by refreshDate and advanced
     * only in load-more.
     */
    private int mPageNum = 1;
    /**
     * mTotal is the row count reported with the latest page. mTotalLocal counts the rows received
     * since the last reset, and the two are compared in load-more.
     */
    private int mTotal = 0, mTotalLocal = 0;
    private ItemDescAddDialog mDialog;

    @Override
    protected void initPresenter() {
        mPresenter = new ItemDescManagePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_item_desc_manage;
    }

    @Override
    protected void initView() {
        setToolbarTitle("货品维护");
        mItemDescNameEt = findViewById(R.id.item_desc_name_et);
        mAddBtn = findViewById(R.id.item_desc_add_bt);
        mQueryAddBtn = findViewById(R.id.item_desc_query_add_btn);
        RecyclerView recyclerView = findViewById(R.id.item_desc_add_rv);
        mRefreshLayout = findViewById(R.id.item_desc_add_refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(ItemDescManageActivity.this, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, whose text is set just below.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(ItemDescManageActivity.this, true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");
        mAdapter = new ItemNamManageAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mDialog = new ItemDescAddDialog(ItemDescManageActivity.this);
        mDialog.setOnDismissListener(this);
    }

    @Override
    protected void initEvent() {
        mQueryAddBtn.setOnClickListener(view -> mDialog.show());
        mAddBtn.setOnClickListener(view -> {
            // Returns early when ViewUtil.isFastClick() reports a rapid repeat tap, so one name
            // isn't submitted twice in a burst.
            if (ViewUtil.isFastClick()) return;
            mPresenter.addPreCustomerItem(mItemDescNameEt.getText().toString());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.order_item_name_manage_delete_btn) {
                // The row position is sent along with the id because removeItem later drops the
                // row by that position.
                mPresenter.deleteItemDesc(mAdapter.getItem(position).getPreItemId(), position);
            }
        });
    }

    @Override
    public void showItemDescList(List<PreCustomerItem> list, int rows) {
        // Example with pages of 100 and rows = 250: after page 1 mTotalLocal is 100, after page 2
        // it is 200, and after page 3 it is 250, where load-more stops.
        mTotalLocal += list.size();
        mTotal = rows;
        // Page 1 replaces the adapter data and closes the pull-down header. Later pages are
        // appended and close the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void removeItem(int position) {
        // The row is removed from the adapter's backing list, then the whole list is redrawn.
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public ItemDescQueryParam getItemDescQueryParam() {
        ItemDescQueryParam param = new ItemDescQueryParam();
        param.setPageNum(mPageNum);
        // Page size is fixed at 100, so each load-more request fetches up to 100 further rows.
        param.setPageSize(100);
        return param;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes back to the foreground, which also
        // discards any pages loaded earlier.
        refreshDate();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks for the next page only while fewer rows have arrived than the reported total.
        // Otherwise it only shows a toast, and it returns false in both cases.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getPreCustomerItemAll();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void refreshDate() {
        // Clearing the count and page lets the next showItemDescList take the page-1 branch and
        // replace the list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getPreCustomerItemAll();
    }

    @Override
    public void clearItemDesc() {
        mItemDescNameEt.setText("");
        mDialog.clearInfo();
    }

    @Override
    public ItemDescAddParam getItemDescAddParam() {
        if (mDialog == null) {
            return new ItemDescAddParam();
        }
        return mDialog.getQueryParam();
    }

    @Override
    public void dismiss() {
        // Dismissing the add dialog triggers the presenter's no-argument add, which is separate
        // from the text-field add in initEvent.
        mPresenter.addPreCustomerItem();
    }
}
