/*
 * Shows a paged list of reverse orders with status "19902" in a RecyclerView inside a
 * BGARefreshLayout, and opens ReverseOrderActivity for a tapped row. The presenter gets this
 * fragment as its view. selectReverseOrderParam gives it the status, the current mPageNum and a
 * page size of 20. Replies come back through showReverseOrderList or endRefreshing.
 * Pull-to-refresh and any return from ReverseOrderActivity reset paging to page 1. Load-more
 * advances mPageNum only while fewer rows have been counted than the server's total, with mTotal,
 * mTotalLocal and mPageNum holding that shared paging state.
 */
package com.prironor.tms.main.modulereverse.ui.fragment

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
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.ReverseStatus
import com.prironor.tms.main.modulereverse.R
import com.prironor.tms.main.modulereverse.adapter.ReverseCanceledAdapter
import com.prironor.tms.main.modulereverse.contract.ReverseAppliedContract
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean
import com.prironor.tms.main.modulereverse.entity.param.SelectReverseOrderParam
import com.prironor.tms.main.modulereverse.presenter.ReverseAppliedPresenter
import com.prironor.tms.main.modulereverse.ui.activity.ReverseOrderActivity

class ReverseCanceledFragment : BaseFragment<ReverseAppliedPresenter>(),
    ReverseAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reverse_fragment_reverse_canceled, container, false)
    }

    /**
     * Created in initView; initEventAndData and showReverseOrderList dereference it with !!, so
     * they need initView to have run first.
     */
    private var mAdapter: ReverseCanceledAdapter? = null
    /**
     * Row total reported by the latest reply, compared with mTotalLocal to decide whether
     * load-more may fetch another page.
     */
    private var mTotal = 0
    /**
     * Rows received since the last reset to page 1.
     */
    private var mTotalLocal = 0
    /**
     * Page to request, starting at 1; page 1 replaces the list and higher pages append to it.
     */
    private var mPageNum = 1

    override fun initView(view: View?): Boolean {
        requireView().findViewById<RecyclerView>(R.id.reverseCanceled_recyclerView)
            .layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<BGARefreshLayout>(R.id.reverseCanceled_refreshLayout)
            .setDelegate(this)
        // Builds the refresh header and footer, attaches it to the layout and sets the text shown
        // while more rows load.
        BGANormalRefreshViewHolder(activity, true).let {
            requireView().findViewById<BGARefreshLayout>(R.id.reverseCanceled_refreshLayout)
                .setRefreshViewHolder(it)
            it.setLoadingMoreText("加载中....")
        }
        mAdapter = ReverseCanceledAdapter(requireView()
            .findViewById(R.id.reverseCanceled_recyclerView))
        requireView().findViewById<RecyclerView>(R.id.reverseCanceled_recyclerView)
            .adapter = mAdapter
        return true
    }

    override fun initPresenter() {
        mPresenter = ReverseAppliedPresenter(this)
    }

    override fun initEventAndData() {
        // Only taps on a row's root layout are handled; any other child view id falls through the
        // when and does nothing.
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(group: ViewGroup?, view: View, position: Int) {
                when(view.id){
                    R.id.item_reverse_canceled_root_layout -> {
                        context.run {
                            Intent(activity, ReverseOrderActivity::class.java).run {
                                Bundle().run {
                                    // Extras are keyed by class names: the status code under
                                    // ReverseStatus's name and the row's reverseId under
                                    // ReverseOrderBean's name, so whatever reads the intent needs
                                    // the same keys.
                                    putString(ReverseStatus::class.java.name, "19902")
                                    putString(ReverseOrderBean::class.java.name,
                                        mAdapter!!.getItem(position).reverseId)
                                    putExtras(this)
                                }
                                // Request code Constants.FINISH must match the check in
                                // onActivityResult, which reloads the list.
                                startActivityForResult(this, Constants.FINISH)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun loadFragment() {
        mPresenter.selectReverseOrderList()
    }

    /**
     * Builds the query for one request; mPageNum is read here, so callers update it before asking
     * the presenter to load.
     */
    override fun selectReverseOrderParam(): SelectReverseOrderParam {
        val selectReverseOrderParam = SelectReverseOrderParam()
        selectReverseOrderParam.reverseStatus = "19902"
        selectReverseOrderParam.pageNum = mPageNum
        selectReverseOrderParam.pageSize = 20
        return selectReverseOrderParam
    }

    override fun showReverseOrderList(list: List<ReverseOrderBean.OrderReverseBean>,
                                      total: Int) {
        // mTotal always takes the reply's total. A zero total leaves mTotalLocal untouched.
        mTotal = total
        if (total != 0) {
            mTotalLocal += list.size
        }
        // Page 1 replaces the adapter's data and ends the refresh spinner, while later pages
        // append and end the load-more footer.
        if (mPageNum == 1) {
            mAdapter!!.data = list
            requireView().findViewById<BGARefreshLayout>(R.id.reverseCanceled_refreshLayout).endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            requireView().findViewById<BGARefreshLayout>(R.id.reverseCanceled_refreshLayout).endLoadingMore()
        }
    }

    /**
     * Ends both indicators, since this path does not know whether a refresh or a load-more started
     * the request.
     */
    override fun endRefreshing() {
        requireView().findViewById<BGARefreshLayout>(R.id.reverseCanceled_refreshLayout).endRefreshing()
        requireView().findViewById<BGARefreshLayout>(R.id.reverseCanceled_refreshLayout).endLoadingMore()
    }

    /**
     * Returns true when another page is requested, false after showing the toast. With a total of
     * 45 and 20 rows a page, after page 1 mTotalLocal is 20 < 45 so page 2 loads. After page 2 it
     * is 40 < 45 so page 3 loads. After page 3 it is 45, not below 45, so load-more stops.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (mTotalLocal < mTotal) {
            mPageNum++
            mPresenter.selectReverseOrderList()
            return true
        } else {
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    /**
     * Clears the count and returns to page 1 before the request, so the reply replaces the list
     * instead of appending to it.
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectReverseOrderList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code triggers the reload; this repeats the pull-to-refresh reset inline.
        if(requestCode == Constants.FINISH) {
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectReverseOrderList()
        }
    }

}
