/*
 * Shows a paged, pull-to-refresh list of reverse orders queried with status "19901", with per-row
 * cancel, audit and reject buttons and an apply button that depends on a permission. initView
 * wires up the refresh layout, the recycler view and the adapter. initEventAndData then attaches
 * click handlers to that adapter, so it relies on initView having run first. Every load in this
 * class goes through mPresenter.selectReverseOrderList. On this fragment's side of the contract,
 * selectReverseOrderParam builds the query from mPageNum and showReverseOrderList replaces or
 * appends rows. The paging fields are shared by those methods and by the refresh, load-more and
 * activity-result callbacks.
 */
package com.prironor.tms.main.modulereverse.ui.fragment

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
import com.prironor.main.modulebase.entity.dicts.ReverseStatus
import com.prironor.tms.main.modulereverse.R
import com.prironor.tms.main.modulereverse.adapter.ReverseAppliedAdapter
import com.prironor.tms.main.modulereverse.contract.ReverseAppliedContract
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean
import com.prironor.tms.main.modulereverse.entity.param.SelectReverseOrderParam
import com.prironor.tms.main.modulereverse.presenter.ReverseAppliedPresenter
import com.prironor.tms.main.modulereverse.ui.activity.ReverseApplyActivity
import com.prironor.tms.main.modulereverse.ui.activity.ReverseOrderActivity

/**
 * 备注：反单-已申请
 */
