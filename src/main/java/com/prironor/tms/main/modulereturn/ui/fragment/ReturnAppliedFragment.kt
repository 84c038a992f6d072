/*
 * Shows a paged list of return orders with return status 16401 and lets the user act on each one.
 * ReturnAppliedPresenter gets the page to fetch from selectOrderReturnListParam, then calls back
 * showReturnOrderList with rows and a total, or endRefreshing. mPageNum, mTotal and mTotalLocal
 * are the paging state that those callbacks, the BGARefreshLayout delegate methods and
 * onActivityResult read and reset. initEventAndData needs initView to have run first, because it
 * uses mAdapter with !!. Row buttons and the apply button open other screens, and every return
 * from them reloads page 1.
 */
package com.prironor.tms.main.modulereturn.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.adapter.ReturnAppliedAdapter
import com.prironor.tms.main.modulereturn.contract.ReturnAppliedContract
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import com.prironor.tms.main.modulereturn.entity.param.SelectOrderReturnListParam
import com.prironor.tms.main.modulereturn.presenter.ReturnAppliedPresenter
import com.prironor.tms.main.modulereturn.ui.activity.ReturnApplyActivity
import com.prironor.tms.main.modulereturn.ui.activity.ReturnOrderActivity

/**
 * Description：已申请
 */
