/*
 * Shows a paged, pull-to-refresh list of claim forms filtered by the applied status, and lets the
 * user open, cancel, edit, handle or accept each one. initPresenter reads the search parameter
 * from the arguments. initView sets up the refresh layout, the RecyclerView and the apply button.
 * initEventAndData relies on the adapter that initView creates. The presenter builds each request
 * from selectArbitrateListParam and returns the rows through showArbitrateList. mPageNum, mTotal
 * and mTotalLocal hold the shared paging state, which refresh and any return from a child screen
 * reset to page 1.
 */
package com.prironor.tms.main.modulearbitrate.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.libdialog.CallbackMsg
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.ui.BaseFragment
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.dicts.ArbitrateStatus
import com.prironor.main.modulebase.entity.dicts.Constants
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.adapter.ArbitrateAppliedAdapter
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateAppliedContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.entity.param.SelectArbitrateManageParam
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateAppliedPresenter
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateApplyActivity
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateDealActivity
import com.prironor.tms.main.modulearbitrate.ui.activity.ArbitrateDetailActivity

/**
 * 已申请的理赔单
 */
class ArbitrateAppliedFragment : BaseFragment<ArbitrateAppliedPresenter>(), ArbitrateAppliedContract.View,
	BGARefreshLayout.BGARefreshLayoutDelegate {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.arbitrate_fragment_arbitrate_applied, container, false)
	}

	/**
	 * Created in initView only when the RecyclerView is found; the later !! uses require it to be
	 * set by then.
	 */
	private var mAdapter: ArbitrateAppliedAdapter? = null

	/**
	 * Read once in initPresenter; selectArbitrateListParam changes this same object on every
	 * request, so its fields carry over between calls.
	 */
	private var mSelectArbitrateManageParam: SelectArbitrateManageParam? = null

	/**
	 * Set only from a response with a nonzero total, so a zero total keeps the previous value.
	 */
	private var mTotal: Int = 0
	private var mTotalLocal: Int = 0  // 本地的理赔单总数

	/**
	 * Page 1 makes showArbitrateList replace the adapter data; higher pages make it append.
	 */
	private var mPageNum = 1   // 当前的页数

	override fun initView(view: View?): Boolean {
		requireView().findViewById<BGARefreshLayout>(R.id.refreshLayout).also {
			it.setDelegate(this)
			// The true argument enables load-more, so onBGARefreshLayoutBeginLoadingMore can be
			// called when the list is scrolled to the end.
			val refreshViewHolder = BGANormalRefreshViewHolder(activity, true)
			it.setRefreshViewHolder(refreshViewHolder)
			refreshViewHolder.setLoadingMoreText("加载中....")
		}

		requireView().findViewById<RecyclerView>(R.id.recyclerView)?.let {
			val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
			it.layoutManager = linearLayoutManager
			mAdapter = ArbitrateAppliedAdapter(it)
			it.adapter = mAdapter
		}

		val permissionAccess = PermissionAccess(context)
		// Only hides or shows the button; initEventAndData attaches its click handler either way.
		if (permissionAccess.hasPermissionByCode("Z.01.23.01")) {
			requireView().findViewById<Button>(R.id.apply_btn).visibility = View.VISIBLE
		} else {
			requireView().findViewById<Button>(R.id.apply_btn).visibility = View.GONE
		}

		return true
	}

	override fun initPresenter() {
		mPresenter = ArbitrateAppliedPresenter(this)
		// Missing arguments throw here, but a missing entry only leaves the field null, and
		// selectArbitrateListParam then throws.
		mSelectArbitrateManageParam = (arguments
			?: throw NullPointerException()).getSerializable(SelectArbitrateManageParam::class.java.name) as SelectArbitrateManageParam?
	}

	override fun initEventAndData() {
		// Each branch matches one child view id; a click on any other id does nothing.
		mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
			override fun onItemChildClick(parent: ViewGroup?, childView: View?, position: Int) {
				childView!!.let {
					val viewId = it.id
					if (viewId == R.id.item_arbitrate_applied_root_layout) {  // 跳转到理赔单详情
						mAdapter!!.let {
							// The detail screen gets the id, status and order number under
							// class-name keys, the same keys the other branches use.
							val intent = Intent(activity, ArbitrateDetailActivity::class.java)
							val bundle = Bundle()
							bundle.putString(ArbitrateManageBean::class.java.name, it.getItem(position).arbitrateId) // 理赔单id
							bundle.putString(
								ArbitrateStatus::class.java.name,
								it.getItem(position).arbitrateStatus
							)  //理赔状态
							bundle.putString(
								OrderStatus::class.java.name,
								it.getItem(position).orderNo
							) //运单号
							intent.putExtras(bundle)
							// Request code Constants.FINISH makes onActivityResult reload the list.
							startActivityForResult(intent, Constants.FINISH)
						}
					} else if (viewId == R.id.item_arbitrate_applied_cancel_btn) { // 点击了撤销按钮
						// The id is read when the button is tapped, so confirming acts on that
						// item even if the list reloads while the dialog is open.
						val cancelArbitrateId = mAdapter?.getItem(position)?.arbitrateId
						DialogUtil.createMessageDialog(activity, "请确认是否撤销申请?",
							"是", "否", object : CallbackMsg {
								override fun confirmClick() {
									// The dialog is closed before the request starts.
									DialogUtil.dismissDialog()
									// Throws if no claim id was found when the cancel button
									// was clicked.
									mPresenter.cancelApply(cancelArbitrateId ?: throw NullPointerException())
								}

								override fun cancelClick() {
									DialogUtil.dismissDialog()
								}
							})
					} else if (viewId == R.id.item_arbitrate_applied_update_btn) {  // 点击了修改申请按钮
						// Unlike the detail and handling branches, this one passes no status; the
						// code string tells the shared apply screen to edit. The apply button
						// below opens it with no extras.
						val intent = Intent(activity, ArbitrateApplyActivity::class.java)
						val bundle = Bundle()
						bundle.putString(ArbitrateManageBean::class.java.name, mAdapter!!.getItem(position).arbitrateId) // 理赔单id
						bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo) // 运单号
						bundle.putString(MenuPressionStatus::class.java.name, "Z.01.23.02")  // 修改
						intent.putExtras(bundle)
						startActivityForResult(intent, Constants.FINISH)
					} else if (viewId == R.id.item_arbitrate_applied_deal_btn) {  // 申请单处理按钮
						// The handling and accept branches open the same activity with the same
						// extras; only the code string differs.
						val intent = Intent(activity, ArbitrateDealActivity::class.java)
						val bundle = Bundle()
						bundle.putString(ArbitrateManageBean::class.java.name, mAdapter!!.getItem(position).arbitrateId)
						bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo)
						bundle.putString(MenuPressionStatus::class.java.name, "Z.01.23.05")  // 处理
						bundle.putString(ArbitrateStatus::class.java.name, mAdapter!!.getItem(position).arbitrateStatus)
						intent.putExtras(bundle)
						startActivityForResult(intent, Constants.FINISH)
					} else if(viewId == R.id.item_arbitrate_applied_accept_btn) {  // 受理按钮
						val intent = Intent(activity, ArbitrateDealActivity::class.java)
						val bundle = Bundle()
						bundle.putString(ArbitrateManageBean::class.java.name, mAdapter!!.getItem(position).arbitrateId)
						bundle.putString(OrderStatus::class.java.name, mAdapter!!.getItem(position).orderNo)
						bundle.putString(MenuPressionStatus::class.java.name, "Z.01.23.04")  // 受理
						bundle.putString(ArbitrateStatus::class.java.name, mAdapter!!.getItem(position).arbitrateStatus)
						intent.putExtras(bundle)
						startActivityForResult(intent, Constants.FINISH)
					}
				}
			}
		})

		// Returning from this screen also reloads the list, through onActivityResult.
		requireView().findViewById<Button>(R.id.apply_btn).setOnClickListener {
			startActivityForResult(
				Intent(
					activity,
					ArbitrateApplyActivity::class.java
				), Constants.FINISH
			)
		}
	}

	/**
	 * Uses the current paging state and does not reset it.
	 */
	override fun loadFragment() {
		mPresenter.selectArbitrateList()
	}

	override fun endRefreshing() {
		requireView().findViewById<BGARefreshLayout>(R.id.refreshLayout).endRefreshing()
	}

	/**
	 * Goes through the pull-to-refresh path with a null layout, so the paging state is reset as
	 * well.
	 */
	override fun refreshData() {
		onBGARefreshLayoutBeginRefreshing(null)
	}

	override fun selectArbitrateListParam(): SelectArbitrateManageParam {
		if (null == mSelectArbitrateManageParam) throw NullPointerException()
		// The shared object is changed and returned; with pageSize 20, mPageNum 3 asks for rows 41
		// to 60.
		return mSelectArbitrateManageParam!!.apply {
			arbitrateStatus = "25401"  // 已申请
			pageNum = mPageNum
			pageSize = 20
		}
	}

	override fun showArbitrateList(list: List<ArbitrateManageBean>, total: Int) {
		// mTotalLocal counts the rows received; for a total of 45, pages of 20, 20 and 5 bring it
		// to 45, and the next load-more only shows a toast.
		if (0 != total) {  // 如果理赔单总数不为0
			mTotal = total
			mTotalLocal += list.size
		}

		// Page 1 ends the pull refresh; later pages end the load-more footer instead.
		if (mPageNum == 1) {
			mAdapter!!.setData(list)
			requireView().findViewById<BGARefreshLayout>(R.id.refreshLayout).endRefreshing()
		} else {
			mAdapter!!.addMoreData(list)
			requireView().findViewById<BGARefreshLayout>(R.id.refreshLayout).endLoadingMore()
		}
	}

	override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
		// mPageNum goes up only when rows remain, so a page past the total is never requested.
		if (mTotalLocal < mTotal) {
			mPageNum++
			mPresenter.selectArbitrateList()
		} else {
			ToastUtil.showToast("没有更多了")
		}
		return false
	}

	/**
	 * mTotal is not cleared here; the next response with a nonzero total overwrites it.
	 */
	override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
		mTotalLocal = 0  // 本地理赔单数量清零
		mPageNum = 1
		mPresenter.selectArbitrateList()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Every child screen is opened with request code Constants.FINISH, so any return reloads the list
		// whatever the resultCode.
		if (requestCode == Constants.FINISH) {  // 从理赔单相关页面返回
			// Resets the paging state as a refresh does, but calls the presenter directly instead
			// of starting the refresh animation.
			mTotalLocal = 0
			mPageNum = 1
			mPresenter.selectArbitrateList()
		}
	}

	/**
	 * Returns the hosting activity as the context; initView passes it to PermissionAccess.
	 */
	override fun getContext(): Context? = activity
}
