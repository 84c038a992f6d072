/*
 * Shows a paged, pull-to-refresh list fetched through MoveWarehousePresenter.getMoveWarehouseInto,
 * with per-row buttons to confirm a move or reprint a label. Paging works as in the plan list:
 * mPageNum, mTotal and mTotalLocal are reset on every fresh load, getMoveWarehouseParam supplies
 * the page, and showMoveWarehouseList either replaces or appends rows. Confirming runs in two
 * steps that must stay in order: the click stores the row's move id in mMoveOrderId, then calls
 * moveWarehuseSure, and getOrderMoveId hands that stored id back. afterMoveWarehouse reloads from
 * page 1, and the first load starts in initView rather than in onResume.
 */
package com.prironor.main.modulemovewarehouse.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.List;

public class MoveWarehouseSureFragment extends BaseFragment<MoveWarehousePresenter> implements MoveWarehouseContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mMoveWarehouseRefrsh;
    private MoveWarehouseAdapter mMoveWarehouseAdapter;
    private int mPageSize = 20;
    private int mPageNum = 1;
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1; compared with mTotal to decide whether another
     * page exists.
     */
    private int mTotalLocal = 0;
    /**
     * Holds the move id of the row whose confirm button was clicked last; null until the first
     * click, and returned by getOrderMoveId.
     */
    private String mMoveOrderId;
    /**
     * Builds a fresh instance with no arguments; every state field starts at its declared default.
     */
    public static MoveWarehouseSureFragment getInstance() {
        return new MoveWarehouseSureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.move_warehouse_fragment_move_warehouse_sure, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MoveWarehousePresenter(this);
    }

    @Override
    protected void loadFragment() {
    }

    @Override
    protected boolean initView(View view) {
        mMoveWarehouseRefrsh = view.findViewById(R.id.move_warehouse_refresh_layout);

        RecyclerView recyclerView = view.findViewById(R.id.move_warehouse_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        //设置下拉刷新上拉加载参数
        mMoveWarehouseRefrsh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mMoveWarehouseRefrsh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        // The first page is requested here, once per view creation; there is no onResume reload,
        // so the list only refreshes on pull-down or through afterMoveWarehouse.
        mPresenter.getMoveWarehouseInto();

        // Flag "2" selects this list's mode in MoveWarehouseAdapter, the one whose rows carry the
        // confirm button handled below.
        mMoveWarehouseAdapter = new MoveWarehouseAdapter(recyclerView,"2");

        recyclerView.setAdapter(mMoveWarehouseAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {

        mMoveWarehouseAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.move_warehouse_sure_into_btn) {
                // The id is stored before moveWarehuseSure runs, so getOrderMoveId already returns
                // this row's id during that call.
                mMoveOrderId = mMoveWarehouseAdapter.getItem(position).getOrderMoveId();
                mPresenter.moveWarehuseSure();
            } else if (viewId == R.id.move_warehouse_printLabel_btn) {
                ARouter.getInstance()
                        .build("/order/OrderReprintActivity")
                        .withString("orderId", mMoveWarehouseAdapter.getItem(position).getOrderId())
                        .withString("orderNo", mMoveWarehouseAdapter.getItem(position).getOrderNo())
                        .navigation();
            }
        });
    }

    @Override
    public void showMoveWarehouseList(List<MoveWarehouseByMoveUserBean> data, int total) {
        // With a total of 0 both counters stay as they were; the rows are still applied below.
        if(total != 0) {
            this.mTotal = total;
            mTotalLocal = mTotalLocal + data.size();
        }
        // Page 1 replaces the rows and closes the pull-down indicator; later pages are appended
        // and close the load-more indicator.
        if (mPageNum == 1){
            mMoveWarehouseAdapter.setData(data);
            mMoveWarehouseRefrsh.endRefreshing();
        } else {
            mMoveWarehouseAdapter.addMoreData(data);
            mMoveWarehouseRefrsh.endLoadingMore();
        }
    }

    @Override
    public MoveWarehouseParam getMoveWarehouseParam() {
        MoveWarehouseParam param = new MoveWarehouseParam();
        PermissionAccess access = new PermissionAccess(getActivity());
        param.setModule(access.getPermissionByCode(MenuPressionStatus.MOVE_WAREHOUSE_MANAGER.toString()).getName());
        param.setPageNum(mPageNum);
        param.setPageSize(mPageSize);
        return param;
    }

    @Override
    public String getOrderMoveId() {
        return mMoveOrderId;
    }

    @Override
    public void afterMoveWarehouse() {
        // Resetting to page 1 makes the reload replace the list, so the rows show their state
        // after the move.
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getMoveWarehouseInto();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getMoveWarehouseInto();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With page size 20 and total 30, page 2 brings mTotalLocal to 30; a further pull finds 30
        // < 30 false and only shows the toast.
        if (mTotalLocal < mTotal){
            mPageNum += 1;
            mPresenter.getMoveWarehouseInto();
        }else {

            ToastUtil.showToast("没有更多数据了");
        }
        return false;
    }
}
