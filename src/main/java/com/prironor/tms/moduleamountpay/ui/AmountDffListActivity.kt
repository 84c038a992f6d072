/*
 * Shows one page after another of advance-fee charges for the filter that the search screen passed
 * in, and opens the payment screen for a tapped row. Three counters drive paging: mPageNum (the
 * next page to request), mTotalLocal (rows loaded so far) and mTotal (the server-reported total).
 * Results arrive in showAmouontPayList, which replaces the list on page 1 and appends to it on
 * later pages. Pull-to-refresh, load-more and returning from the payment screen all go through
 * mPresenter.selectAmountDffList, and selectAmountDffListParam supplies the request with the
 * current page.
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
import com.prironor.tms.moduleamountpay.adapter.AmountDffListAdapter
import com.prironor.tms.moduleamountpay.contract.AmountDffListContract
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean
import com.prironor.tms.moduleamountpay.entity.param.SelectPayableListParam
import com.prironor.tms.moduleamountpay.presenter.AmountDffListPresenter

class AmountDffListActivity : BaseActivity<AmountDffListPresenter>(), AmountDffListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * The same object is reused for every request, and selectAmountDffListParam overwrites its
     * charge code and page fields each time.
     */
    private var mSelectParam: SelectPayableListParam? = null
    private var mAdapter: AmountDffListAdapter? = null

    /**
     * Server-reported total row count from the latest response with a nonzero total.
     */
    private var mTotal = 0
    /**
     * Rows loaded so far; load-more compares this with mTotal, so it must be zeroed whenever
     * paging restarts at page 1.
     */
    private var mTotalLocal: Int = 0
    /**
     * One-based page number, sent as pageNum in the next request.
     */
    private var mPageNum = 1

    override fun initPresenter() {
        mPresenter = AmountDffListPresenter(this)
        // The key is the class name, matching the key AmountDffSearchActivity uses; the !! throws
        // if the activity is started with no extras at all.
        mSelectParam = intent.extras!!.getSerializable(SelectPayableListParam::class.java.name) as SelectPayableListParam?
    }

    override fun initLayout(): Int = R.layout.activity_amount_dff_list

    override fun initView() {
        setToolbarTitle("垫付费支付")
        // The second argument enables the load-more footer, which triggers
        // onBGARefreshLayoutBeginLoadingMore.
        var refreshViewHolder = BGANormalRefreshViewHolder(this, true)
        findViewById<BGARefreshLayout>(R.id.refreshLayout)
                .setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")
        findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // mAdapter is assigned only if the RecyclerView is found, and initEvent and
            // showAmouontPayList use it with !!.
            mAdapter = AmountDffListAdapter(it)
            it.adapter = mAdapter
        }
        // Initial load of page 1.
        mPresenter.selectAmountDffList()
    }

    override fun initEvent() {
        findViewById<BGARefreshLayout>(R.id.refreshLayout).setDelegate(this)
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup, view: View, position: Int) {
                when (view.id) {
                    R.id.item_amount_dff_list_pay_btn -> {
                        mAdapter?.let {
                            val intent = Intent(baseContext, AmountPayActivity::class.java)
                            // The tapped row's bean goes under its class name, the key
                            // AmountPayActivity reads in initPresenter.
                            intent.putExtras(Bundle().apply { putSerializable(AmountPayBean::class.java.name, it.getItem(position)) })
                            // Request code Constants.FINISH is matched in onActivityResult to
                            // reload the list once the pay screen closes.
                            startActivityForResult(intent, Constants.FINISH)
                        } ?: throw NullPointerException()
                    }
                }
            }

        })
    }

    override fun selectAmountDffListParam(): SelectPayableListParam {
        // Two charge codes are sent as one comma-joined string, and the page size is fixed at 20,
        // which the loaded-count arithmetic assumes.
        mSelectParam?.chargeCode = "10201,10202"
        mSelectParam?.pageNum = mPageNum
        mSelectParam?.pageSize = 20
        // Throws if no filter arrived through the intent, so no request can go out without one.
        return mSelectParam ?: throw NullPointerException()
    }

    override fun showAmouontPayList(list: MutableList<AmountPayBean>, total: Int) {
        // A zero total leaves both counters unchanged, except that a first page clears mTotal.
        // With a total of 45, mTotalLocal goes 20, 40, 45, and at 45 load-more shows the no-more
        // toast.
        if (total != 0) {
            mTotal = total
            mTotalLocal += list.size
        } else if (mPageNum == 1) {
            mTotal = 0
        }
        // Page 1 replaces the adapter contents and stops the refresh header; any later page
        // appends and stops the load-more footer.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            findViewById<BGARefreshLayout>(R.id.refreshLayout).endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            findViewById<BGARefreshLayout>(R.id.refreshLayout).endLoadingMore()
        }
    }

    /**
     * Stops only the pull-to-refresh header; a pending load-more footer is not ended here.
     */
    override fun endRefreshing() {
        findViewById<BGARefreshLayout>(R.id.refreshLayout).endRefreshing()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // With 40 of 45 rows loaded, page 3 is requested; once 45 are loaded, only the toast is
        // shown and mPageNum stays put.
        if (mTotalLocal < mTotal) {
            ++mPageNum
            mPresenter.selectAmountDffList()
        } else {
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Counters are reset before the request so that showAmouontPayList takes the page-1
        // branch; mTotal keeps its old value until the response replaces it.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectAmountDffList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.FINISH) {
            // reload from the first page after a payment
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectAmountDffList()
        }
    }
}
