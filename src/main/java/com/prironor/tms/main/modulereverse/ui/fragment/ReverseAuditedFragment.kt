/*
 * Shows a paged, pull-to-refresh list of reverse orders queried with status "19903", where the
 * only handled row click opens that order's detail screen. It reuses ReverseAppliedPresenter and
 * ReverseAppliedContract.View, so the flow matches the applied list. Loads go through
 * mPresenter.selectReverseOrderList, selectReverseOrderParam builds the query from mPageNum, and
 * showReverseOrderList replaces or appends rows. The paging fields are shared by those methods and
 * by the refresh, load-more and activity-result callbacks. initView must run before
 * initEventAndData, which dereferences mAdapter with !!.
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
import com.prironor.tms.main.modulereverse.adapter.ReverseAuditedAdapter
import com.prironor.tms.main.modulereverse.contract.ReverseAppliedContract
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean
import com.prironor.tms.main.modulereverse.entity.param.SelectReverseOrderParam
import com.prironor.tms.main.modulereverse.presenter.ReverseAppliedPresenter
import com.prironor.tms.main.modulereverse.ui.activity.ReverseOrderActivity

/**
 * 备注：反单-已审核
 */
class ReverseAuditedFragment : BaseFragment<ReverseAppliedPresenter>(), ReverseAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    private var mAdapter: ReverseAuditedAdapter? = null
    /**
     * Paging state: mTotal is the last total from the server, mTotalLocal is the rows
     * loaded since the last reset, and mPageNum is the page sent in the next query.
     */
    private var mTotal = 0
    private var mTotalLocal = 0
    private var mPageNum = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.reverse_fragment_reverse_audited, container, false)
    }

    override fun initView(view: View): Boolean {
        requireView().findViewById<RecyclerView>(R.id.reverseAudited_recyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<BGARefreshLayout>(R.id.reverseAudited_refreshLayout).apply {
            // Routes pull-down to onBGARefreshLayoutBeginRefreshing and pull-up to
            // onBGARefreshLayoutBeginLoadingMore; the true given to the view holder turns on
            // load-more.
            setDelegate(this@ReverseAuditedFragment)
            val refreshViewHolder = BGANormalRefreshViewHolder(activity, true)
            setRefreshViewHolder(refreshViewHolder)
            refreshViewHolder.setLoadingMoreText("加载中....")
        }
        // The adapter is built around the recycler view itself, and that same instance is then set
        // as its adapter; other methods reach it only through mAdapter.
        mAdapter = ReverseAuditedAdapter(requireView().findViewById(R.id.reverseAudited_recyclerView))
        requireView().findViewById<RecyclerView>(R.id.reverseAudited_recyclerView).adapter = mAdapter

        return true
    }

    override fun initPresenter() {
        mPresenter = ReverseAppliedPresenter(this)
    }

    override fun initEventAndData() {
        // adapter子项点击事件
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup, itemView: View, position: Int) {
                // Only the root layout of a row is handled; any other child id falls into the
                // empty else branch.
                when (itemView.id){
                    R.id.item_reverse_audited_root_layout ->{
                        val intent = Intent(activity, ReverseOrderActivity::class.java)
                        val bundle = Bundle()
                        // The status "19903" and the row's reverseId travel keyed by the class
                        // names of ReverseStatus and ReverseOrderBean; a null reverseId is passed
                        // on as is.
                        bundle.putString(
                            ReverseStatus::class.java.name, "19903"
                        )
                        bundle.putString(
                            ReverseOrderBean::class.java.name, mAdapter!!.getItem(position).reverseId
                        )
                        intent.putExtras(bundle)
                        // Request code Constants.FINISH makes onActivityResult reload this list
                        // from page 1.
                        startActivityForResult(intent, Constants.FINISH)
                    }
                    else ->{}
                }
            }
        })
    }

    /**
     * Loads with whatever mPageNum holds, which is 1 until a load-more step.
     */
    override fun loadFragment() {
        mPresenter.selectReverseOrderList()
    }

    // 查询参数
    override fun selectReverseOrderParam() : SelectReverseOrderParam {
        return SelectReverseOrderParam().apply {
            // The same status string as in the detail extras above; 20 rows per page is the step
            // the load-more check counts in.
            reverseStatus = "19903"
            pageNum = mPageNum
            pageSize = 20
        }
    }

    override fun showReverseOrderList(list: List<ReverseOrderBean.OrderReverseBean>, total: Int) {
        // mTotal always takes the reply's total. A total of 0 leaves mTotalLocal as it was.
        mTotal = total
        if (total != 0) {
            mTotalLocal += list.size
        }
        // 刷新
        if (mPageNum == 1){
            // A page-1 reply, whether from the first load, a pull refresh or an activity result,
            // replaces the data; later pages are appended.
            mAdapter!!.data = list
            requireView().findViewById<BGARefreshLayout>(R.id.reverseAudited_refreshLayout).endRefreshing()
        } else {
            // 加载更多
            mAdapter!!.addMoreData(list)
            requireView().findViewById<BGARefreshLayout>(R.id.reverseAudited_refreshLayout).endLoadingMore()
        }
    }

    // 请求完毕
    override fun endRefreshing() {
        // Ends both the refresh and load-more indicators, whichever one is showing.
        requireView().findViewById<BGARefreshLayout>(R.id.reverseAudited_refreshLayout).endRefreshing()
        requireView().findViewById<BGARefreshLayout>(R.id.reverseAudited_refreshLayout).endLoadingMore()
    }


    /**
     * Example with 20 rows per page and a total of 30: page 1 sets mTotalLocal to 20, so page 2 is
     * fetched; then 30 is not below 30 and the toast shows. Returning false keeps the layout out
     * of the loading-more state.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // 加载更多
        if (mTotalLocal < mTotal) {
            // Incremented before the request, so the query carries the next page.
            mPageNum ++
            mPresenter.selectReverseOrderList()
            return true
        } else {
            ToastUtil.showToast("没有更多了")
            return false
        }
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Resetting before the request sends page 1 and makes showReverseOrderList replace the
        // list instead of appending to it.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectReverseOrderList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // The list reloads for request Constants.FINISH regardless of resultCode.
            Constants.FINISH -> {
                // 从第一页重新加载
                mTotalLocal = 0
                mPageNum = 1
                mPresenter.selectReverseOrderList()
            }
        }
    }
}
