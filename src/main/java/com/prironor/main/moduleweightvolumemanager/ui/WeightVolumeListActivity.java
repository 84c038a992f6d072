/*
 * Shows a paged, pull-to-refresh list of weight/volume records, filtered by a query dialog, and
 * sends row actions either to an apply screen or to a delete request. refreshDate and load-more
 * set mPageNum and then call the presenter. getWeightVolumeListParamQuery supplies the query for
 * the current page, and showDateList, endRefreshing and deleteSuccess update the list and its
 * indicators. mPageNum, mTotal and mTotalLocal are shared by these callbacks and decide when
 * paging stops. refreshDate in initView needs mPresenter and mParam from initPresenter, and
 * initEvent needs mAdapter from initView, so the hooks must run in that order.
 */
package com.prironor.main.moduleweightvolumemanager.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.adapter.WeightVolumeListAdapter;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeListContract;
import com.prironor.main.moduleweightvolumemanager.dialog.WeightVolumeQueryDialog;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;
import com.prironor.main.moduleweightvolumemanager.presenter.WeightVolumeListPresenter;

import java.io.Serializable;
import java.util.List;

@Route(path = "/weightVolumeManager/WeightVolumeListActivity")
public class WeightVolumeListActivity extends BaseActivity<WeightVolumeListPresenter> implements WeightVolumeListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Used for every launch of the apply screen; onActivityResult never compares it, so it only
     * tags the requests.
     */
    private final int requestCode = 100;

    private WeightVolumeQueryDialog mDialog;

    WeightVolumeListAdapter   mAdapter;
    private BGARefreshLayout  mRefreshLayout;
    /**
     * Current filter, replaced whole by the dialog's result; paging fields are stamped onto
     * whichever object is current when the query is read.
     */
    private WeightVolumeListParam mParam;

    /**
     * mTotal is the last total the server reported, and mTotalLocal counts the rows
     * loaded since the last refresh. Together they decide whether another page is requested.
     */
    private int mTotal      = 0;
    private int mTotalLocal = 0;
    /**
     * Page index starting at 1; refreshDate resets it and only load-more raises it.
     */
    private int mPageNum    = 1;

    private Button mAddBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new WeightVolumeListPresenter(this);
        mParam = new WeightVolumeListParam();
        // The default filter starts at midnight of the current day: DateUtil converts today's date
        // string plus " 00:00:00:000" into a timestamp.
        mParam.setCheckTimeBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));

        mDialog = new WeightVolumeQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_weight_volume_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("偷重偷方管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mAddBtn = findViewById(R.id.weight_volume_list_add_bt);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);

        // The true argument turns on the load-more footer, without which
        // onBGARefreshLayoutBeginLoadingMore is never called.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");


        RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new WeightVolumeListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // Without the delegate, pull-to-refresh and load-more never reach this activity's
        // callbacks.
        mRefreshLayout.setDelegate(this);

        // The add button is only shown to users holding the "add" permission code
        mAddBtn.setVisibility(new PermissionAccess(this).hasPermissionByCode("Z.01.30.01") ? View.VISIBLE : View.GONE);
        // The first load runs after the adapter exists, because showDateList writes into mAdapter.
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mAddBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, WeightVolumeApplyActivity.class);
            // The extra keyed by the WeightVolume simple name carries the same code that gates the
            // add button; edit and audit pass their own codes under this key.
            intent.putExtra(MenuPressionStatus.WeightVolume.class.getSimpleName(), "Z.01.30.01");
            startActivityForResult(intent, requestCode);
        });

        mToolbarOptionIv.setOnClickListener(view -> mDialog.showQuery());
        // A confirmed query replaces mParam and reloads from page 1, so results from the old
        // filter are not mixed in.
        mDialog.setOnQueryDismissListener(param -> {
            mParam = param;
            refreshDate();
        });

        // One listener serves the three row buttons, told apart by view id; clicks on any other
        // child view do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            int viewId = view.getId();
            if (viewId == R.id.item_weight_volume_back_out_bt) {
                DialogUtil.createMessageDialog(getContext(), "请确认撤销当前申请?", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        mPresenter.deleteWeightVolume(mAdapter.getData().get(position).getCheckId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (viewId == R.id.item_weight_volume_edit_bt) {
                Intent intentEdit = new Intent(this, WeightVolumeApplyActivity.class);
                // The cast lets the bean go into the Intent as a Serializable extra, and it throws
                // at runtime unless WeightVolumeBean implements Serializable.
                intentEdit.putExtra(WeightVolumeBean.class.getSimpleName(), (Serializable) mAdapter.getData().get(position));
                intentEdit.putExtra(MenuPressionStatus.WeightVolume.class.getSimpleName(), "Z.01.30.02");

                startActivityForResult(intentEdit, requestCode);

            } else if (viewId == R.id.item_weight_volume_audit_bt) {
                Intent intentAudit = new Intent(this, WeightVolumeApplyActivity.class);
                intentAudit.putExtra(WeightVolumeBean.class.getSimpleName(), (Serializable) mAdapter.getData().get(position));
                intentAudit.putExtra(MenuPressionStatus.WeightVolume.class.getSimpleName(), "Z.01.30.04");
                startActivityForResult(intentAudit, requestCode);
            }
        });
    }

    /**
     * Mutates mParam in place, so the page number sent is whatever mPageNum holds at call time;
     * page size is fixed at 100.
     */
    @Override
    public WeightVolumeListParam getWeightVolumeListParamQuery() {
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(100);
        mParam.setModule("weightVolumeManger");
        return mParam;
    }

    @Override
    public void showDateList(List<WeightVolumeBean> dateToday, int total) {
        // The total is always taken from the server, and rows are only counted when it is non-zero.
        // With a total of 250, mTotalLocal goes 100, 200, 250 over three pages, and then load-more stops.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += dateToday.size();
        }

        // Page 1 replaces the adapter data and closes the refresh header; any later page appends
        // and closes the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(dateToday);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(dateToday);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Ends both indicators, whichever of the two is showing.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void refreshDate() {
        // The counters are reset before the request so the answer is handled as page 1 and counted
        // from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectWeightVolumeListList();
    }

    @Override
    public void deleteSuccess(String checkId) {
        // Only the first row with that id is removed, and then the list is reloaded from page 1
        // so the paging counters match the server again.
        List<WeightVolumeBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (checkId.equals(list.get(i).getCheckId())) {
                list.remove(i);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        refreshDate();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With 200 of 250 rows loaded, page 3 is requested and true keeps the footer spinning
        // until the data arrives. At 250 of 250, or with a total of 0, where 0 < 0 is false, the
        // toast shows and false stops loading.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectWeightVolumeListList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads from page 1, whichever request it answers; other result codes
        // leave the list as is.
        if (resultCode == RESULT_OK) {
            refreshDate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
