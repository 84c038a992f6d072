/*
 * Pages through return orders requested with return status "16405" in a pull-to-refresh list, and
 * opens ReturnOrderActivity for a tapped row. mPageNum selects the page that
 * selectOrderReturnListParam places in the query. mTotal and mTotalLocal decide whether load-more
 * may fetch another page. Pull-down and return from the detail screen reset both counters before
 * asking the presenter to load, so the next reply replaces the rows. Load-more replies are
 * appended instead.
 */
package com.prironor.tms.main.modulereturn.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.main.modulebase.entity.dicts.ReturnStatus
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.adapter.ReturnReturnedAdapter
import com.prironor.tms.main.modulereturn.contract.ReturnAppliedContract
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import com.prironor.tms.main.modulereturn.entity.param.SelectOrderReturnListParam
import com.prironor.tms.main.modulereturn.presenter.ReturnAppliedPresenter
import com.prironor.tms.main.modulereturn.ui.activity.ReturnOrderActivity

import kotlinx.android.synthetic.main.return_fragment_return_canceled.*

class ReturnReturnedFragment : BaseFragment<ReturnAppliedPresenter>(), ReturnAppliedContract.View,
    BGARefreshLayout.BGARefreshLayoutDelegate {

    // Created in initView when the recycler view is present. Later callbacks use !! on it, so they
    // depend on initView having run first.
    private var mAdapter: ReturnReturnedAdapter? = null
    // Server total from the latest reply, which load-more compares against the loaded count.
    private var mTotal = 0
    // Number of rows received since the last reset to page 1.
    private var mTotalLocal = 0
    // Next page to request, starting at 1. Load-more increments it and a reload resets it.
    private var mPageNum = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.return_fragment_return_canceled, container, false)
    }

    override fun initView(view: View?): Boolean {
        returnCanceled_refreshLayout.setDelegate(this)
        val refreshHolder = BGANormalRefreshViewHolder(activity, true)
        returnCanceled_refreshLayout.setRefreshViewHolder(refreshHolder)
        // Label shown in the load-more footer while a page is being fetched.
        refreshHolder.setLoadingMoreText("加载中....")
        returnCanceled_recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            mAdapter = ReturnReturnedAdapter(it)
            it.adapter = mAdapter
        }
        return true
    }

    override fun initPresenter() {
        mPresenter = ReturnAppliedPresenter(this)
    }

    override fun initEventAndData() {
        // Only the row's root layout starts the detail screen. The returnId and orderNo of the
        // tapped item travel under class-name keys, which ReturnOrderActivity must use when it
        // reads them.
        mAdapter!!.setOnItemChildClickListener { viewGroup, view, i ->
            if (view.id == R.id.item_return_applied_root_layout) {
                val intent = Intent(activity, ReturnOrderActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    ReturnStatus::class.java.name,
                    "16401"
                )
                bundle.putString(OrderReturnBean::class.java.name,mAdapter!!.getItem(i).returnId)
                bundle.putString(OrderStatus::class.java.name,mAdapter!!.getItem(i).orderNo);
                intent.putExtras(bundle)
                // Uses Constants.FINISH so that onActivityResult can identify the return and
                // refresh the list.
                startActivityForResult(intent, Constants.FINISH)

            }
        }
    }

    override fun loadFragment() {
        mPresenter.selectReturnOrderList()
    }

    override fun selectOrderReturnListParam(): SelectOrderReturnListParam {
        val param = SelectOrderReturnListParam()
        param.returnStatus = "16405"
        // Reads the current page at build time, so every load path sets mPageNum before calling
        // selectReturnOrderList.
        param.pageNum = mPageNum
        param.pageSize = 20
        return param
    }

    override fun showReturnOrderList(list: List<OrderReturnBean>, total: Int) {
        // A total of 0 skips the loaded-count update, so an empty response never moves the loaded count
        // toward the total.
        mTotal = total
        if (total != 0) {
            mTotalLocal+=list.size
        }
        // The first page replaces whatever the adapter held and closes the pull-down indicator.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            returnCanceled_refreshLayout.endRefreshing()
        } else {
            // Any later page is appended after the existing rows and closes the load-more footer.
            mAdapter!!.addMoreData(list)
            returnCanceled_refreshLayout.endLoadingMore()
        }
    }

    // Closes both indicators together, since either kind of load may be the one that ended.
    override fun endRefreshing() {
        returnCanceled_refreshLayout.endRefreshing()
        returnCanceled_refreshLayout.endLoadingMore()
    }


    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // Example with a total of 25: page 1 sets mTotalLocal to 20, so page 2 is fetched and
        // raises it to 25. Another load-more then finds 25 < 25 false, shows a toast and returns
        // false, so the footer does not stay in its loading state.
        if (mTotalLocal < mTotal) {
            mPageNum += 1
            mPresenter.selectReturnOrderList()
            return true
        } else {
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // The count and page are cleared before the request, so the reply is handled as a fresh
        // first page.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectReturnOrderList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches request code Constants.FINISH from the row click. The page number and loaded
        // count are reset, so the list reloads from page 1.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectReturnOrderList()
        }
    }
}
