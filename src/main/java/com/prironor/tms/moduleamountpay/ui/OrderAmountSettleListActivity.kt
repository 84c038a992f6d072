/*
 * Shows a paged list of monthly-settlement payables matching search criteria passed in the
 * launching intent. The presenter asks selectOrderAmountSettleListParam for the criteria, stamped
 * with the current page, and sends results to showOrderAmouontList, which replaces the list on
 * page 1 and appends on later pages. Pull-down refresh and returning from the pay screen both
 * reset paging to page 1 and reload. Pull-up asks for the next page only while the count of
 * received rows is below the server total.
 */
package com.prironor.tms.moduleamountpay.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.tms.moduleamountpay.R
import com.prironor.tms.moduleamountpay.adapter.OrderAmountSettleListAdapter
import com.prironor.tms.moduleamountpay.contract.OrderAmountSettleListContract
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam
import com.prironor.tms.moduleamountpay.presenter.OrderAmountSettleListPresenter

/**
 * 月结 结算 列表页
 */
class OrderAmountSettleListActivity : BaseActivity<OrderAmountSettleListPresenter>(),
        OrderAmountSettleListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private var mAdapter: OrderAmountSettleListAdapter? = null
    /**
     * Total row count from the last response that reported a non-zero total, or zero after a
     * first page that reported a zero total.
     */
    private var mTotal = 0

    // 接收
    private var mSelectParam: SelectPayableListParam? = null

    /**
     * Running count of rows received since the last reset to page 1; it grows only when a response
     * reports a non-zero total.
     */
    private var mTotalLocal = 0
    /**
     * Page to request next; 1 means the response replaces the list instead of appending to it.
     */
    private var mPageNum: Int = 1

    override fun initPresenter() {
        mPresenter = OrderAmountSettleListPresenter(this)
        // The criteria are read under the class-name key that the search screen writes;
        // selectOrderAmountSettleListParam dereferences them with !!, so they must be present
        // before the first query.
        mSelectParam = intent.extras!!.getSerializable(SelectPayableListParam::class.java.name) as SelectPayableListParam?

    }

    override fun initLayout(): Int {
        return R.layout.activity_order_amount_settle_list
    }

    override fun initView() {
        setToolbarTitle("月结结算")
        // 刷新
        val refreshViewHolder = BGANormalRefreshViewHolder(this, true)
        // The true argument turns on the pull-up loading footer that drives
        // onBGARefreshLayoutBeginLoadingMore.
        findViewById<BGARefreshLayout>(R.id.orderAmountSettleList_refreshLayout).setRefreshViewHolder(refreshViewHolder)
        // 上拉加载中文字
        refreshViewHolder.setLoadingMoreText("加载中....")

        // 列表
        findViewById<RecyclerView>(R.id.orderAmountSettleList_recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // initEvent dereferences mAdapter with !!, so it relies on this assignment having run.
            mAdapter = OrderAmountSettleListAdapter(it)
            it.adapter = mAdapter
        }
        // 查询列表
        mPresenter.selectOrderAmountList()
    }

    override fun initEvent() {
        findViewById<BGARefreshLayout>(R.id.orderAmountSettleList_refreshLayout).setDelegate(this)
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup, childView: View, position: Int) {
                when (childView.id) {
                    R.id.item_order_amount_settle_list_settle_btn -> {
                        val intent = Intent(this@OrderAmountSettleListActivity.baseContext, AmountPayActivity::class.java)
                        val bundle = Bundle()
                        // The tapped row's bean is passed under its class-name key for the pay
                        // screen to read.
                        bundle.putSerializable(AmountPayBean::class.java.name, mAdapter!!.getItem(position))
                        intent.putExtras(bundle)
                        // Constants.FINISH is checked in onActivityResult to reload the list after
                        // settling.
                        startActivityForResult(intent, Constants.FINISH)
                    }
                }
            }
        })
    }

    /**
     * The same criteria object is changed in place on every request, with a fixed page size of 20.
     */
    override fun selectOrderAmountSettleListParam(): SelectPayableListParam {
        mSelectParam!!.pageNum = mPageNum
        mSelectParam!!.pageSize = 20
        return mSelectParam!!
    }

    /**
     * Example: total 45, so pages return 20, 20 and 5, and mTotalLocal goes 20, 40, 45. At 45 the
     * load-more check stops. A later page reporting total 0 keeps the earlier mTotal and adds
     * nothing to the count.
     */
    override fun showOrderAmouontList(list: MutableList<AmountPayBean>, total: Int) {
        if (total != 0) {
            mTotal = total
            mTotalLocal = mTotalLocal.plus(list.size)
        } else if (mPageNum == 1) {
            mTotal = 0
        }
        // Page 1 ends the pull-down spinner, and later pages end the load-more footer, matching
        // whichever gesture started the request.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            findViewById<BGARefreshLayout>(R.id.orderAmountSettleList_refreshLayout).endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            findViewById<BGARefreshLayout>(R.id.orderAmountSettleList_refreshLayout).endLoadingMore()
        }
    }

    /**
     * 停止刷新
     */
    override fun endRefreshing() {
        findViewById<BGARefreshLayout>(R.id.orderAmountSettleList_refreshLayout).endRefreshing()
    }

    /**
     * 上拉加载中事件
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {

        // With 40 of 45 rows loaded this requests page 3; once the count reaches the total, only a
        // toast is shown.
        if (mTotalLocal < mTotal) {
            mPageNum++
            mPresenter.selectOrderAmountList()
        } else {
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    /**
     * 下拉刷新事件
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Both counters are reset before reloading; otherwise old rows would stay in mTotalLocal
        // and paging would stop early.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectOrderAmountList()
    }

    /**
     * 从结算页面返回 刷新列表
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads whenever the pay screen returns, whatever its result code.
        if (requestCode == Constants.FINISH ){
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectOrderAmountList()
        }
    }

}