class ReverseAppliedFragment : BaseFragment<ReverseAppliedPresenter>(),
    ReverseAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Paging state: mTotal is the total from the last response, mTotalLocal counts rows loaded
     * since the last reset to page 1, and mPageNum is the page sent in the next query.
     */
    private var mAdapter: ReverseAppliedAdapter? = null
    private var mTotal = 0
    private var mTotalLocal = 0
    private var mPageNum = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.reverse_fragment_reverse_applied, container, false)
    }

    /**
     * Views are looked up through requireView() rather than the view parameter, so this only works
     * once the fragment has a view; otherwise requireView() throws IllegalStateException.
     */
    override fun initView(view: View): Boolean {
        requireView().findViewById<BGARefreshLayout>(R.id.reverseApplied_refreshLayout).apply {
            // Setting this fragment as delegate routes pull-down to
            // onBGARefreshLayoutBeginRefreshing and pull-up to onBGARefreshLayoutBeginLoadingMore.
            setDelegate(this@ReverseAppliedFragment)
            // The true argument turns on load-more for this refresh view holder.
            val refreshViewHolder = BGANormalRefreshViewHolder(activity, true)
            setRefreshViewHolder(refreshViewHolder)
            refreshViewHolder.setLoadingMoreText("加载中....")
        }
        requireView().findViewById<RecyclerView>(R.id.reverseApplied_recyclerView)?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // mAdapter is created only here and is used with !! everywhere else, so
            // initEventAndData and showReverseOrderList throw if they run before this.
            mAdapter =
                ReverseAppliedAdapter(this)
            adapter = mAdapter
        }
        // The apply button is visible only if the cached permissions contain the REVERSE_APPLY
        // menu code; GONE also removes the space it would take up.
        if (PermissionAccess(context).hasPermissionByCode(
                MenuPressionStatus.REVERSE_APPLY.toString()
            )) {
            requireView().findViewById<Button>(R.id.reverseApplied_apply_btn).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.reverseApplied_apply_btn).visibility = View.GONE
        }
        return true
    }


    override fun initPresenter() {
        mPresenter = ReverseAppliedPresenter(this)
    }

    override fun initEventAndData() {
        // adapter子项点击事件
        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup, itemView: View, position: Int) {
                when (itemView.id){
                    // 取消申请
                    R.id.item_reverse_applied_cancelApply_btn -> {
                        // A row whose reverseId is null does nothing here, and the same holds for
                        // the audit branch below.
                        mAdapter!!.getItem(position).reverseId?.let { mPresenter.cancelApply(reverseId = it) }
                    }
                    // 审核
                    R.id.item_reverse_applied_audit_btn ->{
                        mAdapter!!.getItem(position).reverseId?.let { mPresenter.audit(reverseId = it)}
                    }
                    // 驳回申请
                    R.id.item_reverse_applied_reject_btn ->{
                        // Reject and row clicks open the same screen with the same extras: the
                        // status string "19901" and the row's reverseId, keyed by the class names
                        // of ReverseStatus and ReverseOrderBean. Unlike in cancel and audit, a
                        // null reverseId is passed on as is.
                        val intent = Intent(activity, ReverseOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            ReverseStatus::class.java.name, "19901"
                        )
                        bundle.putString(
                            ReverseOrderBean::class.java.name, mAdapter!!.getItem(position).reverseId
                        )
                        intent.putExtras(bundle)
                        // Request code Constants.FINISH is the one onActivityResult checks before
                        // reloading from page 1.
                        startActivityForResult(intent, Constants.FINISH)
                    }
                    // 点击条目
                    R.id.item_reverse_applied_root_layout ->{
                        val intent = Intent(activity, ReverseOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            ReverseStatus::class.java.name, "19901"
                        )
                        bundle.putString(
                            ReverseOrderBean::class.java.name, mAdapter!!.getItem(position).reverseId
                        )
                        intent.putExtras(bundle)
                        startActivityForResult(intent, Constants.FINISH)
                    }
                    else -> {}
                }
            }
        })

        requireView().findViewById<Button>(R.id.reverseApplied_apply_btn).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Started with startActivity, not for a result, so returning from the apply screen
                // does not trigger the onActivityResult reload.
                val intent = Intent(activity, ReverseApplyActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * Loads with whatever mPageNum currently holds, which is 1 until a load-more step.
     */
    override fun loadFragment() {
        mPresenter.selectReverseOrderList()
    }

    // 查询参数
    override fun selectReverseOrderParam() : SelectReverseOrderParam {
        return SelectReverseOrderParam().apply {
            // The same status string is put into the detail intents above; 20 rows per page is the
            // step the load-more check counts in.
            reverseStatus = "19901"
            pageNum = mPageNum
            pageSize = 20
        }
    }

    override fun showReverseOrderList(list: List<ReverseOrderBean.OrderReverseBean>, total: Int) {
        // mTotal always takes the reply's total. A total of 0 leaves mTotalLocal unchanged.
        mTotal = total
        if (total != 0) {
            mTotalLocal += list.size
        }
        // 刷新
        if (mPageNum == 1){
            // A page-1 reply, whether from the first load, a pull refresh or an activity result,
            // replaces the adapter data; later pages are appended.
            mAdapter!!.data = list
            requireView().findViewById<BGARefreshLayout>(R.id.reverseApplied_refreshLayout).endRefreshing()
        } else {
            // 加载更多
            mAdapter!!.addMoreData(list)
            requireView().findViewById<BGARefreshLayout>(R.id.reverseApplied_refreshLayout).endLoadingMore()
        }
    }

    // 请求完毕
    override fun endRefreshing() {
        // Ends both the refresh and load-more indicators, whichever one is showing.
        requireView().findViewById<BGARefreshLayout>(R.id.reverseApplied_refreshLayout).endRefreshing()
        requireView().findViewById<BGARefreshLayout>(R.id.reverseApplied_refreshLayout).endLoadingMore()
    }


    /**
     * Example with 20 rows per page and a total of 45: after page 1 mTotalLocal is 20, so page 2
     * is requested; 40 < 45 gives page 3; then 45 is not below 45 and the toast shows. With a
     * total of 0 no further page is ever requested.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // 加载更多
        if (mTotalLocal < mTotal) {
            // Incremented before the request, so selectReverseOrderParam sends the next page.
            mPageNum ++
            mPresenter.selectReverseOrderList()
            return true
        } else {
            ToastUtil.showToast("没有更多了")
            // Returning false keeps the refresh layout out of the loading-more state.
            return false
        }
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Both counters are reset before the request so the reply takes the page-1 branch of
        // showReverseOrderList and replaces the list instead of appending.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectReverseOrderList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads for request Constants.FINISH whatever resultCode the screen returned.
        when(requestCode){
            Constants.FINISH -> {
                // 从第一页重新加载
                mTotalLocal = 0
                mPageNum = 1
                mPresenter.selectReverseOrderList()
            }
        }
    }
}
