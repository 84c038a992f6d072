/*
 * Shows a paged list of orders waiting for transfer, lets the user select orders by checkbox,
 * select-all or barcode scan, and sends the selection to the transfer screen. The presenter
 * fetches each page by reading getOrderOfWaitTransferParam, which combines mPageNum with any
 * filter returned by the query screen, and answers through setWaitTransListData. Every full reload
 * resets mPageNum to 1 and mTotalLocal to 0 before fetching, so the response replaces the list.
 * These are loadFragment, pull-to-refresh, and a RESULT_OK return from the query or transfer
 * screen. Load-more raises mPageNum only while mTotalLocal is below mTotal, and that response is
 * appended; scanning runs only between onResume and onPause.
 */
package com.prironor.main.moduletransfersettle.transfermanage.waittrans

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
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
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.scan.ScanManager
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.adapter.WaitTransferAdapter
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.GetOrderOfWaitTransferParam
import com.prironor.main.moduletransfersettle.entity.OrderHdr
import com.prironor.main.moduletransfersettle.entity.TRANSFER_ORDER_SUCCESS
import com.prironor.main.moduletransfersettle.entity.WAIT_TRANSFER_ORDER_QUERY_CODE
import com.prironor.main.moduletransfersettle.transfermanage.TransferSettleMainActivity
import com.prironor.main.moduletransfersettle.transfermanage.addtransinfo.AddTransferInfoListActivity
import com.prironor.main.moduletransfersettle.transfermanage.waittransquery.WaitTransOrderQueryActivity

import java.io.Serializable

/**
 * 待转运单列表
 */
