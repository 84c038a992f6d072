/*
 * Lists transport cost records in pages of 20, with pull-to-refresh, load-more, and a query dialog
 * whose filters shape each request. The three paging fields (mPageNum, mTotal, mTotalLocal) are
 * shared state. Refresh, onResume and the dialog's dismiss all reset them to page 1 before asking
 * the presenter to load. The presenter reads the request through getTransportCostQueryParam and
 * answers through showTransportCostList, endRefreshing and removeItem. Row buttons open the edit
 * or audit screens, or delete a record after a confirm dialog.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.guide.GuideUtil;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.adapter.TransportCostAdapter;
import com.prironor.tms.main.moduletruckdriver.contract.TransportCostListContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TransportCostQueryParam;
import com.prironor.tms.main.moduletruckdriver.presenter.TransportCostPresenter;
import com.prironor.tms.main.moduletruckdriver.view.OnDismissListener;
import com.prironor.tms.main.moduletruckdriver.view.TransportCostQueryDialog;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 运输成本
 * </pre>
 */
@Route(path = "/truckdriver/TransportCostListActivity")
public class TransportCostListActivity extends BaseActivity<TransportCostPresenter>
        implements TransportCostListContract.View,  BGARefreshLayout.BGARefreshLayoutDelegate, OnDismissListener {

    /**
     * 运输成本列表适配器
     */
    TransportCostAdapter mAdapter;
    /**
     * 刷新控件
     */
    private BGARefreshLayout mRefreshLayout;
    /**
     * 信息新增
     */
    private Button mAddBt;
    /**
     * 当前加载的页码
     */
    private int mPageNum = 1;
    /**
     * 对话框
     */
    private TransportCostQueryDialog mDialog;
    /**
     * 数据总数
     */
    private int mTotal = 0;
    /**
     * 已加载数据的数据个数
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new TransportCostPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_transport_cost_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运输成本");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        // The guide hint on the query icon is keyed with DriverListActivity's class name.
        GuideUtil.showGuideView(mToolbarOptionIv, DriverListActivity.class.getName(), "点击查询", this);
        //信息新增
        mAddBt = (Button) findViewById(R.id.transport_cost_info_add_btn);

        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.transport_cost_info_refreshLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.transport_cost_info_rv);
        // Rows are separated by a 10-unit gray divider.
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // This activity receives the refresh and load-more callbacks below.
        mRefreshLayout.setDelegate(this);
        //设置上下拉刷新样式
        BGARefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("加载中....");

        //创建适配器，并且设置
        mAdapter = new TransportCostAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        mDialog = new TransportCostQueryDialog(this);
        // Closing the query dialog calls dismiss() here, which reloads with the new filters.
        mDialog.setOnDismissListener(this);
    }

    @Override
    protected void initEvent() {
        //查询
        mToolbarOptionIv.setOnClickListener(v->mDialog.show());
        //删除、修改/查看
        mAdapter.setOnItemChildClickListener((adapter, view, position)-> {
            // position indexes the adapter's current data, and each branch reads its record from
            // there.
            int id = view.getId();
            if (id == R.id.item_transport_cost_edit_btn) {//修改
                // Without a costId the edit screen is not opened; a toast is shown instead.
                if (TextUtils.isEmpty(mAdapter.getData().get(position).getCostId())) {
                    ToastUtil.showToast("信息id为空");
                    return;
                }
                Intent intent = new Intent(TransportCostListActivity.this, TransportCostEditActivity.class);
                // This key and code are what TransportCostEditActivity checks to open in edit
                // mode.
                intent.putExtra(MenuPressionStatus.TransportCost.class.getName(), "Z.01.01.19.02");
                intent.putExtra(TransportCostBean.class.getName(), (Serializable) mAdapter.getData().get(position));
                startActivity(intent);
            } else if (id == R.id.item_transport_cost_audit_btn) {
                Intent intent = new Intent(TransportCostListActivity.this, TransportCostAuditActivity.class);
                intent.putExtra(TransportCostBean.class.getName(), (Serializable) mAdapter.getData().get(position));
                startActivity(intent);
            } else if (id == R.id.item_transport_cost_delete_btn) { //删除
                DialogUtil.createMessageDialog(TransportCostListActivity.this, "确认删除该条记录？", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        // costId is read again on confirm, and an empty id stops the delete with a
                        // toast.
                        DialogUtil.dismissDialog();
                            //删除
                            String costId = mAdapter.getData().get(position).getCostId();
                            if (TextUtils.isEmpty(costId)) {
                                ToastUtil.showToast("信息id为空");
                                return;
                            }
                            // position is passed along so removeItem can drop that row when the
                            // presenter calls back.
                            mPresenter.deleteTransportCost(costId, position);
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            }else if (id == R.id.item_transport_cost_root_la){
                // Tapping the row itself opens the audit screen only when auditStatus is exactly
                // "1"; any other status does nothing.
                if ("1".equals(mAdapter.getData().get(position).getAuditStatus())){
                    Intent intent = new Intent(TransportCostListActivity.this, TransportCostAuditActivity.class);
                    intent.putExtra(TransportCostBean.class.getName(), (Serializable) mAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
        //信息新增
        mAddBt.setOnClickListener(v->{
            Intent intent = new Intent(TransportCostListActivity.this, TransportCostEditActivity.class);
            // This extra is stored under the Truck key, which the edit screen does not read, so
            // isEdit stays false there and the form opens empty.
            intent.putExtra(MenuPressionStatus.Truck.class.getName(), "Z.01.01.19.01");
            startActivity(intent);
        });
    }

    @Override
    public TransportCostQueryParam getTransportCostQueryParam() {
        // Filters come from the dialog when it exists; the page number and a fixed page size of 20
        // are always added to them.
        TransportCostQueryParam param = mDialog == null ? new TransportCostQueryParam() : mDialog.getQueryParam();
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showTransportCostList(List<TransportCostBean> data, int total) {
        // The total is always taken; a reported total of 0 leaves mTotalLocal unchanged. For
        // example, a total of 45 loads pages of 20, 20 and 5. After the third page mTotalLocal is
        // 45, and no further page is requested.
        this.mTotal = total;
        if (total != 0){
            mTotalLocal += data.size();
        }
       // Page 1 replaces the list and stops the pull spinner; later pages are appended and stop
       // the load-more footer.
       if (mPageNum == 1){
           mAdapter.setData(data);
           endRefreshing();
       }else{
           mAdapter.addMoreData(data);
           mRefreshLayout.endLoadingMore();
       }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void removeItem(int position) {
        // Removes the row from the adapter's list and redraws the whole list. mTotal and
        // mTotalLocal are left unchanged.
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refreshing restarts paging from page 1 with nothing counted as loaded. When offline, it
        // only shows a toast and stops the spinner.
        if (NetworkUtil.isNetworkAvailable(this)){
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getTransportCostList();
        }else {
            ToastUtil.showToast("网络不可用");
            endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Requests the next page only while fewer rows are loaded than the server total. It
        // returns true to keep the loading footer showing and false when nothing more is
        // requested.
        if (mTotalLocal < mTotal){
            mPageNum = mPageNum + 1;
            mPresenter.getTransportCostList();
            return true;
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume makes changes made on the edit or audit screens
        // show once the user comes back.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransportCostList();
    }

    @Override
    public void dismiss() {
        // Called when the query dialog closes; paging restarts at page 1 so results for the new
        // filters replace the old list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransportCostList();
    }
}
