/*
 * Shows one arbitration application together with its related order, and lets the user dial the
 * listed phone numbers and either accept the application or submit a handling remark. initView
 * reads the mode, arbitration id and order id from the arguments, shows the button matching the
 * mode, and asks the presenter to load the records. The presenter answers through
 * setViewArbitrateManage and setViewOrderBean, which fill the layout. Button clicks pass the
 * arbitration id back to the presenter, and finishThis closes the host activity with RESULT_OK.
 * setViewArbitrateManage relies on the image list that initPresenter creates.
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
import kotlinx.android.synthetic.main.arbitrate_fragment_arbitrate_apply_deal.view.*

class ArbitrateApplyDealFragment : BaseFragment<ArbitrateApplyDealPresenter>(), ArbitrateApplyDealContract.View {

    // Created in initPresenter; setViewArbitrateManage only appends to it and never clears it,
    // then gives the whole list to the adapter.
    private var mFilePaths: MutableList<ImageModel>? = null
    private var mGridImageAdapter: ImageAdapter? = null

    // Filled from the loaded order in setViewOrderBean.
    private var mOrderId: String? = null
    // Taken from the arguments in initView; the accept and deal clicks unwrap it with !!, so it
    // must have been passed.
    private var mArbitrateId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.arbitrate_fragment_arbitrate_apply_deal, container, false)
    }

    override fun initPresenter() {
        mPresenter = ArbitrateApplyDealPresenter(this)
        mFilePaths = ArrayList()
    }

    override fun initView(view: View): Boolean {
        // 图片列表
        requireView().photo_rcv.layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        mGridImageAdapter = ImageAdapter(activity)
        requireView().photo_rcv.adapter = mGridImageAdapter
        if (arguments != null) {
            // All three values are keyed by the fully qualified class names of MenuPressionStatus,
            // ArbitrateManageBean and OrderStatus, so the caller must store them under exactly
            // these keys.
            val mode = arguments!!.getString(MenuPressionStatus::class.java.name)
            mArbitrateId = arguments!!.getString(ArbitrateManageBean::class.java.name)
            val orderId = arguments!!.getString(OrderStatus::class.java.name)

            // The mode decides which one of the two action buttons is made visible. Any other
            // value, including null, leaves both buttons at their layout visibility.
            when (mode) {
                "Z.01.23.04" -> requireView().accept_btn.visibility = View.VISIBLE
                "Z.01.23.05" -> requireView().deal_btn.visibility = View.VISIBLE
                else -> {
                }
            }

            // The arbitration record is requested whenever arguments exist, and a missing id
            // throws here. The order is requested only when an order id was passed, so
            // setViewOrderBean may never run.
            mPresenter.selectArbitrateManage(mArbitrateId!!)
            orderId?.let { mPresenter.selectOrder(it) }
        }
        return true
    }

    override fun initEventAndData() {
        // One permission helper is shared by the three phone listeners. Each click asks for
        // CALL_PHONE, dials the text currently shown in that field if granted, and shows a toast
        // otherwise. Each subscription is collected in compositeDisposable.
        val rxPermissions = RxPermissions(activity!!)
        // 托运人电话
        requireView().shipperMobile_tv.setOnClickListener {
            compositeDisposable.add(rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        CommonUtil.callPhoneNumber(activity, requireView().shipperMobile_tv.text.toString())
                    } else {
                        ToastUtil.showToast("未授权")
                    }
                })
        }
        // 收货人电话
        requireView().consigneeMobile_tv.setOnClickListener {
            compositeDisposable.add(rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        CommonUtil.callPhoneNumber(activity, requireView().consigneeMobile_tv.text.toString())
                    } else {
                        ToastUtil.showToast("未授权")
                    }
                })
        }
        // 申请人电话
        requireView().applyMobile_tv.setOnClickListener {
            compositeDisposable.add(rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        CommonUtil.callPhoneNumber(activity, requireView().applyMobile_tv.text.toString())
                    } else {
                        ToastUtil.showToast("未授权")
                    }
                })
        }
        // 处理
        requireView().deal_btn.setOnClickListener {
            // Sends the remark field's current text, which setViewArbitrateManage prefilled with
            // the stored remark.
            mPresenter.dealArbitrateApply(mArbitrateId!!, requireView().dealRemark_et.text.toString())
        }
        // 受理
        requireView().accept_btn.setOnClickListener {
            mPresenter.acceptArbitrateApply(mArbitrateId!!)
        }
    }

    override fun setViewOrderBean(orderBean: OrderPrintBean) {
        mOrderId = orderBean.orderId
        requireView().itemDesc_tv.text = orderBean.itemDesc
        requireView().shipper_tv.text = orderBean.shipper
        requireView().shipperMobile_tv.text = orderBean.shipperMobile
        requireView().itemPkg_tv.text = orderBean.itemPkgValue
        requireView().consignee_tv.text = orderBean.consignee
        requireView().consigneeMobile_tv.text = orderBean.consigneeMobile
        // The yuan sign follows the value: an amountBxf of 12.5 is shown as "12.5¥".
        requireView().amountBxf_tv.text = String.format("%s¥", orderBean.amountBxf)
    }

    override fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean) {
        requireView().applyDeptName_tv.text = arbitrateManageBean.applyDeptName
        requireView().respondentDeptName_tv.text = arbitrateManageBean.respondentDeptName
        requireView().applyUser_tv.text = arbitrateManageBean.applyUserName
        requireView().applyMobile_tv.text = arbitrateManageBean.applyMobile
        requireView().applyTime_tv.text = DateUtil.formatUnixToString(arbitrateManageBean.applyTime)
        requireView().applyReason_tv.text = arbitrateManageBean.applyReason
        requireView().arbitrateType_tv.text = arbitrateManageBean.arbitrateTypeValue
        // Only the string "1" is shown as locked; any other value, including null, is shown as not
        // locked.
        requireView().lockOrder_tv.text = if ("1" == arbitrateManageBean.isLocked) "是" else "否"
        requireView().errorQty_tv.text = arbitrateManageBean.errorQty.toString()
        requireView().applyAmount_tv.text = String.format("%s¥", arbitrateManageBean.applyAmount)
        requireView().dealRemark_et.setText(arbitrateManageBean.dealRemark)
        // 加载图片
        val files = arbitrateManageBean.applyImgAddr.orEmpty().split(",").filter { it.isNotEmpty() }
        // Replaces the FullyGridLayoutManager set in initView with a plain four-column grid.
        requireView().photo_rcv.layoutManager = GridLayoutManager(activity, 4)
        for (filePath in files) {
            // Each stored path is prefixed with Config.baseIp to form the address the adapter
            // loads.
            mFilePaths!!.add(ImageModel(1003, Config.baseIp + filePath))
        }
        mGridImageAdapter!!.setNewData(mFilePaths)
    }

    override fun loadFragment() {}

    // Returns the host activity and throws if the fragment is detached.
    override fun getContext(): Context? {
        return activity!!
    }

    override fun finishThis() {
        super.finishThis()
        // Runs after the base class's own finishThis handling, and throws if the fragment is no
        // longer attached to an activity.
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }
}