class WaitTransferFragment : BaseFragment<WaitTransferPresenter>(),
    WaitTransferContract.View,
    BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Created in initView; its data list holds the selection flags that filtering, counting and
     * getSelectList all read.
     */
    private lateinit var mAdapter: WaitTransferAdapter
    /**
     * Total reported by the server; it is updated only when a response reports a nonzero total.
     */
    private var mTotal = 0
    /**
     * Number of orders fetched since the last reset, compared with mTotal to allow load-more; with
     * total 45 and page size 20, after pages 1 and 2 this is 40 < 45, so page 3 is requested,
     * after which it is 45 and loading stops.
     */
    private var mTotalLocal = 0
    //当前页
    private var mPageNum = 1
    //查询参数
    private var mGetOrderOfWaitTransferParam: GetOrderOfWaitTransferParam? = null
    /**
     * Created in initPresenter and returned unchanged by getAddOrderTransParam; nothing in this
     * class fills it.
     */
    private lateinit var mAddOrderParam: AddOrderTransferAndDtlParam
    /**
     * Shared with the presenter; the scan receiver compares its scanResult with each order number.
     */
    private lateinit var mScanManager: ScanManager
    /**
     * Refilled by getSelectList each time the transfer button is pressed.
     */
    private var mSelectList = ArrayList<OrderHdr>()

    /**
     * The scan manager must exist before the presenter, which is constructed with it and with the
     * scan receiver.
     */
    override fun initPresenter() {
        mScanManager = ScanManager()
        mPresenter = WaitTransferPresenter(this,mScanManager,mScanFinishReceiver)
        mAddOrderParam = AddOrderTransferAndDtlParam()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.transfer_settle_fragment_wait_transfer, container, false)
    }

    override fun initView(view: View?): Boolean {
        mAdapter = WaitTransferAdapter(requireView().findViewById<RecyclerView>(R.id.waitTransfer_order_recycler))
        requireView().findViewById<RecyclerView>(R.id.waitTransfer_order_recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.waitTransfer_order_recycler).adapter = mAdapter
        // Routes pull-to-refresh and load-more gestures to the two BGA delegate callbacks below.
        requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).setDelegate(this)
        // The true argument turns on the load-more footer that onBGARefreshLayoutBeginLoadingMore
        // relies on.
        val refreshViewHolder = BGANormalRefreshViewHolder(context, true)
        requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).setRefreshViewHolder(
            refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")
        return true
    }

    override fun onResume() {
        super.onResume()
        // Scanning is started here and stopped in onPause, so scans are handled only while the
        // fragment is resumed.
        mPresenter.startScan()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.endScan()
    }

    override fun loadFragment() {
        mPageNum = 1
        mTotalLocal = 0
        mPresenter.getWaitTransListData()
        // Unchecking select-all fires its listener only if it was checked, and that listener then
        // clears the selection on all loaded items.
        val unCheck: CheckBox = requireView().findViewById(R.id.waitTransfer_selectAll_cbx)
        unCheck.isChecked = false
    }

    override fun initEventAndData() {
        val stockNumTv: TextView = requireView().findViewById(R.id.waitTransfer_stockNum_tv)
        stockNumTv.text = "0"
        val selectedNumTv:TextView = requireView().findViewById(R.id.waitTransfer_selectedNum_tv)
        selectedNumTv.text = "0"
        //过滤
        requireView().findViewById<EditText>(R.id.waitTransfer_orderBarNo_et).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field instead of s; with at least 3 characters, matching orders move
                // to the top and the rest follow, both in their old order, and nothing is removed;
                // e.g. A123, B456, C123 with "123" becomes A123, C123, B456.
                val scan = requireView().findViewById<EditText>(R.id.waitTransfer_orderBarNo_et).text.toString()
                if (scan.length >= 3){
                    val topList = ArrayList<OrderHdr>()
                    val bottomList = ArrayList<OrderHdr>()
                    bottomList.addAll(mAdapter.data)
                    mAdapter.data.forEach {
                        if (it.orderNo.contains(scan)){
                            bottomList.remove(it)
                            topList.add(it)
                        }
                    }
                    topList.addAll(bottomList)
                    // The same item objects are reused, so their selection flags survive the
                    // reordering.
                    mAdapter.data = topList
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //Item 选中事件
        mAdapter.setOnItemChildCheckedChangeListener(object : BGAOnItemChildCheckedChangeListener{
            override fun onItemChildCheckedChanged(
                parent: ViewGroup?,
                childView: CompoundButton?,
                position: Int,
                isChecked: Boolean
            ) {
                // Only the row checkbox counts; storing the flag on the item is what selectCount
                // and getSelectList read.
                if (childView?.id == R.id.item_wait_transfer_order_select_cbx){
                    mAdapter.data[position].select = isChecked
                    val selectedNumTv : TextView? = requireView().findViewById(R.id.waitTransfer_selectedNum_tv)
                    selectedNumTv?.text = mAdapter.selectCount.toString()
                }
            }
        })
        //全选
        requireView().findViewById<CheckBox>(R.id.waitTransfer_selectAll_cbx).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Applies the state to every loaded item and refreshes each row.
                for (i in 0 until  mAdapter.data.size){
                    mAdapter.getItem(i).select = isChecked
                    mAdapter.notifyItemChanged(i)
                }
                val selectedNumTv : TextView = requireView().findViewById(R.id.waitTransfer_selectedNum_tv)
                selectedNumTv.text = mAdapter.selectCount.toString()
            }
        })
        //转运选中的运单
        requireView().findViewById<Button>(R.id.waitTransfer_transfer_btn).setOnClickListener(object : View.OnClickListener{
            // Sends the items currently flagged as selected, which may be an empty list.
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.setClass(requireContext(),AddTransferInfoListActivity::class.java)
                // Result TRANSFER_ORDER_SUCCESS reloads the list after the transfer screen closes
                // with RESULT_OK.
                intent.putExtra("addTransInfoList",getSelectList() as Serializable)
                startActivityForResult(intent,TRANSFER_ORDER_SUCCESS)
            }
        })
        //搜索跳转
        requireView().findViewById<ImageView>(R.id.waitTransfer_search_iv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.setClass(requireActivity(),WaitTransOrderQueryActivity::class.java)
                // The chosen filter comes back through onActivityResult.
                startActivityForResult(intent,WAIT_TRANSFER_ORDER_QUERY_CODE)
            }
        })
    }

    /**
     * Clears and refills the shared list with the flagged items in their current display order.
     */
    private fun getSelectList():MutableList<OrderHdr>{
        mSelectList.clear()
        mAdapter.data.forEach {
            if (it.select){
                mSelectList.add(it)
            }
        }
        return mSelectList
    }

    /**
     * Builds a new parameter on each call; the four filter fields are copied only if a query
     * result has been stored, the page size is fixed at 20, and the page number is whatever the
     * last reset or increment left.
     */
    override fun getOrderOfWaitTransferParam(): GetOrderOfWaitTransferParam
            = GetOrderOfWaitTransferParam().apply {
        mGetOrderOfWaitTransferParam?.let {
            this.discDeptId = it.discDeptId
            this.destDeptName = it.destDeptName
            this.startArriveTime = it.startArriveTime
            this.endArriveTime = it.endArriveTime
        }
        this.pageNum = mPageNum
        this.pageSize = 20
        this.module = "orderTransfer"
    }

    override fun getAddOrderTransParam(): AddOrderTransferAndDtlParam = mAddOrderParam

    /**
     * Left empty; the view never updates its stored parameter from here.
     */
    override fun setAddOrderTransParam(param: AddOrderTransferAndDtlParam) {

    }

    /**
     * Page 1 replaces the list and ends the refresh animation; later pages are appended and end
     * the load-more animation; a zero total leaves mTotal and mTotalLocal unchanged.
     */
    override fun setWaitTransListData(listData: MutableList<OrderHdr>?, totalNum: Int) {
        val stockNumTv: TextView = requireView().findViewById(R.id.waitTransfer_stockNum_tv)
        stockNumTv.text = totalNum.toString()
        if (totalNum != 0){
            mTotal = totalNum
            mTotalLocal += listData!!.size
        }
        if (mPageNum == 1){
            mAdapter.data = listData
            requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).endRefreshing()
        } else{
            mAdapter.addMoreData(listData)
            requireView().findViewById<BGARefreshLayout>(R.id.waitTransfer_order_refresh).endLoadingMore()
        }
        // Select-all and the counter are reset after every page.
        val unCheck: CheckBox = requireView().findViewById(R.id.waitTransfer_selectAll_cbx)
        unCheck.isChecked = false
        val selectedNumTv:TextView = requireView().findViewById(R.id.waitTransfer_selectedNum_tv)
        selectedNumTv.text = "0"
    }

    /**
     * Called by the presenter after a successful add; it opens the main transfer activity.
     */
    override fun afterAddOrderTransfer() {
        startActivity(Intent(activity, TransferSettleMainActivity::class.java))
    }

    /**
     * Same full reload as loadFragment, triggered by pull-to-refresh.
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        mPageNum = 1
        mTotalLocal = 0
        mPresenter.getWaitTransListData()
        val unCheck: CheckBox = requireView().findViewById(R.id.waitTransfer_selectAll_cbx)
        unCheck.isChecked = false
    }

    /**
     * Returning true keeps the load-more footer visible until setWaitTransListData ends it; false,
     * with a toast, once every order counted by mTotal is loaded.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (mTotalLocal < mTotal){
            mPageNum++
            mPresenter.getWaitTransListData()
            return true
        } else{
            ToastUtil.showToast("没有更多了")
        }
        return false
    }

    /**
     * Only RESULT_OK is handled; a stored query filter stays in effect for every later reload
     * until a new one replaces it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                WAIT_TRANSFER_ORDER_QUERY_CODE ->{
                    if (data != null && data.extras != null){
                        // The filter is read from the extra keyed by the parameter class name.
                        mGetOrderOfWaitTransferParam = data.getSerializableExtra(GetOrderOfWaitTransferParam::class.java.name) as GetOrderOfWaitTransferParam
                        mPageNum = 1
                        mTotalLocal = 0
                        mPresenter.getWaitTransListData()
                    }
                }
                TRANSFER_ORDER_SUCCESS ->{
                    //添加转运单后刷新
                    mPageNum = 1
                    mTotalLocal = 0
                    mPresenter.getWaitTransListData()
                }
            }
        }
    }

    //扫描完成后选中对应运单
    private val mScanFinishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Marks every loaded order whose number equals the latest scan result, all matches if
        // there are several, and never clears a selection.
        override fun onReceive(context: Context?, intent: Intent?) {
            mAdapter.data?.forEachIndexed { index, orderHdr ->
                if (mScanManager.scanResult == orderHdr.orderNo){
                    mAdapter.data[index].select = true
                    mAdapter.notifyItemChanged(index)
                }
            }
            val selectedNumTv : TextView = requireView().findViewById(R.id.waitTransfer_selectedNum_tv)
            selectedNumTv.text = mAdapter.selectCount.toString()
        }
    }
}
