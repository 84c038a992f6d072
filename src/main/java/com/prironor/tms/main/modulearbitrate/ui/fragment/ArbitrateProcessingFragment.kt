/*
 * Lists arbitration records for a single fixed status page by page. The paging, refresh and
 * reload-on-return flow matches the other fragment in this document, with a different status
 * string and a second clickable button per row. Arguments supply the query object in
 * initPresenter, and selectArbitrateListParam stamps it with the status, the page number and a
 * size of 20. Row taps open either the detail screen or the accept screen. Both use one request
 * code, so onActivityResult restarts the list from page 1 after either.
 */
package com.prironor.tms.main.modulearbitrate.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.dicts.ArbitrateStatus
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.adapter.ArbitrateProcessingAdapter
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateAppliedContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.SelectArbitrateManageParam
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateAppliedPresenter
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateAcceptActivity
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateDetailActivity

import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_canceled.*

/**
 * @desc 仲裁处理中
 */
class ArbitrateProcessingFragment: BaseFragment<ArbitrateAppliedPresenter>(),
        ArbitrateAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    // Read once from the arguments and mutated on every request, so it always carries the latest
    // page number.
    private var mSelectArbitrateManageParam: SelectArbitrateManageParam? = null
    private var mAdapter: ArbitrateProcessingAdapter? = null
    // Last nonzero total from the list response, the upper bound for loading more.
    private var mTotal: Int = 0
    // Count of rows added since paging last restarted at page 1.
    private var mTotalLocal: Int = 0
    // Current one-based page; showArbitrateList uses page 1 to replace the list rather than extend
    // it.
    private var mPageNum: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.arbitrate_fragment_arbitrate_canceled, container, false)
    }

    override fun initView(view: View): Boolean {
        refreshLayout.setDelegate(this)
        val refreshViewHolder =
                BGANormalRefreshViewHolder(activity, true)
        refreshLayout.setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Kept in mAdapter so showArbitrateList and the click listener can reach it.
            mAdapter = ArbitrateProcessingAdapter(this)
            adapter = mAdapter
        }
        return true
    }

    override fun initPresenter() {
        mPresenter = ArbitrateAppliedPresenter(this)
        // Fails at once when arguments are absent. A bundle without the param leaves null here,
        // which then throws at the first selectArbitrateListParam call.
        mSelectArbitrateManageParam = arguments!!.getSerializable(SelectArbitrateManageParam::class.java.name) as SelectArbitrateManageParam?
    }

    override fun initEventAndData() {
        // Two child ids are handled, the row root and the pay button; taps on anything else do
        // nothing.
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup?, childView: View?, position: Int) {
                when (childView!!.id) {
                    R.id.item_arbitrate_applied_root_layout -> {
                        val adapter = mAdapter!!
                        // Row data is read by position at tap time, and the order number goes
                        // under the OrderStatus class name key.
                        startActivityForResult(Intent(activity, ArbitrateDetailActivity::class.java).putExtras(
                            Bundle().apply {
                                putString(ArbitrateManageBean::class.java.name, adapter.getItem(position).arbitrateId)
                                putString(OrderStatus::class.java.name, adapter.getItem(position).orderNo)
                                putString(ArbitrateStatus::class.java.name, adapter.getItem(position).arbitrateStatus)
                            }), Constants.FINISH)
                    }
                    // The pay button opens the accept screen with the same request code
                    // Constants.FINISH as the detail screen, so returning from either reloads the
                    // list. The value under the MenuPressionStatus key is a fixed string.
                    R.id.item_arbitrate_applied_pay_btn -> {
                        val adapter = mAdapter!!
                        startActivityForResult(Intent(activity, ArbitrateAcceptActivity::class.java).putExtras(
                            Bundle().apply {
                                // The first two extras use the same keys as the detail screen, so
                                // both screens receive the record id and order number the same
                                // way.
                                putString(ArbitrateManageBean::class.java.name, adapter.getItem(position).arbitrateId)
                                putString(OrderStatus::class.java.name, adapter.getItem(position).orderNo)
                                putString(MenuPressionStatus::class.java.name, "Z.01.23.08")
                            }), Constants.FINISH)
                    }
                }
            }
        })
    }

    override fun loadFragment() {
        // Requests the current page without resetting counters, so it relies on mPageNum still
        // being 1 on first load.
        mPresenter.selectArbitrateList()
    }

    override fun endRefreshing() {
        refreshLayout.endRefreshing()
    }

    override fun refreshData() {
        // Reuses the pull-down handler, whose layout argument is never read, so null is passed.
        onBGARefreshLayoutBeginRefreshing(null)
    }

    override fun selectArbitrateListParam(): SelectArbitrateManageParam {
        // The status, page number and page size are rewritten on each call, whatever the arguments
        // held before.
        mSelectArbitrateManageParam!!.arbitrateStatus = "25405"
        mSelectArbitrateManageParam!!.pageNum = mPageNum
        mSelectArbitrateManageParam!!.pageSize = 20
        return mSelectArbitrateManageParam!!
    }

    override fun showArbitrateList(list: List<ArbitrateManageBean>, total: Int) {
        // Only a nonzero total updates the counters; an empty result with total 0 still reaches
        // the adapter below.
        if (total != 0) {
            this.mTotal = total
            this.mTotalLocal += list.size
        }
        // Page 1 clears old rows through setData and stops the pull-down indicator; later pages
        // append and stop the pull-up indicator.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            refreshLayout.endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            refreshLayout.endLoadingMore()
        }
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // Example with a total of 25: page 1 brings 20 rows, 20 < 25 so page 2 is requested; after
        // it mTotalLocal is 25 and the toast is shown.
        if (mTotalLocal < mTotal) {
            mPageNum += 1
            mPresenter.selectArbitrateList()
        } else
            ToastUtil.showToast("没有更多了")
        // Both branches return false to the refresh layout.
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Resetting before the request keeps mTotalLocal in step with rows actually shown from
        // page 1.
        this.mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectArbitrateList()
    }

    // The list reloads for request code Constants.FINISH from either launched screen, whatever
    // result code returns.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.FINISH) {
            // Same reset as a pull-down refresh, so returning from either screen restarts at page
            // 1.
            this.mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectArbitrateList()
        }
    }

    // The hosting activity is returned as the context, null when the fragment is detached.
    override fun getContext(): Context? {
        return activity
    }

}
