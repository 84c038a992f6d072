/*
 * Shows a paged list of customer money records for one of two vest types and lets the user search,
 * add, edit, delete or audit them. The vest type is fixed in initPresenter from the launching
 * intent's "code" extra. Every fresh load (resume, pull-down refresh, search) resets mPageNum to 1
 * and mTotalLocal to 0 before calling getCustomerMoneyInfo on the presenter, which builds its
 * query from getCustomerQueryParam. Results come back through showCustomerMoneyInfos, which
 * replaces the list on page 1 and appends on later pages. Row actions carry the row position along
 * so removeItem and notifyItem can later update that same row.
 */
package com.prironor.main.modulecustomermoney.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.LetterUiils;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulecustomermoney.adapter.CustomerMoneyInfoAdapter;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.param.CustomerQueryParam;
import com.prironor.main.modulecustomermoney.presenter.CustomerMoneyPresenter;

import java.util.List;

/**
 * 客户资金列表
 */
@Route(path = "/customer/CustomerMoneyListActivity")
public class CustomerMoneyActivity extends BaseActivity<CustomerMoneyPresenter> implements CustomerMoneyContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Created in initPresenter and used by every fetch, delete and audit request.
     */
    CustomerMoneyPresenter mPresenter;

    /**
     * Drives both pull-down refresh and load-more, and calls back into this activity as its
     * delegate.
     */
    private BGARefreshLayout mRefreshLayout;
    //下拉分页
    private int mPageNum = 1;
    //服务器列表大小
    private int mTotal = 0;
    //本地列表大小
    private int mTotalLocal = 0;

    private EditText mContentEt;
    private ImageView mSearchIv;
    private Button mAddBt;

    CustomerMoneyInfoAdapter mAdapter;
    /**
     * Holds either "35202" or "35201". It picks the toolbar title, is sent as the vest type in
     * every query, and is forwarded to the add screen.
     */
    private String mCustomerVisitType;

    @Override
    protected void initPresenter() {
        mPresenter = new CustomerMoneyPresenter(this);
        // The literal is compared first, so a missing "code" extra (null) falls through to "35201"
        // without throwing.
        mCustomerVisitType = "Z.04.03.01".equals(getIntent().getStringExtra("code")) ?
                "35202" : "35201";
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_money_activity_money_list;
    }

    @Override
    protected void initView() {
        String title;
        if ("35202".equals(mCustomerVisitType)) {
            title = getContext().getResources().getString(R.string.customer_money_consignee);
        } else {
            title = getContext().getResources().getString(R.string.customer_money_shipper);
        }
        setToolbarTitle(title);
        mSearchIv = findViewById(R.id.customer_money_search_iv);
        mContentEt = findViewById(R.id.customer_money_context_tv);
        mAddBt = findViewById(R.id.customer_money_add_btn);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // The add button only appears when the stored permissions include code "Z.04.03.06".
        mAddBt.setVisibility(permissionAccess.hasPermissionByCode("Z.04.03.06") ? View.VISIBLE : View.GONE);

        mRefreshLayout = findViewById(R.id.customer_money_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.customer_money_info_rv);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, so onBGARefreshLayoutBeginLoadingMore
        // can be triggered.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new CustomerMoneyInfoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {
        mSearchIv.setOnClickListener(v -> {
            // Rapid repeat taps are dropped so one search does not send duplicate requests.
            if (ViewUtil.isFastClick()) return;
            if (TextUtils.isEmpty(mContentEt.getText().toString())) {
                ToastUtil.showToast("请输入客户姓名或手机号查询");
            }
            // Paging is reset so the search result replaces the list rather than being appended to
            // it.
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getCustomerMoneyInfo();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_customer_money_delete_btn) {
                DialogUtil.createMessageDialog(this,
                        "确认删除该客户信息？",
                        "确认", "取消", new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                                // The id is read when the user confirms, using the position
                                // captured when the row's button was tapped.
                                String customerId = mAdapter.getData().get(position).getCustomerId();
                                if (TextUtils.isEmpty(customerId)) {
                                    ToastUtil.showToast("客户id为空");
                                    return;
                                }
                                // The position is passed along so that removeItem can later drop
                                // the matching row.
                                mPresenter.deleteCustomerMoney(customerId, position);
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
            } else if (viewId == R.id.item_customer_money_edit_btn) {
                String customerId = mAdapter.getData().get(position).getCustomerId();
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtil.showToast("客户id为空");
                    return;
                }
                Intent intent = new Intent(this, CustomerMoneyEditActivity.class);
                // The code "Z.04.03.04" makes CustomerMoneyEditActivity read the customer id extra
                // and open in edit mode.
                intent.putExtra(MenuPressionStatus.CustomerMoneyPression.class.getName(), "Z.04.03.04");
                intent.putExtra(CustomerMoney.class.getName(), customerId);
                startActivity(intent);
            } else if (viewId == R.id.item_customer_money_audit_btn) {
                String customerId2 = mAdapter.getData().get(position).getCustomerId();
                if (TextUtils.isEmpty(customerId2)) {
                    ToastUtil.showToast("客户id为空");
                    return;
                }
                mPresenter.auditCustomerMoney(customerId2, position);
            }
        });

        mAddBt.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerMoneyEditActivity.class);
            // No customer id is sent, so the edit screen runs in add mode and stamps the new
            // record with this vest type.
            intent.putExtra(MenuPressionStatus.CustomerMoneyPression.class.getName(), "Z.04.03.06");
            intent.putExtra("CustomerVisitType", mCustomerVisitType);
            startActivity(intent);
        });
    }

    @Override
    public CustomerQueryParam getCustomerQueryParam() {
        CustomerQueryParam param = new CustomerQueryParam();
        String context = mContentEt.getText().toString();
        if (!TextUtils.isEmpty(context)) {
            // The search text is sorted into a mobile or a name filter. For example, "13800001111"
            // (digits, length 11) becomes the mobile filter, while "Wang" or "1234" (length under
            // 6) become the name filter. Empty text sets neither filter.
            if (LetterUiils.isNumber(context) && context.length() > 6) {
                param.setCustomerMobile(context);
            } else if (LetterUiils.isChinese(context) || context.length() < 6) {
                param.setCustomerName(context);
            }
        }
        param.setCustomerVestType(mCustomerVisitType);
        // Pages hold 20 rows, and mPageNum picks which page is requested.
        param.setPageSize(20);
        param.setPageNum(mPageNum);
        // The module sent is the name stored for permission entry "Z.04.03.01".
        param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.04.03.01").getName());
        return param;
    }

    @Override
    public void showCustomerMoneyInfos(List<CustomerMoney> list, int total) {
        //服务器数据
        if (total != 0) {
            // A reported total of 0 leaves both counters unchanged. For example, with a total of
            // 45 the pages give mTotalLocal 20, then 40, then 45, after which load-more stops.
            mTotal = total;
            mTotalLocal += list.size();
        }
        //本地数据
        if (mPageNum == 1) {
            // The first page replaces the adapter data and stops whichever indicator started the
            // load.
            mAdapter.setData(list);
            endRefreshing();
        } else {
            // Later pages are appended, and only the load-more footer is stopped.
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Both indicators are ended because the caller may not know which one is active.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void removeItem(int position) {
        // The row is removed from the adapter's own list and the whole view is redrawn.
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItem(int position) {
        CustomerMoney customerMoney = mAdapter.getData().get(position);
        // The row is marked with audit type "1" locally, without reloading the page.
        customerMoney.setAuditType("1");
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network connection the refresh is cancelled at once so the spinner does not
        // hang.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getCustomerMoneyInfo();
        } else {
            ToastUtil.showToast("网络不可用");
            endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the refresh layout that a load has started. Returning false means
        // no footer is shown because every server row is already loaded.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getCustomerMoneyInfo();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume picks up records added or edited in
        // CustomerMoneyEditActivity.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getCustomerMoneyInfo();
    }
}
