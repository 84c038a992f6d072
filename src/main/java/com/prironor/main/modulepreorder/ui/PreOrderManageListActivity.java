/*
 * Lists pre-orders in pages of 100 with pull-to-refresh and load-more, starting from
 * pending-acceptance orders dated today, and lets the user void, extract, call, navigate to or
 * open each one. initView builds the query, list, adapter and reason dialog and loads page 1.
 * initEvent then wires listeners onto those same objects, so it depends on initView having run
 * first. Rows come back from the presenter through showPreOrderList, and mPageNum, mTotal and
 * mTotalLocal hold the paging state shared by refresh and load-more. A search page opened for a
 * result can replace the query, which restarts paging at page 1.
 */
package com.prironor.main.modulepreorder.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.PreOrderStatus;
import com.prironor.main.modulebase.view.dialog.ReasonDialog;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.adapter.PreOrderManageAdapter;
import com.prironor.main.modulepreorder.contract.PreOrderManageListContract;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.presenter.PreOrderManageListPresenter;

import java.util.List;

/**
 * 订单管理
 */
@Route(path = "/preorder/PreOrderManageListActivity")
public class PreOrderManageListActivity extends BaseActivity<PreOrderManageListPresenter>
        implements PreOrderManageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{
    // 默认只查询待接单状态
    private QueryPreOrderParam mParam;
    // 查询结果
    private BGARefreshLayout mRefreshLayout;
    private PreOrderManageAdapter mAdapter;
    /**
     * Row picked for voiding; it is set just before the reason dialog opens and read by the
     * dialog's dismiss listener, so the reason applies to this row.
     */
    private PreOrderBean mDeleteBean;
    // 查询页请求码
    private static final int DIRTY_ID = 101;
    /**
     * Server total from the last non-zero response, while mTotalLocal counts the rows received
     * since the last refresh.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    /**
     * 1-based page sent with the query; page 1 replaces the list and higher pages append.
     */
    private int mPageNum = 1;
    private ReasonDialog mRefuseDialog;

    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderManageListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_manage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        // 初始化查询参数
        intiQueryParam();

        // 查询结果
        mRefreshLayout = findViewById(R.id.preorderManageList_refreshLayout);
        RecyclerView rvPreOrder = findViewById(R.id.preorderManageList_recyclerView);
        rvPreOrder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // 设置下拉刷新
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new PreOrderManageAdapter(rvPreOrder);
        rvPreOrder.setAdapter(mAdapter);

        // 作废原因对话框
        mRefuseDialog = new ReasonDialog(getContext());

        // 加载数据
        refreshPreOrderDate();
    }

    /**
     * The date window runs from the first to the last millisecond of the current day, made by
     * appending 00:00:00:000 and 23:59:59:999 to today's date string. Page number and size are
     * left to getQueryPreOrderParam.
     */
    private void intiQueryParam() {
        mParam = new QueryPreOrderParam();
        mParam.setPreOrderStatus(PreOrderStatus.TO_ACCEPT.toString());
        mParam.setPreOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
        mParam.setPreOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);

        // Taps flagged by ViewUtil.isFastClick are dropped, so a double-tap cannot open two
        // dialogs or screens.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            int viewId = view.getId();
            // Voiding only records the row and opens the dialog; the cancel request is sent from
            // the dialog's dismiss listener.
            if (viewId == R.id.item_preOrder_manage_obsolete_btn) {
                mDeleteBean = mAdapter.getItem(position);
                mRefuseDialog.show("请输入作废原因");
            } else if (viewId == R.id.item_preOrder_manage_extract_btn) {
                ARouter.getInstance().build("/order/OrderInputWebViewActivity")
                        .withString("preOrderId", mAdapter.getItem(position).getPreOrderId())
                        .navigation(this);
            } else if (viewId == R.id.item_preOrder_manage_shipperMobile_tv) {
                callPhone(mAdapter.getItem(position).getShipperMobile());
            } else if (viewId == R.id.item_preOrder_manage_shipper_address_tv) {
                PreOrderBean item = mAdapter.getItem(position);
                mPresenter.navigation(item);
            }
        });

        // Opens the detail screen, passing only the pre-order id under the key PreOrderBean's
        // class name.
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Intent intent = new Intent(this, PreOrderDetailsActivity.class);
            intent.putExtra(PreOrderBean.class.getName(), mAdapter.getItem(position).getPreOrderId());
            startActivity(intent);
        });

        // 取消预下单事件
        mRefuseDialog.setOnReasonDismissListener(reason -> mPresenter.cancelPreOrderHdr(mDeleteBean.getPreOrderId(), reason));

        // 打开查询页
        mToolbarOptionIv.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, PreOrderQueryNewActivity.class), DIRTY_ID);
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. Any
     * exception, such as no app handling the intent, is swallowed.
     */
    private void callPhone(String mobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        }catch (Exception e){
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshPreOrderDate();
    }

    /**
     * Loads another page only while fewer rows are held than the total. For example, with a total
     * of 250 the three pages bring the held count to 100, 200 and 250, and the next pull shows the
     * toast. The return value tells the refresh layout whether a load started.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(mTotalLocal < mTotal){
            // The page is advanced before the request because getQueryPreOrderParam copies
            // mPageNum into the query.
            mPageNum ++;
            mPresenter.getPreOrderList();
            return true;
        }else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAdapter != null){
            mAdapter.getData().clear();
            mAdapter = null;
        }
    }

    // ---------------------------- 视图调用接口
    @Override
    public QueryPreOrderParam getQueryPreOrderParam() {
        // Writes the current page and a fixed size of 100 into the shared mParam on every call.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(100);
        return mParam;
    }

    @Override
    public void showPreOrderList(List<PreOrderBean> preOrderList, int total) {
        // 总数为0时不累加计数，第一页总数为0时清空总数
        if(total != 0){
            mTotal = total;
            // Counts the rows actually received, so a short last page stops load-more exactly at
            // the total.
            mTotalLocal += preOrderList.size();
        }else if(mPageNum == 1){
            mTotal = 0;
        }

        // Page 1 closes the pull-down spinner and later pages close the load-more footer, matching
        // the gesture that started the request.
        if(mPageNum == 1){
            mAdapter.setData(preOrderList);
            mRefreshLayout.endRefreshing();
        }else{
            mAdapter.addMoreData(preOrderList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void refreshPreOrderDate() {
        // Resets both counters so a pull-down or a new search restarts paging from page 1.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getPreOrderList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply carrying a QueryPreOrderParam replaces the query, and it replaces
        // the default status and dates wholesale. Backing out keeps the current list.
        if(requestCode == DIRTY_ID && resultCode == RESULT_OK){
            QueryPreOrderParam param = data == null ? null
                    : (QueryPreOrderParam) data.getSerializableExtra(QueryPreOrderParam.class.getName());
            if(param != null){
                mParam = param;
                refreshPreOrderDate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
