/*
 * Shows a paged list of transfer header records with pull-to-refresh and load-more, and opens a
 * query screen or a per-batch order list. The fragment owns the query param; the presenter reads
 * it through getGetOrderTransferHdrListParam on each fetch and calls setOrderTransferHdrList with
 * the page rows and total. Paging lives in mPageNum, mTotal and mTotalLocal: every restart path
 * sets page 1 before fetching, and load-more raises the page first. The param is built in
 * initPresenter, so that must run before any fetch.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.adapter.TransBetchAdapter
import com.prironor.main.moduletransfersettle.entity.GetOrderTransferHdrListParam
import com.prironor.main.moduletransfersettle.entity.OrderTransferHdrBean
import com.prironor.main.moduletransfersettle.entity.TRANS_BETCH_QUERY_CODE
import com.prironor.main.moduletransfersettle.transfermanage.transbetahquery.TransBetchQueryActivity
import com.prironor.main.moduletransfersettle.transfermanage.transbetch.transbetchdetail.OrderListInBetchActivity

class TransBetchFragment : BaseFragment<TransBetchPresenter>(), TransBetchContract.View,
    BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Built in initView; it renders every page and supplies the row for item clicks by position.
     */
    lateinit var mAdapter: TransBetchAdapter
    /**
     * The one query object the presenter reads; only pageNum is changed in place, and a returned
     * query replaces it whole.
     */
    lateinit var mGetOrderTransferHdrListParam: GetOrderTransferHdrListParam

    /**
     * Server total from the last response whose total was non-zero.
     */
    private var mTotal = 0
    /**
     * Rows loaded so far for the current query. With total 45 and page size 20, after pages 1 and
     * 2 this is 40 < 45, so a third page is fetched; at 45 load-more only shows a toast.
     */
    private var mTotalLocal = 0
    /**
     * 1-based page index; the value 1 makes setOrderTransferHdrList replace the list instead of
     * appending.
     */
    private var mPageNum = 1

    /**
     * Sets the default query: first page, 20 rows per page, an empty destination department filter
     * and a fixed module tag.
     */
    override fun initPresenter() {
        mPresenter = TransBetchPresenter()
        this.mGetOrderTransferHdrListParam = GetOrderTransferHdrListParam()
        this.mGetOrderTransferHdrListParam.pageNum = mPageNum
        this.mGetOrderTransferHdrListParam.pageSize = 20
        this.mGetOrderTransferHdrListParam.destDeptName = ""
        this.mGetOrderTransferHdrListParam.module = "orderTransfered"
    }

    /**
     * Wires the recycler to the adapter and makes this fragment the refresh delegate, so pull and
     * load-more gestures arrive in the BGARefreshLayout callbacks below.
     */
    override fun initView(view: View?): Boolean {
        mAdapter = TransBetchAdapter(requireView().findViewById(R.id.waitTransfer_order_recycler))
        requireView().findViewById<RecyclerView>(R.id.waitTransfer_order_recycler).setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<RecyclerView>(R.id.waitTransfer_order_recycler).setAdapter(mAdapter)
        requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).setDelegate(this)
        // The second argument turns on the load-more footer, whose text is set just below.
        val refreshViewHolder = BGANormalRefreshViewHolder(context,true)
        requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")


        return true
    }

    /**
     * Fetches every time the fragment becomes visible, after loadFragment has put the param back
     * on page 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fetches with whatever pageNum the param holds at that moment; the reply is replaced or
        // appended according to mPageNum.
        if (isVisibleToUser){
            mPresenter.getOrderTransferHdrList()
        }
    }

    override fun initEventAndData() {
        requireView().findViewById<TextView>(R.id.waitTransfer_moreQuery_tv).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val mIntent = Intent()
                    mIntent.setClass(context!!, TransBetchQueryActivity::class.java)
                    // TRANS_BETCH_QUERY_CODE is the request code matched in onActivityResult to
                    // apply the returned query.
                    startActivityForResult(mIntent, TRANS_BETCH_QUERY_CODE)
                }

            }
        )

        // Only a tap on a row's root view does anything; it opens the order list for that batch.
        mAdapter.setOnItemChildClickListener(object : BGAOnItemChildClickListener{
            override fun onItemChildClick(parent: ViewGroup?, childView: View?, position: Int) {
                val mIntent = Intent()
                when(childView!!.id){
                    R.id.item_trans_betch_rootView ->{
                        mIntent.setClass(context!!, OrderListInBetchActivity::class.java)
                        // The extra's key is the bean's class name, but its value is only the
                        // batch's transOutId.
                        mIntent.putExtra(OrderTransferHdrBean::class.java.name, mAdapter.getItem(position).transOutId)
                        startActivity(mIntent)
                    }

                }
            }
        })
    }

    /**
     * Restarts the list: clears the loaded count and returns both the counter and the param to
     * page 1 before fetching.
     */
    override fun loadFragment() {
        mTotalLocal = 0
        mPageNum = 1
        mGetOrderTransferHdrListParam.pageNum = mPageNum
        mPresenter.getOrderTransferHdrList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.transfer_settle_fragment_trans_betch, container, false)
    }

    override fun getGetOrderTransferHdrListParam(): GetOrderTransferHdrListParam {
        return mGetOrderTransferHdrListParam
    }

    /**
     * Receives each page from the presenter. A total of 0 leaves mTotal and mTotalLocal unchanged,
     * but the list is still shown. Page 1 replaces the adapter data and stops the refresh
     * animation; later pages append and stop the load-more footer.
     */
    override fun setOrderTransferHdrList(
        list: List<OrderTransferHdrBean>,
        total: Int
    ) {
        if (total != 0){
            mTotal = total
            // Page 1 with 20 rows sets 20; a following page of 20 makes it 40.
            mTotalLocal = if (mPageNum == 1) list.size else mTotalLocal + list.size
        }
        if (mPageNum == 1){
            mAdapter.setData(list)
            requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).endRefreshing()
        }else{
            mAdapter.addMoreData(list)
            requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).endLoadingMore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            TRANS_BETCH_QUERY_CODE -> {
                // A cancelled or empty result keeps the current query and list untouched.
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null){
                    // The query screen returns a whole param object, which replaces the current
                    // one; paging restarts at page 1.
                    mGetOrderTransferHdrListParam = data.getSerializableExtra(GetOrderTransferHdrListParam::class.java.name) as GetOrderTransferHdrListParam
                    mTotalLocal = 0
                    mPageNum = 1
                    mGetOrderTransferHdrListParam.pageNum = mPageNum
                    mPresenter.getOrderTransferHdrList()
                }
            }
        }
    }

    /**
     * Fetches the next page only while fewer rows are loaded than the server total.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if(mTotalLocal < mTotal){
            // The page is raised before the fetch so the reply is appended rather than replacing
            // the list.
            mPageNum++
            mGetOrderTransferHdrListParam.pageNum = mPageNum
            mPresenter.getOrderTransferHdrList()
        }else{
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    /**
     * Pull-to-refresh uses the same reset as loadFragment, so the list is rebuilt from page 1.
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        mTotalLocal = 0
        mPageNum = 1
        mGetOrderTransferHdrListParam.pageNum = mPageNum
        mPresenter.getOrderTransferHdrList()
    }




}