class ReturnAppliedFragment : BaseFragment<ReturnAppliedPresenter>(), ReturnAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Set in initView only when the RecyclerView is found, and every later use dereferences it
     * with !!.
     */
    private var mAdapter: ReturnAppliedAdapter? = null
    /**
     * Total row count last reported by the presenter for this status.
     */
    private var mTotal: Int = 0
    /**
     * Rows received since the last reset to page 1, compared with mTotal to decide whether another
     * page exists.
     */
    private var mTotalLocal: Int = 0
    /**
     * Page number starting at 1, sent by selectOrderReturnListParam. A value of 1 also makes
     * showReturnOrderList replace the list instead of appending to it.
     */
    private var mPageNum: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.return_fragment_return_applied, container, false)
    }

    /**
     * Makes this fragment the refresh layout's delegate and gives the layout a holder built with
     * load-more enabled. It then attaches a vertical list with the adapter. The view parameter is
     * not used, and this.view is read instead.
     */
    override fun initView(view: View?): Boolean {
        this.view!!.findViewById<BGARefreshLayout>(R.id.returnApplied_refreshLayout).setDelegate(this)
        val viewHolder = BGANormalRefreshViewHolder(activity, true)
        this.view!!.findViewById<BGARefreshLayout>(R.id.returnApplied_refreshLayout).setRefreshViewHolder(viewHolder)
        viewHolder.setLoadingMoreText("加载中....")
        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.returnApplied_recyclerView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mAdapter = ReturnAppliedAdapter(it)
            it.adapter = mAdapter
        }

        // The apply button is visible only with permission code Z.01.22.01. Otherwise it is GONE,
        // so it takes no layout space.
        if (PermissionAccess(context).hasPermissionByCode("Z.01.22.01")) {
            this.view!!.findViewById<Button>(R.id.returnApplied_apply_btn).visibility = View.VISIBLE
        } else {
            this.view!!.findViewById<Button>(R.id.returnApplied_apply_btn).visibility = View.GONE
        }

        return true
    }

    override fun initPresenter() {
        mPresenter = ReturnAppliedPresenter(this)
    }

    override fun initEventAndData() {
        // Each action button puts returnId under OrderReturnBean's class name, orderNo under
        // OrderStatus's class name, and its action code under MenuPressionStatus's class name. The
        // class names serve only as Bundle keys.
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup?, childView: View, position: Int) {
                when(childView.id) {
                    R.id.item_return_applied_cancelApply_btn -> {
                        //取消申请 Z.01.22.03
                        if (mAdapter!!.getItem(position).returnId != null) {
                            // Reached only when the row has a returnId. With a null returnId, the
                            // button does nothing.
                            val intent = Intent(activity, ReturnOrderActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString(OrderReturnBean::class.java.name, mAdapter!!.getItem(position).returnId)
                            bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo)
                            bundle.putString(MenuPressionStatus::class.java.name, "Z.01.22.03")
                            intent.putExtras(bundle)
                            startActivityForResult(intent, Constants.FINISH)
                        }
                    }
                    R.id.item_return_applied_auditApply_btn -> {
                        //审核申请 Z.01.22.02
                        if (mAdapter!!.getItem(position).returnId != null) {
                            val intent = Intent(activity, ReturnOrderActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString(OrderReturnBean::class.java.name, mAdapter!!.getItem(position).returnId)
                            bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo)
                            bundle.putString(MenuPressionStatus::class.java.name, "Z.01.22.02")
                            intent.putExtras(bundle)
                            startActivityForResult(intent, Constants.FINISH)
                        }
                    }
                    R.id.item_return_applied_reject_btn -> {
                        //退回(拒绝回单) Z.01.22.04
                        if (mAdapter!!.getItem(position).returnId != null) {
                            val intent = Intent(activity, ReturnOrderActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString(OrderReturnBean::class.java.name, mAdapter!!.getItem(position).returnId)
                            bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo)
                            bundle.putString(MenuPressionStatus::class.java.name, "Z.01.22.04")
                            intent.putExtras(bundle)
                            startActivityForResult(intent, Constants.FINISH)
                        }
                    }
                    // A tap on the row itself opens the same screen with returnId and orderNo but
                    // no action code.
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

        // The apply screen gets no extras. It shares the request code, so returning from it also
        // reloads the list.
        view!!.findViewById<Button>(R.id.returnApplied_apply_btn).setOnClickListener {
            val intent = Intent(activity, ReturnApplyActivity::class.java)
            startActivityForResult(intent, Constants.FINISH)
        }
    }

    /**
     * First fetch, using whatever mPageNum holds at that moment, which is 1 on a fresh fragment.
     */
    override fun loadFragment() {
        mPresenter.selectReturnOrderList()
    }

    /**
     * The presenter reads this on each request. Status and page size are fixed, and pageNum is
     * read at call time, so mPageNum must change before selectReturnOrderList is called.
     */
    override fun selectOrderReturnListParam(): SelectOrderReturnListParam {
        return SelectOrderReturnListParam().apply {
            returnStatus = "16401"
            pageNum = mPageNum
            pageSize = 20
        }
    }

    /**
     * mTotal always takes the reported total; mTotalLocal moves only when it is non-zero. For
     * example, with total 45 and page size 20, pages 1 and 2 give mTotalLocal 40, which is below
     * 45, so page 3 is requested. After page 3, mTotalLocal is 45 and loading more stops.
     */
    override fun showReturnOrderList(list: List<OrderReturnBean>, total: Int) {
        mTotal = total
        if (total != 0) {
            mTotalLocal += list.size
        }
        // Page 1 replaces the adapter data and closes the pull-down indicator. Later pages append
        // their rows and close the load-more indicator.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            view!!.findViewById<BGARefreshLayout>(R.id.returnApplied_refreshLayout).endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            view!!.findViewById<BGARefreshLayout>(R.id.returnApplied_refreshLayout).endLoadingMore()
        }
    }

    /**
     * Closes both indicators, since the fragment does not track which one is running.
     */
    override fun endRefreshing() {
        view!!.findViewById<BGARefreshLayout>(R.id.returnApplied_refreshLayout).endRefreshing()
        view!!.findViewById<BGARefreshLayout>(R.id.returnApplied_refreshLayout).endLoadingMore()
    }

    /**
     * Returning true keeps the load-more indicator up until showReturnOrderList or endRefreshing
     * ends it, and false reports that there is nothing to load. Before any reply, mTotal and
     * mTotalLocal are both 0, so no page is requested and the toast shows.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (mTotalLocal < mTotal) {
            // Advance first, so the request sends the next page. For example, page 2 asks for rows
            // 21 to 40.
            mPageNum++
            mPresenter.selectReturnOrderList()
            return true
        } else {
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    /**
     * Pull-down resets the count and the page, so the reply replaces the list and counting starts
     * again from 0.
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectReturnOrderList()
    }

    /**
     * Every screen started from this fragment uses request code Constants.FINISH. Returning from
     * any of them therefore reloads the list, whatever resultCode is.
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
