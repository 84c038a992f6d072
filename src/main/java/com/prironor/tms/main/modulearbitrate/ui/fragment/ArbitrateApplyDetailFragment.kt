/*
 * Shows one arbitration application together with the order it concerns, and lets the user phone
 * the shipper, consignee or applicant. initView reads the arbitration id, order id and status from
 * the fragment arguments and asks the presenter to load both records. setViewArbitrateManage and
 * setViewOrderBean fill the labels and the image grid from those records. initView uses the
 * presenter, and setViewArbitrateManage uses the image list, so initPresenter must run before
 * both. finishThis closes the host activity with an OK result.
 */
package com.prironor.tms.main.modulearbitrate.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.prironor.main.core.Config
import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.adapter.ImageAdapter
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.main.modulebase.entity.model.ImageModel
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateApplyDealContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateApplyDealPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_apply_detail.*

class ArbitrateApplyDetailFragment : BaseFragment<ArbitrateApplyDealPresenter>(),
        ArbitrateApplyDealContract.View {

    private var mOrderId: String? = null
    private var mArbitrateId: String? = null
    // Created in initView; setViewArbitrateManage dereferences it with !!, so it must not be
    // called before initView.
    private var mGridImageAdapter: ImageAdapter? = null
    // Image entries for the grid; the same list instance is handed to the adapter.
    private var mFilePaths: MutableList<ImageModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.arbitrate_fragment_arbitrate_apply_detail, container, false)
    }

    override fun initPresenter() {
        mPresenter = ArbitrateApplyDealPresenter(this)
        mFilePaths = arrayListOf()
    }

    override fun initView(view: View): Boolean {
        // Four-column grid for the application photos.
        photo_rcv.layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        mGridImageAdapter = ImageAdapter(activity)
        photo_rcv.adapter = mGridImageAdapter!!
        // Arguments are keyed by the class names of MenuPressionStatus, ArbitrateManageBean and
        // OrderStatus; with no arguments nothing is loaded and neither button is changed.
        arguments?.let { arg ->
            val status = arg.getString(MenuPressionStatus::class.java.name)
            mArbitrateId = arg.getString(ArbitrateManageBean::class.java.name)
            val orderId = arg.getString(OrderStatus::class.java.name)
            status?.let {
                // Only two status codes reveal a button: the first shows accept_btn, the second
                // deal_btn; any other or missing status leaves both as the layout sets them.
                when (status) {
                    "Z.01.23.04" -> {
                        accept_btn.visibility = View.VISIBLE
                    }
                    "Z.01.23.05" -> {
                        deal_btn.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            // The arbitration id is required here, while the order lookup below is skipped when no
            // order id is given.
            mPresenter.selectArbitrateManage(mArbitrateId!!)
            orderId?.let {
                mPresenter.selectOrder(orderId)
            }
        }
        return true
    }

    override fun initEventAndData() {
        // One RxPermissions instance serves all three listeners. Each tap requests CALL_PHONE
        // again and reads the number from the label at tap time, so it dials whatever the setView
        // methods last wrote.
        val rxPermissions = RxPermissions(activity!!)
        shipperMobile_tv.setOnClickListener {
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            CommonUtil.callPhoneNumber(activity, shipperMobile_tv.text.toString())
                        } else {
                            // When permission is denied, a toast is shown and no call is made.
                            ToastUtil.showToast("未授权")
                        }
                    })
        }
        consigneeMobile_tv.setOnClickListener {
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            CommonUtil.callPhoneNumber(activity, consigneeMobile_tv.text.toString())
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }
        applyMobile_tv.setOnClickListener{
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            CommonUtil.callPhoneNumber(activity, applyMobile_tv.text.toString())
                        } else {
                            ToastUtil.showToast("未授权")
                        }
                    })
        }
    }

    override fun setViewOrderBean(orderBean: OrderPrintBean) {
        mOrderId = orderBean.orderId
        itemDesc_tv.text = orderBean.itemDesc
        shipper_tv.text = orderBean.shipper
        shipperMobile_tv.text = orderBean.shipperMobile
        itemPkg_tv.text = orderBean.itemPkgValue
        consignee_tv.text = orderBean.consignee
        consigneeMobile_tv.text = orderBean.consigneeMobile
        // The currency sign follows the value, so an amount of 12.5 shows as "12.5¥".
        amountBxf_tv.text = "%s¥".format(orderBean.amountBxf)
    }

    override fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean) {
        applyDeptName_tv.text = arbitrateManageBean.applyDeptName
        respondentDeptName_tv.text = arbitrateManageBean.respondentDeptName
        applyUser_tv.text = arbitrateManageBean.applyUserName
        applyMobile_tv.text = arbitrateManageBean.applyMobile
        applyTime_tv.text = DateUtil.formatUnixToString(arbitrateManageBean.applyTime)
        applyReason_tv.text = arbitrateManageBean.applyReason
        arbitrateType_tv.text = arbitrateManageBean.arbitrateTypeValue
        val locked = arbitrateManageBean.isLocked
        // Only the exact string "1" counts as locked; any other value, null included, shows the
        // "否" text.
        lockOrder_tv.text = if (locked == "1") "是" else "否"
        errorQty_tv.text = arbitrateManageBean.errorQty.toString()
        applyAmount_tv.text = "%s¥".format(arbitrateManageBean.applyAmount)
        // A null image address counts as no images.
        val picStr = arbitrateManageBean.applyImgAddr.orEmpty()
        // Replaces the FullyGridLayoutManager set in initView with a plain GridLayoutManager.
        photo_rcv.layoutManager = GridLayoutManager(activity, 4) // 4 代表一行显示4个
        // Empty pieces are dropped: "a,,b" gives ["a", "b"], and an empty address gives no images
        // at all.
        val picS = picStr.split(",").filter { it.isNotEmpty() }
        picS.forEach {
            // Each path gets Config.baseIp as a prefix and is appended to mFilePaths; the list is
            // not cleared here.
            mFilePaths!!.add(ImageModel(1003, Config.baseIp + it))
        }
        mGridImageAdapter!!.setNewData(mFilePaths)
        //            加载图片
        dealTime_tv.text = DateUtil.formatUnixToString(arbitrateManageBean.dealTime)
        dealReason_tv.text = arbitrateManageBean.dealRemark
    }

    // Returns the host activity as a non-null Context.
    override fun getContext(): Context {
        return activity!!
    }

    override fun finishThis() {
        super.finishThis()
        // The result is set before finish so that the caller receives RESULT_OK.
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }

    override fun loadFragment() {

    }
}
