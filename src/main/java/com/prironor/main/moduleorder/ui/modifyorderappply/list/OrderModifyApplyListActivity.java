/*
 * Lists order-modification applications a page at a time, filtered by order number and status.
 * From a row the user can revoke or pass an application or open its detail, and a button starts a
 * new one. Paging state lives in four fields: mPageNum picks the page, mTotal holds the server's
 * total, mDataSize the size of the last loaded page and mTotalSize the rows counted before it.
 * Search and pull-to-refresh reset to page 1, load-more advances only while rows remain, and
 * setOrderModifyListData replaces or appends rows depending on mPageNum. Permission codes decide
 * which row actions, the detail screen and the add button are available.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.adapter.BaseRecyclerAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderEditStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.param.OrderModifyApplyApproveParam;
import com.prironor.main.moduleorder.entity.param.OrderQueryModifyListParam;
import com.prironor.main.moduleorder.ui.modifyorderappply.detail.OrderModifyDetailActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.detail.OrderModifyDetailPresenter;
import com.prironor.main.moduleorder.ui.modifyorderappply.modify.OrderModifyApplyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * The route path lets other modules open this screen through ARouter without a class reference.
 */
@Route(path = "/order/OrderModifyApplyListActivity")
public class OrderModifyApplyListActivity extends BaseActivity<OrderModifyApplyListPresenter> implements OrderModifyApplyListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private AutoCompleteTextView mOrderNoAutoTv;
    private ImageView mOrderSearchIv;
    private NiceSpinner mStatusSpn;
    private RecyclerView mQueryListRecycler;
    private BGARefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<OrderModifyListBean> mAdapter;
    private Button mAddModifyApplyBtn;
    /**
     * Last nonzero total reported with a page; compared with the loaded rows to decide whether
     * load-more may fetch.
     */
    private int mTotal;
    private int mDataSize;
    /**
     * Rows in pages already counted, not including the page just loaded; zeroed on every reset to
     * page 1.
     */
    private int mTotalSize;
    /**
     * Starts at 1; page 1 means the next result replaces the list instead of appending.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    OrderQueryModifyListParam mOrderQueryModifyListParam;
    /**
     * One audit request shared by all rows and filled from the tapped row.
     */
    OrderModifyApplyApproveParam mOrderModifyApplyApproveParam;

    @Override
    protected void initPresenter() {
        mOrderQueryModifyListParam = new OrderQueryModifyListParam();
        mOrderModifyApplyApproveParam = new OrderModifyApplyApproveParam();
        mPresenter = new OrderModifyApplyListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_modify_apply_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单申请列表");
        mOrderNoAutoTv = findViewById(R.id.order_modify_query_orderNo_autv);
        mOrderSearchIv = findViewById(R.id.order_modify_query_search_iv);
        mStatusSpn = findViewById(R.id.order_modify_query_status_spn);
        mQueryListRecycler = findViewById(R.id.base_include_recycler);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mAddModifyApplyBtn = findViewById(R.id.order_modify_query_addModifyApply_btn);
        // The spinner shows status names; getOrderQueryModifyListParam maps the selected one back
        // to a code.
        List<String> datasetSpn = new ArrayList<>(Arrays.asList(OrderEditStatus.ORDER_EDIT_STATUS));
        mStatusSpn.attachDataSource(datasetSpn);
        setAdapter();
    }

    private void setAdapter() {
        // Makes this activity receive the refresh and load-more callbacks below.
        mRefreshLayout.setDelegate(this);
        //初始化头尾
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new BaseRecyclerAdapter<OrderModifyListBean>(this) {
            @Override
            protected void bindData(BaseViewHold holder, int position) {
                // The item's button layout is hidden on every bind.
                holder.setVisibility(R.id.item_order_modify_btn_layout, View.GONE);
                // The row is read from the adapter's list at bind time, so the bean matches the
                // position being bound.
                OrderModifyListBean bean = mAdapter.getList().get(position);
                StringBuilder sb = new StringBuilder();
                // A null detail list is skipped, blank contents are dropped, and each kept content
                // ends with ";", so contents "A", "", "B" give "A;B;"; if nothing remains, the row
                // shows a placeholder.
                if (bean.getOrderEditDtls() != null) {
                    for (OrderModifyListBean.OrderEditDtlsBean orderEditDtlsBean : bean.getOrderEditDtls()) {
                        if (!TextUtils.isEmpty(orderEditDtlsBean.getEditContent())) {
                            sb.append(orderEditDtlsBean.getEditContent());
                            sb.append(";");
                        }
                    }
                }
                holder.setText(R.id.item_order_modify_orderNo_tv, bean.getOrderNo())
                        .setText(R.id.item_order_modify_time_tv, DateUtil.formatLongDate(bean.getApplyTime()))
                        .setText(R.id.item_order_modify_apply_dept_tv, bean.getApplyDeptName())
                        .setText(R.id.item_order_modify_apply_person_tv, bean.getApplyUserName())
                        .setText(R.id.item_order_modify_orderStatus_tv, bean.getEditStatusValue() )
                        .setText(R.id.item_order_modify_apply_reason_tv, TextUtils.isEmpty(bean.getApplyReason()) ? "无" : bean.getApplyReason())
                        .setText(R.id.item_order_modify_apply_content_tv, TextUtils.isEmpty(sb.toString()) ? "未知" : sb.toString());
                // Permissions are checked again for every bound row, with a new PermissionAccess
                // each time.
                if (new PermissionAccess(OrderModifyApplyListActivity.this).hasPermissionByCode(MenuPressionStatus.REVERT_ORDER_EDIT_APPLY.toString())) {
                    holder.setVisibility(R.id.item_order_modify_apply_revert_tv, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_order_modify_apply_revert_tv, View.GONE);
                }
                if (new PermissionAccess(OrderModifyApplyListActivity.this).hasPermissionByCode(MenuPressionStatus.AUDIT_ORDER_EDIT_APPLY.toString())) {
                    holder.setVisibility(R.id.item_order_modify_approve_btn, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_order_modify_approve_btn, View.GONE);
                }
                // Listeners are set on every bind and capture this row's bean, so a recycled view
                // acts on the row it now shows.
                holder.setOnClickListener(R.id.item_order_modify_apply_revert_tv, v -> {
                    mPresenter.revertApply(bean.getEditId());
                });
                holder.setOnClickListener(R.id.item_order_modify_approve_btn, v -> {
                    // The shared parameter is overwritten with this row's ids on each tap.
                    mOrderModifyApplyApproveParam.setOrderEditStatus(OrderModifyDetailPresenter.PASS_APPROVE);
                    mOrderModifyApplyApproveParam.setOrderId(bean.getOrderId());
                    mOrderModifyApplyApproveParam.setEditId(bean.getEditId());
                    // Row audits always pass; getOrderModifyApplyApproveParam blanks the remark
                    // because the list has no remark field.
                    mPresenter.auditOrderEditApply();
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.order_item_modify_apply_recycler;
            }
        };
        mQueryListRecycler.setLayoutManager(new LinearLayoutManager(this));
        mQueryListRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(OrderModifyApplyListActivity.this, OrderModifyDetailActivity.class);
                // The row bean is passed under its class name, the key the detail screen reads,
                // and must be Parcelable for this cast.
                intent.putExtra(OrderModifyListBean.class.getName(), (Parcelable) mAdapter.getList().get(position));
                // The intent is built first but started only with the detail permission; otherwise
                // a toast is shown.
                if (new PermissionAccess(OrderModifyApplyListActivity.this).hasPermissionByCode(MenuPressionStatus.ORDER_EDIT_APPLY_DETAILS.toString())) {
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("查看详情请联系管理员分配权限！");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initEvent() {
        // Search resets mPageNum and mTotalSize through refreshListData, as
        // pull-to-refresh does.
        mOrderSearchIv.setOnClickListener(v -> {
            refreshListData();
        });
        // The add button appears only with the new-application permission code.
        if (new PermissionAccess(this).hasPermissionByCode(MenuPressionStatus.NEW_ORDER_EDIT_APPLY.toString())) {
            mAddModifyApplyBtn.setVisibility(View.VISIBLE);
        } else {
            mAddModifyApplyBtn.setVisibility(View.GONE);
        }
        mAddModifyApplyBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(OrderModifyApplyListActivity.this, OrderModifyApplyActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void setOrderModifyListData(List<OrderModifyListBean> list, int total) {
        // A total of 0 keeps the earlier mTotal and mDataSize, so an empty response does not reset
        // the load-more check. For example, a first page of 10 rows with total 25 sets mTotal to
        // 25 and mDataSize to 10.
        if (total != 0) {
            mTotal = total;
            // size of the page just loaded; added to mTotalSize on the next load-more
            mDataSize = list.size();
        }
        // Page 1 clears the adapter before showing the rows and ends the refresh animation; later
        // pages append and end the load-more footer.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.clear();
            mAdapter.notifyData(list);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.append(list);
        }
    }

    @Override
    public void refreshListData() {
        // Same reset as pull-to-refresh, but without the network check.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getOrderModifyApplyList();
    }

    @Override
    public OrderQueryModifyListParam getOrderQueryModifyListParam() {
        // The query object is filled when requested, so it reflects the current page and whatever
        // order number and status are entered at that moment.
        mOrderQueryModifyListParam.setPageNum(mPageNum);
        mOrderQueryModifyListParam.setPageSize(mPageSize);
        mOrderQueryModifyListParam.setOrderNo(mOrderNoAutoTv.getText().toString());
        // The selected spinner text is turned back into a status code by
        // OrderEditStatus.orderEditStatus.
        mOrderQueryModifyListParam.setEditStatus(OrderEditStatus.orderEditStatus(String.valueOf(mStatusSpn.getSelectedItem())));
        return mOrderQueryModifyListParam;
    }

    @Override
    public OrderModifyApplyApproveParam getOrderModifyApplyApproveParam() {
        // The list has no remark input, so each audit from here sends an empty remark.
        mOrderModifyApplyApproveParam.setEditRemark("");
        return mOrderModifyApplyApproveParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, no request is sent and the refresh animation is ended at once so the
        // header does not stay open.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.getOrderModifyApplyList();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // mPageNum is incremented only when a request follows. Worked example with total 25
            // and pages of 10: the loads check 10 < 25 and then 20 < 25, fetching pages 2 and 3.
            // The last page returns 5 rows, so the next check is 25 > 25, which is false, and a
            // toast is shown instead.
            if (mTotal > mTotalSize + mDataSize) {
                mPageNum++;
                mTotalSize += mDataSize;
                mPresenter.getOrderModifyApplyList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            // With no network, nothing is requested and mPageNum and mTotalSize stay as they were.
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        // Returns false on every path; when a page does load, setOrderModifyListData ends the
        // load-more footer.
        return false;
    }
}
