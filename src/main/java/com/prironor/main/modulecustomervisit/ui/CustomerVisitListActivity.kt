/*
 * Shows a paged list of customer visits, pulled twenty rows at a time through the presenter, and
 * lets the user add, open, edit or delete an entry. The search bean arrives in the launch extras
 * and is kept in mSelectCustomerVisitParam. Each request made through selectCustomerVisitParam
 * stamps that bean with the current page. Results return through showListView, which replaces the
 * adapter data for page 1 and appends later pages. Pull-down refresh, a finished delete and a
 * return from the add screen each reset the counters to page 1 and reload.
 */
package com.prironor.main.modulecustomervisit.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.libdialog.CallbackMsg
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulecustomervisit.R
import com.prironor.main.modulecustomervisit.adapter.CustomerVisitListAdapter
import com.prironor.main.modulecustomervisit.contract.CustomerVisitListContract
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean
import com.prironor.main.modulecustomervisit.presenter.CustomerVisitListPresenter

class CustomerVisitListActivity
    : BaseActivity<CustomerVisitListPresenter>(), CustomerVisitListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    // Search criteria from the launching screen. It is null until initView reads the extras, then
    // is reused and changed in place for every page request.
    private var mSelectCustomerVisitParam: CustomerVisitBean? = null

    var mAdapter: CustomerVisitListAdapter? = null

    /**
     * 总数据量
     */
    private var mTotal: Int = 0

    // Rows received so far across all loaded pages. It is compared with mTotal to decide whether
    // more pages exist, and it sets the next page number.
    private var mTotalLocal = 0

    // One-based page number sent with the next request; 1 means the result replaces the list
    // instead of being appended.
    private var mPageNum = 1

    override fun initPresenter() {
        mPresenter = CustomerVisitListPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.customer_visit_activity_customer_visit_list
    }

    override fun initView() {
        setToolbarTitle("\u5ba2\u6237\u56de\u8bbf")
        val refreshViewHolder = BGANormalRefreshViewHolder(this, true)
        findViewById<BGARefreshLayout>(R.id.refreshLayout).setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("\u52a0\u8f7d\u4e2d....")

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter is created only when the RecyclerView is found, yet initEvent dereferences
        // mAdapter with !!, so the layout must contain this view.
        recyclerView?.let {
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mAdapter = CustomerVisitListAdapter(recyclerView)
            recyclerView.adapter = mAdapter
        }

        //接收传入的参数
        val customerDelegationParam = intent.extras!!
        // The bean is read under its class name, the same key the search screen stores it under.
        // The cast allows null, but selectCustomerVisitParam asserts non-null, so a launch without
        // it fails on the first request.
        mSelectCustomerVisitParam = customerDelegationParam.getSerializable(
            CustomerVisitBean::class.java.name
        ) as CustomerVisitBean?
        mPresenter.selectCustomerVisitList()
    }

    override fun initEvent() {
        findViewById<BGARefreshLayout>(R.id.refreshLayout).setDelegate(this)

        findViewById<Button>(R.id.add_btn).setOnClickListener {
            val intent = Intent(this@CustomerVisitListActivity,
                CustomerVisitAddActivity::class.java)
            val customerVisitParam = Bundle()
            // The add screen gets only a menu status code here and no visit id, unlike the detail
            // and edit branches below.
            customerVisitParam.putString(MenuPressionStatus::class.java.name, "Z.04.01.01")
            intent.putExtras(customerVisitParam)
            // All three launches use request code Constants.FINISH, so coming back from the add
            // screen reloads the list.
            startActivityForResult(intent, Constants.FINISH)
        }

        // The row is looked up by the tapped position, and every branch asserts its visitId
        // non-null, so a row without an id throws when any of its views is tapped.
        mAdapter!!.setOnItemChildClickListener { _, childView, position ->
            val selectCustomerVisit = mAdapter!!.getItem(position)
            when(childView.id) {
                //明细
                R.id.root_layout -> {
                    // Detail passes only the visit id, reusing the bean class name as the key,
                    // with no menu status; edit below adds a status code as well.
                    val intent = Intent(this@CustomerVisitListActivity,
                        CustomerVisitAddActivity::class.java)
                    val customerVisitParam = Bundle()
                    //传入回访主键，查看明细
                    customerVisitParam.putString(CustomerVisitBean::class.java.name, selectCustomerVisit.visitId!!)
                    intent.putExtras(customerVisitParam)
                    startActivityForResult(intent, Constants.FINISH)
                }
                //修改
                R.id.update_btn -> {
                    val intent = Intent(this@CustomerVisitListActivity,
                        CustomerVisitAddActivity::class.java)
                    val customerVisitParam = Bundle()
                    //传入回访主键，进行修改
                    customerVisitParam.putString(CustomerVisitBean::class.java.name, selectCustomerVisit.visitId!!)
                    //传入修改标识
                    customerVisitParam.putString(MenuPressionStatus::class.java.name, "Z.04.01.02")
                    intent.putExtras(customerVisitParam)
                    startActivityForResult(intent, Constants.FINISH)
                }
                //删除
                R.id.delete_btn -> {
                    DialogUtil.createMessageDialog(this@CustomerVisitListActivity,
                        "\u662f\u5426\u5220\u9664\u56de\u8bbf?", "\u662f", "\u5426", object: CallbackMsg {
                            // The dialog is closed before the presenter is asked to delete; the
                            // list is reloaded later in afterDelete.
                            override fun confirmClick() {
                                DialogUtil.dismissDialog()
                                mPresenter.deleteCustomerVisitById(selectCustomerVisit.visitId!!)
                            }

                            override fun cancelClick() {
                                DialogUtil.dismissDialog()
                            }
                        })
                }
            }
        }
    }

    // Writes the page number and a fixed page size of 20 onto the shared search bean before
    // returning it. This size must match the divisor in onBGARefreshLayoutBeginLoadingMore, or the
    // computed page drifts from the rows actually loaded.
    override fun selectCustomerVisitParam(): CustomerVisitBean {
        mSelectCustomerVisitParam?.apply {
            pageNum = mPageNum
            pageSize = 20
        }
        return mSelectCustomerVisitParam!!
    }

    // A total of 0 leaves both counters untouched. Example with total 45: page 1 brings 20 rows
    // (mTotalLocal 20), page 2 brings 20 more (40), page 3 brings 5 (45), and the next load-more
    // shows the no-more toast.
    override fun showListView(customerVisitList: List<CustomerVisitBean>, total: Int) {
        if(total != 0) {
            mTotal = total
            mTotalLocal += customerVisitList.size
        }
        // 若当前页为首页，不添加更多数据，直接替换数据
        if (mPageNum == 1) {
            mAdapter!!.setData(customerVisitList)
            endRefreshing()
        } else {
            mAdapter!!.addMoreData(customerVisitList)
            findViewById<BGARefreshLayout>(R.id.refreshLayout).endLoadingMore()
        }
    }

    override fun endRefreshing() {
        findViewById<BGARefreshLayout>(R.id.refreshLayout).endRefreshing()
    }

    // Counters go back to page 1 so that the reloaded data replaces the list instead of being
    // appended to it.
    override fun afterDelete() {
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectCustomerVisitList()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        //判断是否有更多数据
        // The page follows the rows loaded, so a page whose request failed is asked for again.
        if (mTotalLocal < mTotal) {
            // Example: with 40 rows loaded, this asks for page 40 / 20 + 1 = 3.
            mPageNum = mTotalLocal / 20 + 1
            mPresenter.selectCustomerVisitList()
        } else {
            ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u4e86")
        }
        return false
    }

    // Clears the loaded count as well as the page; otherwise the next showListView would add the
    // first page's rows on top of the old count.
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectCustomerVisitList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads from page 1 whatever the result code is.
        if(Constants.FINISH == requestCode) {
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectCustomerVisitList()
        }
    }

}
