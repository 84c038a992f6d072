/*
 * Shows a paged list of return orders with return status 16404, using the same presenter and
 * contract as the applied list. It inflates return_fragment_return_canceled and uses its
 * returnCanceled view ids. ReturnAppliedPresenter reads selectOrderReturnListParam and answers
 * through showReturnOrderList or endRefreshing. mPageNum, mTotal and mTotalLocal carry the paging
 * state shared by those callbacks, the refresh delegate and onActivityResult. Each row offers one
 * action button and a row tap, and both open ReturnOrderActivity.
 */
package com.prironor.tms.main.modulereturn.ui.fragment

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
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.adapter.ReturnAuditedAdapter
import com.prironor.tms.main.modulereturn.contract.ReturnAppliedContract
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import com.prironor.tms.main.modulereturn.entity.param.SelectOrderReturnListParam
import com.prironor.tms.main.modulereturn.presenter.ReturnAppliedPresenter
import com.prironor.tms.main.modulereturn.ui.activity.ReturnOrderActivity

/**
 * Description：已审核
 */
class ReturnAuditedFragment : BaseFragment<ReturnAppliedPresenter>(), ReturnAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Set in initView only when the RecyclerView is found, and later uses dereference it with !!.
     */
    private var mAdapter: ReturnAuditedAdapter? = null
    /**
     * Total row count last reported by the presenter for status 16404.
     */
    private var mTotal: Int = 0
    /**
     * Rows received since the last reset, checked against mTotal before another page is requested.
     */
    private var mTotalLocal: Int = 0
    /**
     * Page number starting at 1 and sent with each request. A value of 1 makes the reply replace
     * the list.
     */
    private var mPageNum: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.return_fragment_return_canceled, container, false)
    }

    /**
     * Sets this fragment as the delegate of a refresh layout with load-more enabled, then attaches
     * a vertical list. Unlike the applied list, there is no permission-gated button here.
     */
    override fun initView(view: View?): Boolean {
        this.view!!.findViewById<BGARefreshLayout>(R.id.returnCanceled_refreshLayout).setDelegate(this)
        val viewHolder = BGANormalRefreshViewHolder(activity, true)
        this.view!!.findViewById<BGARefreshLayout>(R.id.returnCanceled_refreshLayout).setRefreshViewHolder(viewHolder)
        viewHolder.setLoadingMoreText("加载中....")
        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.returnCanceled_recyclerView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mAdapter = ReturnAuditedAdapter(it)
            it.adapter = mAdapter
        }
        return true
    }

    override fun initPresenter() {
        mPresenter = ReturnAppliedPresenter(this)
    }

    /**
     * initView must have created mAdapter before this runs, because of the !!.
     */
    override fun initEventAndData() {
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup?, childView: View, position: Int) {
                when (childView.id) {
                    R.id.item_return_applied_returnOrderReturn_btn -> {
                        //退回回单 Z.01.22.05
                        if (mAdapter!!.getItem(position).returnId != null) {
                            // Runs only for rows with a returnId. The action code Z.01.22.05 is
                            // passed under MenuPressionStatus's class name, next to returnId and
                            // orderNo.
                            val intent = Intent(activity, ReturnOrderActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString(OrderReturnBean::class.java.name, mAdapter!!.getItem(position).returnId)
                            bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo)
                            bundle.putString(MenuPressionStatus::class.java.name, "Z.01.22.05")
                            intent.putExtras(bundle)
                            startActivityForResult(intent, Constants.FINISH)
                        }
                    }
                    // A row tap sends returnId and orderNo but no action code.
                    R.id.item_return_applied_root_layout -> {
                        val intent = Intent(activity, ReturnOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(OrderReturnBean::class.java.name, mAdapter!!.getItem(position).returnId)
                        bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, Constants.FINISH)
                    }
                }
            }
        })
    }

    /**
     * First fetch, which requests page 1 unless mPageNum was already advanced.
     */
    override fun loadFragment() {
        mPresenter.selectReturnOrderList()
    }

    /**
     * Read by the presenter on every request, so the current mPageNum decides which page comes
     * back. Pages hold 20 rows.
     */
    override fun selectOrderReturnListParam(): SelectOrderReturnListParam {
        return SelectOrderReturnListParam().apply {
            returnStatus = "16404"
            pageNum = mPageNum
            pageSize = 20
        }
    }

    /**
     * mTotal always takes the reported total; mTotalLocal moves only when it is non-zero. For
     * example, with total 30 and page size 20, page 1 gives mTotalLocal 20, below 30, so page 2 is
     * requested. After page 2, mTotalLocal is 30 and loading more stops.
     */
    override fun showReturnOrderList(list: List<OrderReturnBean>, total: Int) {
        mTotal = total
        if (total != 0) {
            mTotalLocal += list.size
        }
        // Page 1 replaces the rows and ends pull-down. Other pages append their rows and end
        // load-more.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            view!!.findViewById<BGARefreshLayout>(R.id.returnCanceled_refreshLayout).endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            view!!.findViewById<BGARefreshLayout>(R.id.returnCanceled_refreshLayout).endLoadingMore()
        }
    }

    /**
     * Ends both indicators, since either one may be running.
     */
    override fun endRefreshing() {
        view!!.findViewById<BGARefreshLayout>(R.id.returnCanceled_refreshLayout).endRefreshing()
        view!!.findViewById<BGARefreshLayout>(R.id.returnCanceled_refreshLayout).endLoadingMore()
    }

    /**
     * With mTotal 0, as before any reply or when the total is 0, nothing is requested. The method
     * then returns false and shows a toast.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (mTotalLocal < mTotal) {
            // Incremented before the request, so selectOrderReturnListParam sends the next page.
            mPageNum++
            mPresenter.selectReturnOrderList()
            return true
        } else {
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    /**
     * Pull-down clears the count and page so the reply starts a fresh list.
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectReturnOrderList()
    }

    /**
     * Both launches here use request code Constants.FINISH, so returning from either reloads from
     * page 1, whatever resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.FINISH) {
            // reload the list from the first page
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectReturnOrderList()
        }
    }
}
