/*
 * Shows a paged, pull-to-refresh list of arbitration records whose status is fixed to one code,
 * and opens a detail screen when a row is tapped. Pull-to-refresh, the first load and a return
 * from the detail screen all reset to page 1 before asking the presenter for data. Load-more moves
 * to the next page. mPageNum decides whether showArbitrateList replaces or appends adapter rows.
 * mTotal and mTotalLocal together decide whether another page exists.
 */
package com.prironor.tms.main.modulearbitrate.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.dicts.ArbitrateStatus
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.adapter.ArbitrateCanceledAdapter
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateAppliedContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.SelectArbitrateManageParam
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateAppliedPresenter
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateDetailActivity

import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_canceled.*

class ArbitrateCanceledFragment: BaseFragment<ArbitrateAppliedPresenter>(),
        ArbitrateAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{
    //申诉总数
    private var mTotal:Int = 0
    //已加载数量
    private var mTotalLocal:Int = 0
    //申诉页数
    private var mPageNum:Int = 1
    //适配器
    private var mAdapter: ArbitrateCanceledAdapter? = null
    //请求参数
    private var mSelectArbitrateManageParam: SelectArbitrateManageParam? = null
    /*
     * 布局加载
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.arbitrate_fragment_arbitrate_canceled, container, false)
        return view
    }

    // The adapter is created here, so initEventAndData, which dereferences mAdapter with !!, must
    // run after this method.
    override fun initView(view: View): Boolean {
        //刷新
        refreshLayout.delegate = this
        // The second argument enables the load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        val refreshViewHolder = BGANormalRefreshViewHolder(activity, true)
        refreshLayout.setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mAdapter = ArbitrateCanceledAdapter(it)
            it.adapter = mAdapter
        }
        return true
    }

    /*
     * 界面逻辑初始化
     * */
    override fun initPresenter() {
        mPresenter = ArbitrateAppliedPresenter(this)
        // The fragment must be given arguments, or the !! throws. If the param entry is absent,
        // the field stays null and selectArbitrateListParam later throws.
        mSelectArbitrateManageParam = this.arguments!!.getSerializable(SelectArbitrateManageParam::class.java.name)
                as SelectArbitrateManageParam?
    }
    /*
     * 事件绑定
     * */
    override fun initEventAndData() {
        //事件监听
        mAdapter!!.setOnItemChildClickListener(object:BGAOnItemChildClickListener{
            override fun onItemChildClick(parent: ViewGroup?, childView: View, position: Int) {
                when(childView.id){
                    R.id.item_arbitrate_applied_root_layout -> {
                        mAdapter!!.let {
                            val intent = Intent(activity, ArbitrateDetailActivity::class.java)
                            val bundle = Bundle()
                            // The detail screen reads the arbitrate id back under this same
                            // class-name key, as ArbitrateDutyDetailFragment does in initView.
                            bundle.putString(ArbitrateManageBean::class.java.name, it.getItem(position).arbitrateId)
                            bundle.putString(ArbitrateStatus::class.java.name, it.getItem(position).arbitrateStatus)
                            // The order number is stored under the OrderStatus key, not the order
                            // status.
                            bundle.putString(OrderStatus::class.java.name, it.getItem(position).orderNo)
                            intent.putExtras(bundle)
                            // Constants.FINISH is the request code checked in onActivityResult, so
                            // returning from the detail screen reloads this list.
                            startActivityForResult(intent, Constants.FINISH)
                        }
                    }
                }
            }
        })
    }

    override fun loadFragment() {
        // The first load uses mPageNum as set at field initialisation, which is 1.
        mPresenter.selectArbitrateList()
    }

    override fun getContext(): Context? {
        return activity
    }

    override fun endRefreshing() {
        refreshLayout.endRefreshing()
    }

    override fun refreshData() {
        // Reuses the pull-to-refresh handler, so an external refresh gets the same counter reset.
        onBGARefreshLayoutBeginRefreshing(refreshLayout)
    }

    /*
     * 请求参数
     * */
    override fun selectArbitrateListParam(): SelectArbitrateManageParam {
        // This mutates the object taken from the arguments, so every request overwrites status and
        // paging on the same instance.
        mSelectArbitrateManageParam!!.arbitrateStatus = "25402"
        mSelectArbitrateManageParam?.pageNum = mPageNum
        // The page size of 20 is what mTotalLocal grows by per full page. For example, with total
        // 45, pages give 20, 40, then 45.
        mSelectArbitrateManageParam?.pageSize = 20
        return mSelectArbitrateManageParam!!
    }

    override fun showArbitrateList(list: List<ArbitrateManageBean>, total: Int) {
        // When the server reports a total of 0, neither counter changes, but the list below is
        // still shown.
        if (total != 0) {
            mTotal = total
            mTotalLocal += list.size
        }
        // Page 1 replaces all rows and stops the refresh animation. Later pages append and stop
        // the load-more footer.
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            refreshLayout.endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            refreshLayout.endLoadingMore()
        }
    }

    //以下回调为BGARefreshLayout的回调
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
        // With mTotal 45 and mTotalLocal 45, no further page is requested and a toast is shown
        // instead.
        if (mTotalLocal < mTotal) {
            mPageNum++
            mPresenter.selectArbitrateList()
        } else {
            ToastUtil.showToast("没有更多了")
        }
        // Returns false on both branches.
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectArbitrateList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.FINISH) {
            // The reset is the same as pull-to-refresh and happens for any result code from the
            // detail screen.
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectArbitrateList()
        }
    }
}
