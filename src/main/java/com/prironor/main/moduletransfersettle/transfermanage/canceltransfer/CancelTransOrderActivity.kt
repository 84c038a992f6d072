/*
 * Lists orders that have already been transferred, and lets the user page through them, search,
 * open one for modification or cancel its transfer. A single GetOrderTransferHdrListParam is the
 * shared query state: the presenter reads it through getGetOrderTransferHdrListParam on each load,
 * and this activity rewrites its pageNum before every request. Every reload (resume,
 * pull-to-refresh, search result, successful cancel) resets mPageNum to 1 and mTotalLocal to 0,
 * while load-more increments the page. Replies arrive in setAlreadyTransOrderListData, which
 * either replaces or appends rows depending on mPageNum.
 */
package com.prironor.main.moduletransfersettle.transfermanage.canceltransfer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.adapter.CancelTransOrderAdapter
import com.prironor.main.moduletransfersettle.entity.CANCEL_TRANSFER_ORDER_CODE
import com.prironor.main.moduletransfersettle.entity.CancelTransOrderBean
import com.prironor.main.moduletransfersettle.entity.GetOrderTransferHdrListParam
import com.prironor.main.moduletransfersettle.transfermanage.modifytransorder.ModifyTransOrderActivity
import com.prironor.main.moduletransfersettle.transfermanage.transbetahquery.TransBetchQueryActivity

import kotlinx.android.synthetic.main.transfer_settle_activity_cancel_trans_order.*

import java.io.Serializable

