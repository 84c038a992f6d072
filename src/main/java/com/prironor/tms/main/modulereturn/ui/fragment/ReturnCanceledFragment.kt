/*
 * Shows a paged, pull-to-refresh list of return orders requested with return status "16402", and
 * opens ReturnOrderActivity for a tapped row. The BGA refresh layout drives the paging. A
 * pull-down resets the counters and asks ReturnAppliedPresenter for page 1, and a load-more first
 * raises mPageNum and then asks for the next page. showReturnOrderList takes each reply and either
 * replaces or appends the adapter rows, depending on mPageNum. Returning from the detail screen
 * resets the counters the same way, so the list is reloaded from the top.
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
import com.prironor.tms.main.modulereturn.adapter.ReturnCanceledAdapter
import com.prironor.tms.main.modulereturn.contract.ReturnAppliedContract
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import com.prironor.tms.main.modulereturn.entity.param.SelectOrderReturnListParam
import com.prironor.tms.main.modulereturn.presenter.ReturnAppliedPresenter
import com.prironor.tms.main.modulereturn.ui.activity.ReturnOrderActivity

import kotlinx.android.synthetic.main.return_fragment_return_canceled.*

class ReturnCanceledFragment : BaseFragment<ReturnAppliedPresenter>(), ReturnAppliedContract.View,
    BGARefreshLayout.BGARefreshLayoutDelegate {

    // Set in initView only when the recycler view exists. initEventAndData and showReturnOrderList
    // use it with !!, so they must run after initView has assigned it.
    private var mAdapter: ReturnCanceledAdapter? = null
    // Server total from the last response, and count of rows loaded
    // since the last refresh. Load-more continues only while the loaded count is below the total.
    private var mTotal = 0
    private var mTotalLocal = 0
    // One-based page to request next. A value of 1 makes the reply replace the rows; any higher
    // value appends them.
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
        // The second argument turns on the load-more footer, which is what lets
        // onBGARefreshLayoutBeginLoadingMore fire.
        val refreshHolder = BGANormalRefreshViewHolder(activity, true)
        returnCanceled_refreshLayout.setRefreshViewHolder(refreshHolder)
        refreshHolder.setLoadingMoreText("加载中....")
        returnCanceled_recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            mAdapter = ReturnCanceledAdapter(it)
            it.adapter = mAdapter
        }
        return true
    }

    override fun initPresenter() {
        mPresenter = ReturnAppliedPresenter(this)
    }

    override fun initEventAndData() {
        // Only taps on the row's root layout open the detail screen. The extras are keyed by class
        // names, so ReturnOrderActivity must read them back with the same keys. The returnId and
        // orderNo come from the item at the tapped position.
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
                // Started for a result with Constants.FINISH so that onActivityResult can
                // recognise the return and reload the list.
                startActivityForResult(intent, Constants.FINISH)

            }
        }
    }


    override fun loadFragment() {
        mPresenter.selectReturnOrderList()
    }

    override fun selectOrderReturnListParam(): SelectOrderReturnListParam {
        val param = SelectOrderReturnListParam()
        // mPageNum is read at the moment the parameter is built, so callers set the page before
        // they ask the presenter to load.
        param.returnStatus = "16402"
        param.pageNum = mPageNum
        // With 20 rows per page and a total of 45, pages 1 to 3 bring mTotalLocal to 20, 40 and
        // 45. The next load-more then fails 45 < 45 and shows a toast instead of loading.
        param.pageSize = 20
        return param
    }

    override fun showReturnOrderList(list: List<OrderReturnBean>, total: Int) {
        // mTotal always takes the reply's total. A zero total leaves mTotalLocal untouched.
        mTotal = total
        if (total != 0) {
            mTotalLocal+=list.size
        }
        // The page number decides whether this reply starts a fresh list or continues one, and
        // which indicator has to be stopped.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            returnCanceled_refreshLayout.endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            returnCanceled_refreshLayout.endLoadingMore()
        }
    }

    // Stops both indicators, because this method is not told whether a pull-down or a load-more
    // was pending.
    override fun endRefreshing() {
        returnCanceled_refreshLayout.endRefreshing()
        returnCanceled_refreshLayout.endLoadingMore()
    }

    // Returning true keeps the footer in its loading state until showReturnOrderList calls
    // endLoadingMore. Returning false ends the footer at once, after the toast.
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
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
        // The counters are reset before the request so that the reply counts from zero and
        // replaces the rows instead of appending to them.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectReturnOrderList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Constants.FINISH must match the request code used when opening the detail screen. The
        // reload starts again from page 1, so the reply replaces the list.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectReturnOrderList()
        }
    }
}
