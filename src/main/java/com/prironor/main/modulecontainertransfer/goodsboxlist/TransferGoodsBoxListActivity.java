/*
 * Screen that lists goods boxes page by page, with pull-to-refresh and load-more, and offers
 * per-box actions: open the stowage screen, delete, and unlock. It also opens box creation and
 * suggests destination names as the user types. The presenter pulls the query object through
 * getGoodsBoxListParam, calls the service, and answers through showGoodsBoxList or the
 * after-operation callbacks; each callback reloads from page 1. The counters mPageNum, mTotalSize,
 * mDataSize and mTotal are shared by the refresh, load-more, search and callback paths. Every
 * reload resets mPageNum and mTotalSize together, which keeps the replace-or-append choice and the
 * has-more test consistent.
 */
package com.prironor.main.modulecontainertransfer.goodsboxlist;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.PackageStatus;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.containerstowage.TransferContainerStowageActivity;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;
import com.prironor.main.modulecontainertransfer.newgoodsbox.TransferNewPackageBatchActivity;

import java.util.List;

@Route(path = "/transfer/TransferGoodsBoxListActivity")
public class TransferGoodsBoxListActivity extends BaseActivity<TransferGoodsBoxListPresenter>
        implements BGAOnItemChildClickListener,TransferGoodsBoxListContract.View,BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Built in initRecycler; showGoodsBoxList replaces or appends its data, and the row buttons
     * read package ids from it by position.
     */
    private BGARecyclerViewAdapter<GoodsBoxListBean> mAdapter;
    private ImageView mSearchIv;
    private Button    mCreateGoodBoxBatchBtn;
    private RecyclerView mGoodBoxRecycle;
    private BGARefreshLayout mRefreshLayout;
    private AutoCompleteTextView mDiscDeptNameAutv;

    /**
     * The single query object reused for every request; only its page fields are rewritten, in
     * getGoodsBoxListParam, so any filter set on it persists across reloads.
     */
    GetGoodsBoxListParam mGetGoodsBoxListParam;
    /**
     * 1-based page to request next; when it is 1, the response replaces the list instead of being
     * appended.
     */
    private int mPageNum = 1;
    /**
     * Rows per page: 20 at start, switched to 10 by a pull-to-refresh and kept at 10 for later
     * requests.
     */
    private int mPageSize = 20;
    /**
     * mDataSize is the row count of the last page received, mTotal the server's total row count,
     * and mTotalSize the rows received before that last page; load-more compares these to decide
     * whether another page exists.
     */
    private int mDataSize;
    private int mTotal;
    private int mTotalSize;

    @Override
    protected void initPresenter() {
        // The query object must exist before the first fetch, because the presenter calls
        // getGoodsBoxListParam and sets fields on the result straight away.
        mGetGoodsBoxListParam = new GetGoodsBoxListParam();
        mPresenter = new TransferGoodsBoxListPresenter(this);
        mPresenter.getGoodsBoxList();
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_goods_box_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("货箱列表");
        mSearchIv            = findViewById(R.id.goods_box_search_iv);
        mDiscDeptNameAutv    = findViewById(R.id.goods_box_discDeptName_autv);
        mCreateGoodBoxBatchBtn            = findViewById(R.id.goods_box_create_btn);

        //权限判断货箱创建
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // The create button shows only if the user holds the new-goods-box permission code;
        // otherwise it is set to GONE, which also removes it from the layout.
        boolean isGoodsBoxCreate = permissionAccess.hasPermissionByCode(MenuPressionStatus.NEW_GOODS_BOX.toString());

        if (isGoodsBoxCreate) {
            mCreateGoodBoxBatchBtn.setVisibility(View.VISIBLE);
        } else {
            mCreateGoodBoxBatchBtn.setVisibility(View.GONE);
        }

        mGoodBoxRecycle = findViewById(R.id.goods_box_list_recycler);
        mGoodBoxRecycle.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout = findViewById(R.id.goods_box_list_refreshLayout);
        mRefreshLayout.setDelegate(this);

        // The second argument enables the load-more footer, whose text is set below.
        BGARefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("加载中....");
    }

    @Override
    protected void initEvent() {

        initRecycler();

        // Opens the batch creation screen with an explicit Intent; the list is not reloaded when
        // the user comes back.
        mCreateGoodBoxBatchBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this,TransferNewPackageBatchActivity.class);
            startActivity(intent);
        });

        // A search restarts paging at page 1 with a zero running count, so the response replaces
        // the list and the has-more test starts afresh; the query object is reused as is.
        mSearchIv.setOnClickListener(view -> {
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.getGoodsBoxList();
        });
        //自动联想目的地名
        mDiscDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the whole current text; the presenter returns at
                // once for empty text, and otherwise looks names up and passes them back to
                // setViewDiscDeptName.
                mPresenter.getDiscDeptNameByQry(mDiscDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Permission flags are read once, when the adapter is built, and captured by fillData; they
     * are not re-read for each row.
     */
    private void initRecycler() {
        //货箱条的按钮权限
        //权限判断
        PermissionAccess permissionAccess     = new PermissionAccess(getContext());
        final boolean isGoodsBoxSealing       = permissionAccess.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_SEALING.toString());
        final boolean isGoodsBoxDelete        = permissionAccess.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_DELETE.toString());
        final boolean isGoodsBoxUnLocked      = permissionAccess.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_UNLOCKED.toString());
        //recycler创建
        mAdapter = new BGARecyclerViewAdapter<GoodsBoxListBean>(mGoodBoxRecycle,
                R.layout.transfer_item_goodsbox_list) {
            // Rows are recycled, so every button and the divider is made visible first; without
            // this reset, a button hidden for an earlier box would stay hidden when the view is
            // rebound. Permission hides come next, then status hides, and every step only hides,
            // so a button shows only if both the permission and the status allow it. Example: a
            // LOCKED box, for a user holding all three permissions, ends with only the unlock
            // button; a FINISH box shows no buttons and no divider.
            @Override
            protected void fillData(BGAViewHolderHelper helper, int i, GoodsBoxListBean bean) {

                //默认全部展示
                helper.setVisibility(R.id.item_goodbox_delete_btn, View.VISIBLE);
                helper.setVisibility(R.id.item_goodbox_sealing_btn, View.VISIBLE);
                helper.setVisibility(R.id.item_goodbox_unLocked_btn,View.VISIBLE);
                helper.setVisibility(R.id.divider2,View.VISIBLE);
                //权限
                if(!isGoodsBoxSealing){helper.setVisibility(R.id.item_goodbox_sealing_btn, View.GONE);}
                if(!isGoodsBoxDelete){helper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);}
                if(!isGoodsBoxUnLocked){helper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);}
                //状态：已规划货箱，则解封按钮不展示
                if( PackageStatus.PLANN.toString().equals(bean.getPackageStatus()) ){
                    helper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
                }
                //状态：已装车货箱，则解封、删除按钮不展示
                if(PackageStatus.STOWAGE.toString().equals(bean.getPackageStatus())){
                    helper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
                    helper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
                }
                //状态：已封箱货箱，则封箱、删除按钮不展示
                if(PackageStatus.LOCKED.toString().equals(bean.getPackageStatus())){
                    helper.setVisibility(R.id.item_goodbox_sealing_btn, View.GONE);
                    helper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
                }
                //状态：已解封货箱，则解封、删除按钮不展示
                if(PackageStatus.UNLOCKED.toString().equals(bean.getPackageStatus())){
                    helper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
                    helper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
                }
                //状态：已关闭货箱，解封、删除、封箱按钮均不展示，操作列表划线不展示
                if(PackageStatus.FINISH.toString().equals(bean.getPackageStatus())){
                    helper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
                    helper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
                    helper.setVisibility(R.id.item_goodbox_sealing_btn, View.GONE);
                    helper.setVisibility(R.id.divider2,View.GONE);
                }
                //装载数据
                helper.setText(R.id.item_goodbox_num_tv, bean.getPackageNo()+"")
                               .setText(R.id.item_goodbox_yizhuangONum_tv, bean.getOrderCount() + "")
                               .setText(R.id.item_goodbox_yizhuangWeight_tv, bean.getTotalKgs() + "")
                               .setText(R.id.item_goodbox_yizhuangQty_tv, bean.getTotalQty() + "")
                               .setText(R.id.item_goodbox_yizhuangVolume_tv, bean.getTotalCbm() + "");
                helper.setText(R.id.item_goodbox_discDeptName_tv, bean.getDiscPlaceName());

                helper.getView(R.id.item_goodbox_delete_btn).setOnClickListener(view -> {
                    // The package id is read from the adapter's data at position i, the position
                    // captured when the row was bound.
                    mPresenter.deleteGoodsBox(mAdapter.getData().get(i).getPackageId());
                });

                helper.getView(R.id.item_goodbox_sealing_btn).setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setClass(TransferGoodsBoxListActivity.this, TransferContainerStowageActivity.class);
                    Bundle bundle = new Bundle();
                    // The row's bean is passed whole, keyed by the GoodsBoxListBean class name,
                    // for the stowage screen to read back.
                    bundle.putSerializable(GoodsBoxListBean.class.getName(), bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });

                helper.getView(R.id.item_goodbox_unLocked_btn).setOnClickListener(v->{
                    mPresenter.unLockedPackage(mAdapter.getData().get(i).getPackageId());
                });
            }
        };

        mGoodBoxRecycle.setAdapter(mAdapter);

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.item_goodbox_delete_btn:
                break;
        }
    }

    @Override
    public void showGoodsBoxList(List<GoodsBoxListBean> goodsBoxListBeans,int total) {
        // Keeps the page's row count and the total for the has-more test in
        // onBGARefreshLayoutBeginLoadingMore.
        mDataSize = goodsBoxListBeans.size();
        mTotal = total;
        // Page 1 means a fresh load from refresh, search or an operation, so the list is replaced
        // and the refresh spinner stopped; any later page is appended and the load-more footer
        // stopped.
        if( mPageNum == 1 ) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(goodsBoxListBeans);
        }else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(goodsBoxListBeans);
        }
    }

    @Override
    public void afterDeleteOption() {
        // Reloads from page 1 so the list is replaced rather than appended.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getGoodsBoxList();
    }

    @Override
    public GetGoodsBoxListParam getGoodsBoxListParam() {
        // The page fields are copied in on every call, so the presenter always sends the counters
        // current at request time.
        mGetGoodsBoxListParam.setPageNum(mPageNum);
        mGetGoodsBoxListParam.setPageSize(mPageSize);
        return mGetGoodsBoxListParam;
    }

    @Override
    public void setViewDiscDeptName(List<String> discDeptNames) {
        // A new adapter is set for each lookup result; threshold 1 lets the dropdown open after a
        // single typed character.
        ArrayAdapter<String> discDeptNameAdapter = new ArrayAdapter<>(this, android.R.layout.
                simple_dropdown_item_1line, discDeptNames);
        mDiscDeptNameAutv.setAdapter(discDeptNameAdapter);
        mDiscDeptNameAutv.setThreshold(1);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the spinner is stopped at once so the refresh does not hang; online, paging
        // resets and the page size drops to 10.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 10;
            mTotalSize = 0;
            mPresenter.getGoodsBoxList();
        } else {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Asks for another page only while the rows received so far fall short of the total.
            // Example with total 45 and size 20: after page 1, 45 > 0+20, so page 2 loads with
            // mTotalSize 20. After page 2, 45 > 20+20, so page 3 loads with mTotalSize 40. Page 3
            // brings 5 rows, 45 > 40+5 fails, and the no-more toast shows.
            if(mTotal>mTotalSize+mDataSize){
                mPageNum++;
                mTotalSize+=mDataSize;
                mPresenter.getGoodsBoxList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void afterLockedPackageOption() {
        // Unlocking changes a box's status and so which buttons it shows, so the list reloads from
        // page 1 the same way as after a delete.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getGoodsBoxList();
    }
}
