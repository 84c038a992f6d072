/*
 * Shows the orders in one transfer batch. The batch id arrives as an intent extra. The presenter
 * fetches the batch with its details, and the detail list it returns is handed to a vertical
 * recycler adapter. initPresenter reads the id and creates the presenter, and initView sends the
 * request and wires up the list.
 */
package com.prironor.main.moduletransfersettle.transfermanage.transbetch.transbetchdetail

import androidx.recyclerview.widget.LinearLayoutManager

import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.adapter.OrderListInBetchAdapter
import com.prironor.main.moduletransfersettle.entity.OrderTransferDtl
import com.prironor.main.moduletransfersettle.entity.OrderTransferHdrBean
import kotlinx.android.synthetic.main.transfer_settle_activity_order_list_in_betch.*

/**
 *  批次详情
 */
class OrderListInBetchActivity : BaseActivity<OrderListInBetchPresenter>(), OrderListInBetchContract.View {

    // Batch id sent to the server. It stays empty when the activity has no intent.
    private var mTransOutId: String = ""
    lateinit var mAdapter: OrderListInBetchAdapter

    override fun initPresenter() {
        intent?.let {
            // The extra is looked up under the full class name of OrderTransferHdrBean, so the
            // screen that starts this one must store the id under that same key.
            mTransOutId = it.getStringExtra(OrderTransferHdrBean::class.java.name)
        }
        mPresenter = OrderListInBetchPresenter()
    }

    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_order_list_in_betch
    }

    override fun initView() {
        setToolbarTitle("批次详情")
        mPresenter.selectTransferAndDtl(mTransOutId)
        mAdapter = OrderListInBetchAdapter(orderListInBetch_order_recycler)
        orderListInBetch_order_recycler.layoutManager = LinearLayoutManager(getContext())
        orderListInBetch_order_recycler.adapter = mAdapter
    }

    override fun setOrderListInBetchData(list: List<OrderTransferDtl>) {
        mAdapter.setData(list)
    }

    override fun initEvent() {
    }
}
