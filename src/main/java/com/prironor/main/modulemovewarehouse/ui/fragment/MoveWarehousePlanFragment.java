/*
 * Shows a paged, pull-to-refresh list of move-warehouse records with a button to open
 * MoveWarehouseAddActivity and a per-row label reprint action. The fragment is the view half of
 * MoveWarehousePresenter: each load calls getMoveWarehouse, getMoveWarehouseParam supplies the
 * page number, page size and module name, and rows arrive back through showMoveWarehouseList.
 * mPageNum, mTotal and mTotalLocal are the paging state shared by these methods. Every fresh load,
 * whether from onResume or a pull-down, first sets mPageNum to 1 and mTotalLocal to 0, so the
 * result replaces the list rather than being appended.
 */
package com.prironor.main.modulemovewarehouse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulemovewarehouse.R;
import com.prironor.main.modulemovewarehouse.adapter.MoveWarehouseAdapter;
import com.prironor.main.modulemovewarehouse.contract.MoveWarehouseContract;
import com.prironor.main.modulemovewarehouse.entity.bean.MoveWarehouseByMoveUserBean;
import com.prironor.main.modulemovewarehouse.entity.param.MoveWarehouseParam;
import com.prironor.main.modulemovewarehouse.presenter.MoveWarehousePresenter;
import com.prironor.main.modulemovewarehouse.ui.MoveWarehouseAddActivity;

import java.util.List;

public class MoveWarehousePlanFragment extends BaseFragment<MoveWarehousePresenter> implements MoveWarehouseContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button mAddMoveWarehouseBtn;
    private BGARefreshLayout mMoveWarehouseRefrsh;
    private MoveWarehouseAdapter mMoveWarehouseAdapter;
    /**
     * Page size put into every request parameter; the load-more check relies on pages arriving in
     * order from 1.
     */
    private int mPageSize = 20;
    private int mPageNum = 1;
    /**
     * Total record count from the last result whose total was non-zero; compared with mTotalLocal
     * to decide whether another page exists.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1, summed from each result that carried a
     * non-zero total.
     */
    private int mTotalLocal = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.move_warehouse_fragment_move_warehouse_plan, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MoveWarehousePresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mAddMoveWarehouseBtn = view.findViewById(R.id.move_warehouse_create_btn);
        mMoveWarehouseRefrsh = view.findViewById(R.id.move_warehouse_refresh_layout);

        RecyclerView recyclerView = view.findViewById(R.id.move_warehouse_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        //设置下拉刷新上拉加载参数
        mMoveWarehouseRefrsh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mMoveWarehouseRefrsh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        // Flag "1" selects this list's mode in MoveWarehouseAdapter; MoveWarehouseSureFragment
        // builds the same adapter with "2".
        mMoveWarehouseAdapter = new MoveWarehouseAdapter(recyclerView, "1");
        recyclerView.setAdapter(mMoveWarehouseAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Coming back from the add screen resumes this fragment, and onResume then reloads from
        // page 1, so the new record can appear without a manual refresh.
        mAddMoveWarehouseBtn.setOnClickListener(view -> startActivity(new Intent(getActivity(), MoveWarehouseAddActivity.class)));

        mMoveWarehouseAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            // Only the print-label button is handled; the clicked row's order id and order number
            // go to the reprint route.
            if (viewId == R.id.move_warehouse_printLabel_btn) {
                ARouter.getInstance()
                        .build("/order/OrderReprintActivity")
                        .withString("orderId", mMoveWarehouseAdapter.getItem(position).getOrderId())
                        .withString("orderNo", mMoveWarehouseAdapter.getItem(position).getOrderNo())
                        .navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging is reset before the reload; if mPageNum were still, say, 3 after scrolling, the
        // request would ask for page 3 and showMoveWarehouseList would append it to the old rows.
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getMoveWarehouse();
    }

    @Override
    protected void loadFragment() {

    }

    @Override
    public void showMoveWarehouseList(List<MoveWarehouseByMoveUserBean> data, int total) {
        // With a total of 0 both counters stay as they were, so an empty result does not change
        // the load-more check; the rows are still applied below.
        if(total != 0){
            this.mTotal = total;
            mTotalLocal = mTotalLocal + data.size();
        }
        // Page 1 replaces all rows and closes the pull-down indicator; any later page is appended
        // and closes the load-more indicator.
        if (mPageNum == 1){
            mMoveWarehouseAdapter.setData(data);
            mMoveWarehouseRefrsh.endRefreshing();
        } else {
            mMoveWarehouseAdapter.addMoreData(data);
            mMoveWarehouseRefrsh.endLoadingMore();
        }
    }

    @Override
    public void afterMoveWarehouse() {

    }

    @Override
    public MoveWarehouseParam getMoveWarehouseParam() {
        MoveWarehouseParam param = new MoveWarehouseParam();
        PermissionAccess access = new PermissionAccess(getActivity());
        // The module name is looked up on each call from the permission entry for
        // MOVE_WAREHOUSE_MANAGER.
        param.setModule(access.getPermissionByCode(MenuPressionStatus.MOVE_WAREHOUSE_MANAGER.toString()).getName());
        param.setPageNum(mPageNum);
        param.setPageSize(mPageSize);
        return param;
    }

    @Override
    public String getOrderMoveId() {
        return null;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down uses the same reset as onResume, so the refresh replaces the list instead of
        // appending.
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getMoveWarehouse();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With page size 20 and total 45, mTotalLocal reaches 20, 40 and then 45, requesting pages
        // 2 and 3; the next attempt finds 45 < 45 false and only shows the no-more-data toast.
        if (mTotalLocal < mTotal){
            mPageNum += 1;
            mPresenter.getMoveWarehouse();
        }else {

            ToastUtil.showToast("没有更多数据了");
        }
        return false;
    }
}
