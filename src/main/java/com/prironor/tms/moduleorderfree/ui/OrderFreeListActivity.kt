/*
 * Shows a paged, selectable list of releasable orders, filters it by an order number that is typed
 * or scanned, and releases chosen orders through the presenter. Paging lives in three fields:
 * mPageNum picks the page to request, mTotal holds the server total, and mTotalLocal counts rows
 * loaded so far. Every reload resets the page to 1 and the count to 0 before calling
 * selectOrderFreeList, and showOrderFreeList replaces the list on page 1 and appends on later
 * pages. Selection is kept in each bean's select flag and counted into a label.
 */
package com.prironor.tms.moduleorderfree.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.StringUtils
import com.prironor.main.core.util.ViewUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.zxing.ScanActivity
import com.prironor.main.modulebase.entity.dicts.BarcodeType
import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.adapter.OrderFreeListAdapter
import com.prironor.tms.moduleorderfree.contract.OrderFreeListContract
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean
import com.prironor.tms.moduleorderfree.entity.param.SelectOrderFreeParam
import com.prironor.tms.moduleorderfree.presenter.OrderFreeListPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

class OrderFreeListActivity : BaseActivity<OrderFreeListPresenter>(), OrderFreeListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Taken from the latest non-zero total; while it stays 0, load-more stops at once.
     */
    private var mTotal: Int = 0
    private var mTotalLocal = 0 //本地加载总数与mTotal比较 如果达到条件就上拉加载
    /**
     * 1-based; the value 1 makes showOrderFreeList replace the list rather than append.
     */
    private var mPageNum = 1
    /**
     * Read once from the intent and then changed in place (orderNo, pageNum, pageSize), so every
     * request reuses the same object.
     */
    private var mSelectOrderFreeParam: SelectOrderFreeParam? = null
    var mAdapter: OrderFreeListAdapter? = null

    override fun initPresenter() {
        mPresenter = OrderFreeListPresenter(this)
        val bundle = intent.extras
        if (bundle != null) {
            // The extra is looked up under the class's full name.
            mSelectOrderFreeParam  = bundle.getSerializable(SelectOrderFreeParam::class.java.name) as SelectOrderFreeParam?
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_order_free_list
    }

    override fun initView() {
        setToolbarTitle("放货管理")
        //初始化刷新控件
        val bgaRefreshViewHolder = BGANormalRefreshViewHolder(this, true)
        val refreshLayout = findViewById<BGARefreshLayout>(R.id.orderFreeList_refreshLayout)
        refreshLayout.setRefreshViewHolder(bgaRefreshViewHolder)
        bgaRefreshViewHolder.setLoadingMoreText("加载中....")
        //RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.orderFreeList_recyclerView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // initEvent uses mAdapter with !!, so it relies on this assignment having happened
            // first.
            mAdapter = OrderFreeListAdapter(it)
            it.adapter = mAdapter

        }
        //拉取数据
        mPresenter.selectOrderFreeList()
    }

    override fun initEvent() {
        val rxPermissions = RxPermissions(this)
        //初始化刷新控件
        val refreshLayout = findViewById<BGARefreshLayout>(R.id.orderFreeList_refreshLayout)
        refreshLayout.setDelegate(this)
        findViewById<ImageView>(R.id.orderFreeList_search_iv).setOnClickListener {
            // The typed text replaces orderNo, and the counters are reset so the results replace
            // the list from page 1.
            mSelectOrderFreeParam!!.orderNo = findViewById<EditText>(R.id.orderFreeList_orderNo_et).text.toString()
            mTotalLocal = 0
            mPageNum = 1
            mPresenter.selectOrderFreeList()
        }

        findViewById<ImageView>(R.id.orderFreeList_scan_iv).setOnClickListener {
            // Rapid repeat taps are ignored so the permission request and scanner are not opened
            // twice.
            if (ViewUtil.isFastClick()) {
                return@setOnClickListener
            }
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(Consumer<Boolean> { aBoolean ->
                        if (aBoolean) {
                            val intent = Intent(context, ScanActivity::class.java)
                            // 1001 is the request code that onActivityResult matches to read the
                            // scan.
                            startActivityForResult(intent, 1001)
                        } else {
                            // 未授权
                            ToastUtil.showToast("未授权")
                        }
                    }))
        }

        findViewById<CheckBox>(R.id.orderFreeList_selectAll_cbx).setOnCheckedChangeListener{
            buttonView, isChecked ->
            for (orderFreeBean in mAdapter!!.data) {
                orderFreeBean.select = isChecked
            }
            mAdapter!!.notifyDataSetChanged()
            if (isChecked) {
                findViewById<TextView>(R.id.orderFreeList_selectOrderCount_tv).setText(mAdapter!!.data.size.toString())
            }else {
                findViewById<TextView>(R.id.orderFreeList_selectOrderCount_tv).setText("0")
            }
        }

        findViewById<Button>(R.id.orderFreeList_orderFree_btn).setOnClickListener {
            // Only flagged rows are collected; with none flagged, an empty list still goes to the
            // presenter.
            val orderBeans = ArrayList<OrderFreeBean>()
            for (orderBean in mAdapter!!.data) {
                if (orderBean.select){
                    orderBeans.add(orderBean)
                }
            }
            mPresenter.addOrderFree(orderBeans)
        }

        mAdapter!!.setOnItemChildCheckedChangeListener(object : BGAOnItemChildCheckedChangeListener{
            override fun onItemChildCheckedChanged(parent: ViewGroup?, childView: CompoundButton?, position: Int, isChecked: Boolean) {
                // position indexes the adapter data directly; the count is rebuilt by scanning all
                // rows on each toggle rather than adjusted by one.
                mAdapter!!.data[position].select = isChecked
                var selectCount = 0
                for (orderFreeBean in mAdapter!!.data) {
                    if (orderFreeBean.select){
                        selectCount ++
                    }
                }
                findViewById<TextView>(R.id.orderFreeList_selectOrderCount_tv).setText(selectCount.toString())
            }
        })

        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener{
            override fun onItemChildClick(parent: ViewGroup?, childView: View?, position: Int) {
                when(childView!!.id) {
                    R.id.item_order_free_list_orderFree_btn -> {
                        val orderBeans = ArrayList<OrderFreeBean>()
                        // The button on a row releases only that row, whatever the other rows'
                        // flags are.
                        orderBeans.add(mAdapter!!.getItem(position)!!)
                        mPresenter.addOrderFree(orderBeans)
                    }
                    R.id.item_order_free_list_shipperMobile_tv -> run {
                        compositeDisposable.add(rxPermissions
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(Consumer<Boolean> { aBoolean ->
                                    if (aBoolean) {
                                        // 拨打所点击条目的电话
                                        CommonUtil.callPhoneNumber(this@OrderFreeListActivity, (childView as TextView).text.toString())
                                    } else {
                                        // 未授权
                                        ToastUtil.showToast("未授权")
                                    }
                                }))
                    }
                }
            }
        })
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // More pages are requested only while the loaded rows are below the server total. For
        // example, with total 45 and page size 20, pages load 20 + 20 + 5 = 45, and the next pull
        // shows "没有更多了". The page follows the rows loaded, so a page whose request failed is
        // asked for again.
        if (mTotalLocal < mTotal) {
            // 20 matches the pageSize set in selectOrderFreeParam; for example, with 40 rows
            // loaded this asks for page 3.
            mPageNum = mTotalLocal / 20 + 1
            mPresenter.selectOrderFreeList()
        } else {
            ToastUtil.showToast("没有更多了")
            return false
        }
        return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Resetting both counters makes the next response replace the list and restart the
        // loaded-row count.
        mTotalLocal = 0
        mPageNum = 1
        mPresenter.selectOrderFreeList()
    }


    override fun refreshData() {
        // The layout argument is never used by the refresh handler, so null is passed.
        onBGARefreshLayoutBeginRefreshing(null)
    }

    //隐藏刷新框
    override fun endRefreshing() {
        findViewById<BGARefreshLayout>(R.id.orderFreeList_refreshLayout).endRefreshing()
    }

    override fun selectOrderFreeParam(): SelectOrderFreeParam {
        // Page size is fixed at 20 for every request, matching the divisor used when loading more.
        mSelectOrderFreeParam!!.pageNum = mPageNum
        mSelectOrderFreeParam!!.pageSize = 20
        return mSelectOrderFreeParam!!
    }

    override fun showOrderFreeList(list: List<OrderFreeBean>, total: Int) {
        //记录总数
        if (total != 0) {
            mTotal = total
            mTotalLocal += list.size
        }
        if (mPageNum == 1) {
            mAdapter!!.setData(list)
            //上下拉刷新结束
            endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            //上下拉刷新结束
            endRefreshing()
        }
        // The label shows the rows held by the adapter, not the server total, so it grows as pages
        // are appended.
        findViewById<TextView>(R.id.orderFreeList_totalOrderCount_tv).setText(mAdapter!!.data.size.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001){
            if (resultCode == Activity.RESULT_OK){
                val bundle = data!!.extras
                if (bundle != null){
                    // A non-empty scan result is trimmed by BarcodeType.subOrderBarNo into the
                    // order-number box; no search starts until the search icon is tapped.
                    val result = bundle.getString("SCAN_RESULT_DATA")
                    if (!StringUtils.isEmpty(result)) {
                        //扫码结果
                        findViewById<EditText>(R.id.orderFreeList_orderNo_et).setText(BarcodeType.subOrderBarNo(result))
                    }
                }
            }
        }
    }
}
