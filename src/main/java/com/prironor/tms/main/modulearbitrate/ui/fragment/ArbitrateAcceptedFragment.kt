/*
 * Shows a paged list of arbitration records filtered by one fixed status code, with
 * pull-to-refresh and load-more. BaseFragment hooks build the views, create the presenter, read
 * the query object from the arguments and attach the row click handlers. selectArbitrateListParam
 * fills in the query for the current page, and showArbitrateList takes the rows and the server
 * total back. mPageNum, mTotal and mTotalLocal hold the paging state: refresh, refreshData and any
 * activity result start again at page 1, and load-more moves to the next page only while fewer
 * rows than the total have arrived.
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
import com.prironor.tms.main.modulearbitrate.adapter.ArbitrateAcceptedAdapter
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateAppliedContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.SelectArbitrateManageParam
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateAppliedPresenter
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateAcceptActivity
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateDetailActivity

import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_canceled.view.*

//已受理
class ArbitrateAcceptedFragment : BaseFragment<ArbitrateAppliedPresenter>(),
    ArbitrateAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    // Returns the host activity rather than the fragment's own context, so this is null while the
    // fragment is detached.
    override fun getContext(): Context? {
        return activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The refreshLayout and recyclerView used below are looked up through synthetic view
        // properties on this layout, so the layout must keep those ids.
        return inflater.inflate(R.layout.arbitrate_fragment_arbitrate_canceled, container, false)
    }

    // Null until initView runs, so every later mAdapter!! depends on initView having run first.
    private var mAdapter: ArbitrateAcceptedAdapter? = null
    // Taken from the arguments in initPresenter; selectArbitrateListParam changes and returns this
    // same object on every request.
    private var mSelectArbitrateManageParam: SelectArbitrateManageParam? = null
    // Server-reported total from the last reply whose total was nonzero.
    private var mTotal = 0
    // Count of rows received since the last reset to page 1, compared with mTotal to decide
    // whether another page exists.
    private var mTotalLocal = 0
    // One-based page index sent with the next request.
    private var mPageNum = 1

    /*****************************************************
     *   Override fun
     ******************************************************/

    override fun initView(view: View?): Boolean {
        // Without the delegate, pull and load-more gestures would never reach the two
        // onBGARefreshLayout callbacks.
        requireView().refreshLayout.setDelegate(this)
        val refreshViewHolder =
            BGANormalRefreshViewHolder(activity, true)
        requireView().refreshLayout.setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")

        requireView().recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            mAdapter = ArbitrateAcceptedAdapter(this)
            adapter = mAdapter
        }

        return true
    }

    override fun initPresenter() {
        mPresenter = ArbitrateAppliedPresenter(this)
        // arguments!! throws when the fragment has no arguments; a missing key only yields null
        // here, which then fails at the first !! in selectArbitrateListParam.
        mSelectArbitrateManageParam = arguments!!
            .getSerializable(SelectArbitrateManageParam::class.java.name) as SelectArbitrateManageParam?
    }

    override fun initEventAndData() {
        // Handles taps on child views of a row; position indexes the adapter's current data.
        mAdapter!!.setOnItemChildClickListener(BGAOnItemChildClickListener { _, childView, position ->
            when (childView.id) {
                R.id.item_arbitrate_applied_root_layout -> {
                    // Both launches share request code Constants.FINISH, so returning from either
                    // one reloads the list in onActivityResult.
                    startActivityForResult(
                        Intent(activity, ArbitrateDetailActivity::class.java).apply {
                            val bundle = Bundle()
                            // Keys are class names: the arbitrateId goes under
                            // ArbitrateManageBean's name, the orderNo under OrderStatus's name and
                            // the status under ArbitrateStatus's name.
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
                R.id.item_arbitrate_applied_pay_btn -> {
                    startActivityForResult(
                        Intent(activity, ArbitrateAcceptActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putString(
                                ArbitrateManageBean::class.java.name,
                                mAdapter!!.getItem(position).arbitrateId
                            )
                            bundle.putString(
                                OrderStatus::class.java.name,
                                mAdapter!!.getItem(position).orderNo
                            )
                            // The accept screen receives a fixed code string under
                            // MenuPressionStatus's name, not a value from the row.
                            bundle.putString(MenuPressionStatus::class.java.name, "Z.01.23.08")
                            this.putExtras(bundle)
                        }
                        , Constants.FINISH
                    )
                }
            }
        })
    }

    override fun loadFragment() {
        // First load uses whatever mPageNum holds, 1 unless paging has already moved it.
        mPresenter.selectArbitrateList()
    }

    override fun endRefreshing() {
        requireView().refreshLayout.endRefreshing()
    }

    override fun refreshData() {
        // Goes through the same reset as a pull gesture.
        onBGARefreshLayoutBeginRefreshing(null)
    }

    override fun selectArbitrateListParam(): SelectArbitrateManageParam {
        // Status filter and page size are fixed here, so each page covers 20 rows; page 3, for
        // example, covers rows 41 to 60.
        mSelectArbitrateManageParam!!.arbitrateStatus = "25404"
        mSelectArbitrateManageParam!!.pageNum = mPageNum
        mSelectArbitrateManageParam!!.pageSize = 20

        return mSelectArbitrateManageParam!!
    }

    override fun showArbitrateList(list: List<ArbitrateManageBean>, total: Int) {
        // A reply with total 0 leaves both counters unchanged, even if it carries rows.
        if (total != 0) {
            mTotal = total
            mTotalLocal += list.size
        }

        // Page 1 replaces the adapter data and closes the pull indicator; any later page is
        // appended and closes the load-more indicator.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            requireView().refreshLayout.endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            requireView().refreshLayout.endLoadingMore()
        }
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // Example: with a total of 45, pages 1 and 2 bring mTotalLocal to 40, which is below 45,
        // so page 3 is requested; after it reaches 45, the toast is shown instead.
        if (mTotalLocal < mTotal) {
            mPageNum++
            mPresenter.selectArbitrateList()
        } else {
            ToastUtil.showToast("没有更多了")
        }
        // Every branch returns false.
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Both counters must be reset before the request, or page 1 would be appended and counted
        // on top of the old rows.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectArbitrateList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so returning with any result code, including a cancel,
        // reloads from page 1.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectArbitrateList()
        }
    }

}
