/*
 * Shows a paged list of department statements filtered by the search parameters that arrive in the
 * launching intent. mPageNum, mTotalLocal and mTotal together track paging.
 * selectDeptStatementParam hands out the intent's parameter object stamped with the current page
 * number and a page size of 20. showDeptStatementList replaces the list on page 1 and appends on
 * later pages. Pull-to-refresh and a return from the detail screen both reset the counters and
 * reload page 1. Load-more asks for another page only while fewer rows are loaded than the
 * server-reported total.
 */
package com.prironor.tms.main.deptstatement.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.tms.main.deptstatement.R
import com.prironor.tms.main.deptstatement.adapter.DeptStatementListAdapter
import com.prironor.tms.main.deptstatement.contract.DeptStatementListContract
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean
import com.prironor.tms.main.deptstatement.entity.param.SelectDeptStatementParam
import com.prironor.tms.main.deptstatement.presenter.DeptStatementListPresenter

import kotlinx.android.synthetic.main.activity_dept_statement_list.*

/**
 * @Package: com.prironor.tms.main.deptstatement.ui.activity
 */
class DeptStatementListActivity : BaseActivity<DeptStatementListPresenter>(), DeptStatementListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * http请求参数
     */
    private var mSelectDeptStatementParam: SelectDeptStatementParam? = null

    /**
     * 列表适配器
     */
    private var mAdapter: DeptStatementListAdapter? = null

    // Server-reported total row count, updated only by responses whose total is non-zero.
    private var mTotal = 0

    // Rows loaded so far across all pages; load-more compares it with mTotal.
    private var mTotalLocal = 0

    // One-based page number; the value 1 makes showDeptStatementList replace the adapter data
    // instead of appending.
    private var mPageNum = 1

    override fun initPresenter() {
        mPresenter = DeptStatementListPresenter(this)
        val bundle = this.intent.extras
        bundle?.let {
            // The key is the parameter's class name, the same key the search screen stores it
            // under; without extras the field stays null.
            mSelectDeptStatementParam = it.getSerializable(SelectDeptStatementParam::class.java.name) as SelectDeptStatementParam?
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_dept_statement_list
    }

    override fun initView() {
        setToolbarTitle("网点利润结算单")
        val refreshViewHolder = BGANormalRefreshViewHolder(this, true)
        refreshLayout.setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")
        recyclerView?.run {
            layoutManager = LinearLayoutManager(this@DeptStatementListActivity, LinearLayoutManager.VERTICAL, false)
            mAdapter = DeptStatementListAdapter(this).also {
                adapter = it
            }
        }
        // Loads the first page as soon as the view is built.
        mPresenter.selectDeptStatement()
    }

    override fun initEvent() {
        refreshLayout.setDelegate(this)
        // Assumes initView has already created mAdapter.
        mAdapter!!.setOnItemChildClickListener { parent, childView, position ->
            when (childView.id) {
                // Tapping the row and tapping the confirm button both open the same detail screen.
                R.id.item_deptstatement_list_root_layout, R.id.item_deptstatement_list_stateConfirm_btn -> {
                    mAdapter!!.getItem(position).run {
                        // Request code Constants.FINISH is matched in onActivityResult, which
                        // reloads whatever result code comes back.
                        startActivityForResult(Intent(this@DeptStatementListActivity, DeptStatementActivity::class.java)
                                .apply {
                                    putExtras(Bundle().apply {
                                        // Only the statement id is passed, under the bean's class
                                        // name as key.
                                        putString(DeptStatementBean::class.java.name, statementId)
                                    })
                                }, Constants.FINISH)
                    }
                }
            }
        }
    }

    override fun selectDeptStatementParam(): SelectDeptStatementParam {
        // Mutates and returns the same object each time, so its page fields always follow the
        // current mPageNum.
        return mSelectDeptStatementParam!!.also {
            it.pageNum = mPageNum
            it.pageSize = 20
        }
    }

    override fun showDeptStatementList(list: List<DeptStatementBean>, total: Int) {
        // With a total of 45 and pages of 20, mTotalLocal goes 20, 40, 45, after which load-more
        // only shows the no-more toast.
        if(total != 0){
            mTotal = total
            mTotalLocal += list.size
        }

        // Page 1 ends the pull-down indicator and later pages end the load-more footer, matching
        // the gesture that started the request.
        when (mPageNum) {
            1 -> {
                mAdapter!!.setData(list)
                refreshLayout.endRefreshing()
            }
            else -> {
                mAdapter!!.addMoreData(list)
                refreshLayout.endLoadingMore()
            }
        }
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (mTotalLocal < mTotal) {
            // The page number is advanced before the request, so selectDeptStatementParam stamps
            // the next page.
            mPageNum++
            mPresenter.selectDeptStatement()
        } else {
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Resets the count so page 1's rows are counted from zero again.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectDeptStatement()
    }

    override fun endRefreshing() {
        // Stops only the pull-down indicator, not the load-more footer.
        refreshLayout.endRefreshing()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code from the detail screen reloads page 1 from scratch.
        if (requestCode == Constants.FINISH) {
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectDeptStatement()
        }
    }

}
