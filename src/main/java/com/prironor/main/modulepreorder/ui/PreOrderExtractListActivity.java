/*
 * Lists pre-orders found by shipper mobile number and opens order entry for one of them. The
 * presenter reads the number back through getShipperMobile and returns results through
 * showUnconfirmPreOrderList, which replaces the adapter data and ends refreshing. A query runs on
 * every onResume, on pull-to-refresh, on a tap of the search icon, and on each text change once
 * the field holds at least six characters. An item's extract button routes to
 * /order/OrderInputWebViewActivity with that item's preOrderId. Load-more is always refused, so
 * the list shows only the latest result.
 */
package com.prironor.main.modulepreorder.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.adapter.PreOrderExtractAdapter;
import com.prironor.main.modulepreorder.contract.PreOrderExtractListContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.presenter.PreOrderExtractListPresenter;

import java.util.List;

/**
 * Registered under this path so it can be opened by path through ARouter.
 */
@Route(path = "/preorder/PreOrderExtractListActivity")
public class PreOrderExtractListActivity extends BaseActivity<PreOrderExtractListPresenter>
        implements PreOrderExtractListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {



    private EditText mShipperMobileEt;
    private ImageView mSearchIv;
    private BGARefreshLayout mRefreshLayout;

    /**
     * Its data is cleared and the field set to null in onDestroy.
     */
    private PreOrderExtractAdapter mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderExtractListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_extract_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单提取");
        mShipperMobileEt = findViewById(R.id.preorderExtractList_shipperMobile_et);
        mSearchIv = findViewById(R.id.preorderExtractList_search_iv);
        mRefreshLayout = findViewById(R.id.preorderExtractList_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.preorderExtractList_recyclerView);

        //设置RecyclerView的分割线
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 2,R.color.base_divider_color_gray));
        //给RecyclerView设置布局管理器，默认为纵向
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        //给RefreshLayout设置下拉刷新样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new PreOrderExtractAdapter(recyclerView, false);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume also brings the list up to date when the user returns from
        // order entry.
        mPresenter.selectPreOrderByShipperMobile();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);
        mShipperMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than charSequence. At five characters nothing happens;
                // from six on, every edit, deletions included, fires another query.
                if(mShipperMobileEt.getText().toString().length() >= 6){
                    mPresenter.selectPreOrderByShipperMobile();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchIv.setOnClickListener(view -> {
            mPresenter.selectPreOrderByShipperMobile();
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Only the extract button navigates; other child clicks fall through. Fast repeat taps
            // are dropped first.
            if (view.getId() == R.id.item_preOrder_unconfirm_extract_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The preOrderId is taken from the adapter item at the clicked position.
                ARouter.getInstance().build("/order/OrderInputWebViewActivity")
                        .withString("preOrderId",mAdapter.getItem(position).getPreOrderId())
                        .navigation(this);
            }
        });
    }


    @Override
    public String getShipperMobile() {
        // Returns the raw text, untrimmed and possibly empty; the presenter reads the number from
        // here on each query.
        return mShipperMobileEt.getText().toString();
    }

    @Override
    public void showUnconfirmPreOrderList(List<PreOrderBean> preOrderBeans, int pageNum) {
        // Each result replaces the whole list rather than appending to it.
        mAdapter.setData(preOrderBeans);
        // Ends the pull-to-refresh started by onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
           // Pull-to-refresh reruns the same mobile-number query, and showUnconfirmPreOrderList
           // ends it.
           mPresenter.selectPreOrderByShipperMobile();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because mAdapter is set to null here and onDestroy runs after
        // initView created it.
        if(mAdapter != null){
            mAdapter.getData().clear();
            mAdapter = null;
        }
    }
}
