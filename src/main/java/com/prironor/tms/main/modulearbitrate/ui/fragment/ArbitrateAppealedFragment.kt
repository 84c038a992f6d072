/*
 * Shows a paged list of arbitration records filtered by one fixed status code, with
 * pull-to-refresh and load-more. initView, initPresenter and initEventAndData set up, in that
 * order, the views and adapter, the presenter and its query object, and the row click handlers.
 * selectArbitrateListParam fills in the query for the current page, and showArbitrateList either
 * replaces or appends rows depending on mPageNum. A row tap opens the detail screen and the audit
 * button opens the deal screen; coming back from either reloads the list from page 1.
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
import com.prironor.tms.main.modulearbitrate.adapter.ArbitrateAppealedAdapter
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateAppliedContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.SelectArbitrateManageParam
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateAppliedPresenter
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateDealActivity
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateDetailActivity

import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_canceled.view.*

//待审批
class ArbitrateAppealedFragment : BaseFragment<ArbitrateAppliedPresenter>(),
    ArbitrateAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    // Gives the host activity as the context; null when the fragment is not attached.
    override fun getContext(): Context? {
        return activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the same layout as the canceled list; refreshLayout and recyclerView come from
        // its synthetic view properties.
        return inflater.inflate(R.layout.arbitrate_fragment_arbitrate_canceled, container, false)
    }

    // Assigned in initView; initEventAndData and showArbitrateList dereference it with !!.
    private var mAdapter: ArbitrateAppealedAdapter? = null
    // Read from the arguments under SelectArbitrateManageParam's class name and reused for every
    // page request.
    private var mSelectArbitrateManageParam: SelectArbitrateManageParam? = null
    // Latest nonzero total reported by the server.
    private var mTotal = 0
    // Rows received since the last reset, compared with mTotal before asking for another page.
    private var mTotalLocal = 0
    // One-based page number, changed only by load-more and by the reset paths.
    private var mPageNum = 1

    /*****************************************************
     *   Override fun
     ******************************************************/

    override fun initView(view: View?): Boolean {
        // Routes pull-to-refresh and load-more gestures to this fragment's delegate callbacks.
        requireView().refreshLayout.setDelegate(this)
        val refreshViewHolder =
            BGANormalRefreshViewHolder(activity, true)
        requireView().refreshLayout.setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")

        requireView().recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The adapter is given the RecyclerView it serves.
            mAdapter = ArbitrateAppealedAdapter(this)
            adapter = mAdapter
        }

        return true
    }

    override fun initPresenter() {
        mPresenter = ArbitrateAppliedPresenter(this)
        // Throws if arguments are absent; if only the key is absent, the null is kept and
        // selectArbitrateListParam throws later.
        mSelectArbitrateManageParam = arguments!!
            .getSerializable(SelectArbitrateManageParam::class.java.name) as SelectArbitrateManageParam?
    }

    override fun initEventAndData() {
        // childView.id chooses the target screen, and position selects the row whose fields are
        // passed on.
        mAdapter!!.setOnItemChildClickListener(BGAOnItemChildClickListener { _, childView, position ->
            when (childView.id) {
                R.id.item_arbitrate_applied_root_layout -> {
                    // The detail and audit screens are started with the same request code
                    // Constants.FINISH, and onActivityResult reloads on that code.
                    startActivityForResult(
                        Intent(activity, ArbitrateDetailActivity::class.java).apply {
                            val bundle = Bundle()
                            // The arbitrateId, orderNo and status are stored under the class names
                            // of ArbitrateManageBean, OrderStatus and ArbitrateStatus.
                            bundle.putString(
                                ArbitrateManageBean::class.java.name,
                                mAdapter!!.getItem(position).arbitrateId
                            )
                            bundle.putString(
                                OrderStatus::class.java.name,
                                mAdapter!!.getItem(position).orderNo
                            )
                            bundle.putString(
                                ArbitrateStatus::class.java.name,
                                mAdapter!!.getItem(position).arbitrateStatus
                            )
                            this.putExtras(bundle)
                        }
                        , Constants.FINISH
                    )
                }
                R.id.item_arbitrate_applied_audit_btn -> {
                    startActivityForResult(
                        Intent(activity, ArbitrateDealActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putString(
                                ArbitrateManageBean::class.java.name,
                                mAdapter!!.getItem(position).arbitrateId
                            )
                            bundle.putString(
                                OrderStatus::class.java.name,
                                mAdapter!!.getItem(position).orderNo
                            )
                            // A fixed code string goes to the deal screen under
                            // MenuPressionStatus's name; unlike the detail launch, the row's
                            // status is also added here.
                            bundle.putString(MenuPressionStatus::class.java.name, "Z.01.23.06")
                            bundle.putString(
                                ArbitrateStatus::class.java.name,
                                mAdapter!!
                                    .getItem(position).arbitrateStatus
                            )
                            this.putExtras(bundle)
                        }
                        , Constants.FINISH
                    )
                }
            }
        })
    }

    override fun loadFragment() {
        // Requests the page in mPageNum without resetting it.
        mPresenter.selectArbitrateList()
    }

    override fun endRefreshing() {
        // Stops only the pull indicator; showArbitrateList stops the load-more indicator itself.
        requireView().refreshLayout.endRefreshing()
    }

    override fun refreshData() {
        // Same effect as a pull gesture: counters reset, then page 1 is requested.
        onBGARefreshLayoutBeginRefreshing(null)
    }

    override fun selectArbitrateListParam(): SelectArbitrateManageParam {
        // Each call overwrites the status filter, page number and page size of 20 on the shared
        // query object.
        mSelectArbitrateManageParam!!.arbitrateStatus = "25403"
        mSelectArbitrateManageParam!!.pageNum = mPageNum
        mSelectArbitrateManageParam!!.pageSize = 20

        return mSelectArbitrateManageParam!!
    }

    override fun showArbitrateList(list: List<ArbitrateManageBean>, total: Int) {
        // When total is 0, neither counter changes, so load-more keeps comparing against the
        // previous total.
        if (total != 0) {
            mTotal = total
            mTotalLocal += list.size
        }

        // Page 1 swaps in the new rows; page 2 and later are added after the existing rows.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            requireView().refreshLayout.endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            requireView().refreshLayout.endLoadingMore()
        }
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // Example: with a total of 30, page 1 brings 20 rows, 20 < 30, so page 2 is fetched; after
        // it the count is 30 and the toast is shown instead.
        if (mTotalLocal < mTotal) {
            mPageNum++
            mPresenter.selectArbitrateList()
        } else {
            ToastUtil.showToast("没有更多了")
        }
        // false is returned whether or not a request was made.
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Reset first so the reply is treated as page 1 and counted from zero.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectArbitrateList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either launched screen returning, with any result code, triggers a full reload from page
        // 1.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectArbitrateList()
        }
    }

}
