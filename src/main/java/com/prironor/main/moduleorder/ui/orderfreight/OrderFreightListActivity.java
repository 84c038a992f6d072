/*
 * Lists freight-change applications in a pull-to-refresh RecyclerView, pages through them 100 at a
 * time, and opens the apply screen to add, edit or audit an entry. The presenter pulls the query
 * through getOrderFreightListParam and pushes results into showDateList, so mPageNum must be set
 * before each presenter call. Refresh and the query dialog reset paging to page one, and load-more
 * advances the page only while fewer rows have arrived than the server total. A revoke updates the
 * matching row in place, while a RESULT_OK return from the apply screen triggers a full refresh.
 */
package com.prironor.main.moduleorder.ui.orderfreight;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderFreightListAdapter;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightListParam;
import com.prironor.main.moduleorder.ui.dialog.OrderFreightQueryDialog;

import java.util.List;

@Route(path = "/order/OrderFreightListActivity")
public class OrderFreightListActivity extends BaseActivity<OrderFreightPresenter> implements OrderFreightListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;

    OrderFreightListAdapter mAdapter;

    private OrderFreightQueryDialog mDialog;
    private OrderFreightListParam mParam;

    /**
     * mTotal is the server's row count for the current query and mTotalLocal is the number of rows
     * received so far; load-more compares the two.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    private final int requestCode = 100;

    private Button mAddBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderFreightPresenter(this);
        mParam = new OrderFreightListParam();
        // The default query starts at midnight of the current day, built from DateUtil's date
        // string and converted by formatDateUnixFromString.
        mParam.setApplyTimeBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
        mDialog = new OrderFreightQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_freight_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("一二段运费变更管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mAddBtn = findViewById(R.id.order_freight_list_add_bt);

        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        BGANormalRefreshViewHolder mBgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(mBgaNormalRefreshViewHolder);
        mBgaNormalRefreshViewHolder.setLoadingMoreText("加载中....");
        RecyclerView mRecyclerView = findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));

        mAdapter = new OrderFreightListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setDelegate(this);

        PermissionAccess permission = new PermissionAccess(this);
        // The add button is shown only when the permission cache grants this code, and the same
        // code is passed to the apply screen below.
        mAddBtn.setVisibility(permission.hasPermissionByCode("Z.01.01.18.01") ?
                View.VISIBLE : View.GONE);

        // Loads page one as soon as the refresh layout and adapter exist, since showDateList
        // writes into both.
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mAddBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, OrderFreightApplyActivity.class);
            // This extra tells the apply screen which action it was opened for; the edit and audit
            // branches below pass their own codes along with the selected bean.
            intent.putExtra(MenuPressionStatus.OrderFreight.class.getSimpleName(), "Z.01.01.18.01");
            startActivityForResult(intent, requestCode);
        });

        /*打开查询面板*/
        mToolbarOptionIv.setOnClickListener(v -> {
            mDialog.showQuery();
        });

        // The dialog's param object replaces the current one entirely, including the default start
        // time set in initPresenter, and paging restarts.
        mDialog.setOnQueryDismissListener(param -> {
            this.mParam = param;
            refreshDate();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            int viewId = view.getId();
            if (viewId == R.id.item_order_freight_back_out_bt) {
                DialogUtil.createMessageDialog(getContext(), "请确认撤销当前申请?", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        // position is read again only when the user confirms, so it indexes
                        // whatever the adapter holds at that moment.
                        mPresenter.revokeOrderFreightApply(mAdapter.getData().get(position).getApplyId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (viewId == R.id.item_order_freight_edit_bt) {
                Intent intent = new Intent(this, OrderFreightApplyActivity.class);
                intent.putExtra(OrderFreightBean.class.getSimpleName(), mAdapter.getData().get(position));
                intent.putExtra(MenuPressionStatus.OrderFreight.class.getSimpleName(), "Z.01.01.18.02");
                startActivityForResult(intent, requestCode);
            } else if (viewId == R.id.item_order_freight_audit_bt) {
                Intent intent = new Intent(this, OrderFreightApplyActivity.class);
                intent.putExtra(OrderFreightBean.class.getSimpleName(), mAdapter.getData().get(position));
                intent.putExtra(MenuPressionStatus.OrderFreight.class.getSimpleName(), "Z.01.01.18.04");
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    public OrderFreightListParam getOrderFreightListParam() {
        // Paging fields and the module name are stamped onto the shared param on every request, so
        // a param object coming from the query dialog gets them too.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(100);

        mParam.setModule("orderFreightApply");

        return mParam;
    }

    @Override
    public void showDateList(List<OrderFreightBean> list, int total) {
        // Rows are counted only when the server reports a non-zero total. For example, with a
        // total of 250 and pages of 100, mTotalLocal goes to 100, then 200, then 250.
        if (Integer.compare(total, 0) != 0) {
            this.mTotal = total;
            this.mTotalLocal += list.size();
        }
        // Page one replaces the adapter contents and closes the refresh header; later pages append
        // rows and close the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void refreshDate() {
        // mPageNum is reset before the call because the presenter reads it through
        // getOrderFreightListParam during that call. mTotalLocal restarts so the load-more check
        // counts only rows from the new query.
        this.mTotalLocal = 0;
        this.mPageNum = 1;
        mPresenter.selectOrderFreightApplyList();
    }

    @Override
    public void revokeSuccess(String applyId) {
        // Changes only the first row whose applyId matches, setting its status code and label
        // locally instead of reloading the list.
        List<OrderFreightBean> mDate = mAdapter.getData();
        for (int i = 0; i < mDate.size(); i++) {
            OrderFreightBean bean = mDate.get(i);
            if (applyId.equals(bean.getApplyId())) {
                bean.setApplyStatus("66202");
                bean.setApplyStatusValue("已撤销");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Continuing the example, once 250 of 250 rows have arrived the check fails and a toast is
        // shown instead of a request.
        if (mTotalLocal < mTotal) {
            this.mPageNum++;
            mPresenter.selectOrderFreightApplyList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes on RESULT_OK regardless of the request code, so any screen started for a
        // result that returns OK reloads the list.
        if (resultCode == RESULT_OK) {
            refreshDate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