@Route(path = "/transferSettle/CancelTransOrderActivity")
class CancelTransOrderActivity : BaseActivity<CancelTransOrderPresenter>() , CancelTransOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    lateinit var mAdapter: CancelTransOrderAdapter
    lateinit var mGetOrderTransferHdrListParam: GetOrderTransferHdrListParam
    /**
     * Row count the server reports for the whole query; it is compared with mTotalLocal to decide
     * whether another page exists.
     */
    private var mTotal = 0
    /**
     * Rows loaded into the adapter so far across pages; it is reset to 0 whenever paging restarts.
     */
    private var mTotalLocal = 0
    private var mPageNum=1
    private var mPageSize=20

    override fun initLayout(): Int {
      return R.layout.transfer_settle_activity_cancel_trans_order
    }

    override fun initPresenter(){
        // The query is lateinit, so any call to getGetOrderTransferHdrListParam before this
        // assignment throws UninitializedPropertyAccessException. The module value selects
        // transferred orders, and paging starts at page 1 with 20 rows.
        mGetOrderTransferHdrListParam=GetOrderTransferHdrListParam()
        mPresenter=CancelTransOrderPresenter()
        mGetOrderTransferHdrListParam.module="orderTransfered"
        mGetOrderTransferHdrListParam.pageNum=mPageNum
        mGetOrderTransferHdrListParam.pageSize=mPageSize

    }

    override fun initView() {
        mToolbarTitle.text="取消转货"
        mPresenter.getAlreadyTransOrderListData()
        cancelTransfer_order_refresh.setDelegate(this)
        val viewHolder = BGANormalRefreshViewHolder(context, true)
        cancelTransfer_order_refresh.setRefreshViewHolder(viewHolder)
        //设置下拉刷新和上拉加载更多的风格
        viewHolder.loadingMoreText = "加载中...."

    }

    override fun onResume() {
        super.onResume()
        mTotalLocal=0
        mPageNum=1
        mGetOrderTransferHdrListParam.pageNum=mPageNum
        mPresenter.getAlreadyTransOrderListData()
    }

    override fun initEvent() {
        mAdapter= CancelTransOrderAdapter(cancelTransfer_order_recycler)
        cancelTransfer_order_recycler.layoutManager= LinearLayoutManager(context)
        cancelTransfer_order_recycler.adapter=mAdapter

        cancelTransfer_search_iv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent()
                intent.setClass(context,TransBetchQueryActivity::class.java)
                intent.putExtra("code",CANCEL_TRANSFER_ORDER_CODE)
                // The same constant is sent as the extra and used as the request code, and
                // onActivityResult matches that code before taking the returned query.
                startActivityForResult(intent,CANCEL_TRANSFER_ORDER_CODE)
            }

        })
        mAdapter.setOnItemChildClickListener(object :BGAOnItemChildClickListener{
            override fun onItemChildClick(parent: ViewGroup?, childView: View, position: Int) {
                // position indexes the adapter's current data, so the bean is the row whose child
                // view was tapped.
                val itemBean=mAdapter.data[position] as CancelTransOrderBean
                if (childView.id==R.id.item_details_transfer_modify_tv){
                    val intent=Intent()
                    intent.setClass(this@CancelTransOrderActivity, ModifyTransOrderActivity::class.java)
                    // The bean is passed whole, keyed by its class name, for the modify screen to
                    // read back.
                    intent.putExtra(CancelTransOrderBean::class.java.name,itemBean as Serializable)
                    startActivity(intent)
                }else if(childView.id==R.id.item_details_transfer_cancelTrans_btn){

                    // Success comes back through afterCancelTransfer, which reloads the list from
                    // page 1.
                    mPresenter.cancelTransfer(itemBean.transOutId,itemBean.orderId)
                }

            }
        })


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CANCEL_TRANSFER_ORDER_CODE is the request code used when the search screen was started.
        // Other results are ignored.
        if (requestCode== CANCEL_TRANSFER_ORDER_CODE&&resultCode== Activity.RESULT_OK){
            if (data != null && data.extras != null) {
                // The search result replaces the whole query object. Its own pageSize is what the
                // next load sends, and paging restarts at page 1.
                mGetOrderTransferHdrListParam = data.getSerializableExtra(GetOrderTransferHdrListParam::class.java.name)
                        as GetOrderTransferHdrListParam
                mTotalLocal=0
                mPageNum=1
                mGetOrderTransferHdrListParam.pageNum=mPageNum
                mPresenter.getAlreadyTransOrderListData()
            }
        }

    }

    override fun getGetOrderTransferHdrListParam(): GetOrderTransferHdrListParam {
        return mGetOrderTransferHdrListParam
    }

    override fun setAlreadyTransOrderListData(list: List<CancelTransOrderBean>, total: String) {
        cancelTransfer_stockNum_tv.text=total
        // A total of 0 leaves mTotal and mTotalLocal at their old values. Otherwise, with a total
        // of 45 and pages of 20, page 1 sets mTotalLocal to 20, page 2 sets it to 40 and page 3
        // sets it to 45, after which load-more stops. toInt throws on text that is not an integer.
        if (total.toInt()!=0){
            mTotal=total.toInt()
            mTotalLocal=if (mPageNum==1) list.size else mTotalLocal+list.size
        }
        // Page 1 replaces all rows and closes the pull-down indicator; later pages append rows and
        // close the load-more indicator.
        if (mPageNum==1){
            mAdapter.setData(list)
            cancelTransfer_order_refresh.endRefreshing()
        }else{
            mAdapter.addMoreData(list)
            cancelTransfer_order_refresh.endLoadingMore()
        }


    }

    override fun afterCancelTransfer() {
        ToastUtil.showToast("取消中转成功！")
        // Reloads using the current query object, starting again from page 1.
        mTotalLocal=0
        mPageNum=1
        mGetOrderTransferHdrListParam.pageNum=mPageNum
        mPresenter.getAlreadyTransOrderListData()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // Another page is requested only while fewer rows are loaded than the server total. Both
        // branches hand false back to BGARefreshLayout.
        if (mTotalLocal<mTotal){
            mPageNum++
            mGetOrderTransferHdrListParam.pageNum=mPageNum
            mPresenter.getAlreadyTransOrderListData()
        }else{
            ToastUtil.showToast("没有更多了")
        }
       return false
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        mTotalLocal=0
        mPageNum=1
        mGetOrderTransferHdrListParam.pageNum=mPageNum
        mPresenter.getAlreadyTransOrderListData()
    }
}
