/*
 * Runs the screen for filing a new complaint application against an order, or editing an existing
 * one. initView fills in the applicant from the cached user and asks the presenter for the
 * complaint types; launch extras can switch it into editing a stored record. The presenter reports
 * back through showArbitrateTypeSpn, setViewOrderBean and setViewArbitrateManage, and on submit
 * arbitrateManageParam builds the request from the form fields and shared state. mOrderId comes
 * from the order lookup, and mArbitrateTypeCode from a tag click or the loaded record. Picked
 * photos are compressed, uploaded, and added to the same mFilePaths list that holds the record's
 * stored images.
 */
package com.prironor.tms.main.modulearbitrate.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.prironor.main.core.Config
import com.prironor.main.core.adapter.FilterAdapter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.StringUtils
import com.prironor.main.core.util.ViewUtil
import com.prironor.main.core.util.file.FileOpenUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.core.util.zxing.ScanActivity
import com.prironor.main.modulebase.UploadUtil
import com.prironor.main.modulebase.adapter.ImageAdapter
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.main.modulebase.cache.SharedPreferencesUser
import com.prironor.main.modulebase.entity.bean.DictionaryBean
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.modulebase.entity.dicts.OrderStatus
import com.prironor.main.modulebase.entity.model.ImageModel
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateApplyContract
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import com.prironor.tms.main.modulearbitrate.presenter.ArbitrateApplyPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import kotlinx.android.synthetic.main.arbitrate_activity_arbitrate_apply.*
import top.zibin.luban.Luban

class ArbitrateApplyActivity : BaseActivity<ArbitrateApplyPresenter>(), ArbitrateApplyContract.View {

    /**
     * Set only in setViewOrderBean, so it stays null until an order lookup reaches the view; it is
     * sent as orderId on submit.
     */
    private var mOrderId: String? = null
    /**
     * Read from the launch extras; it stays null for a new application, and is passed to the
     * presenter when a stored record is loaded.
     */
    private var mArbitrateId: String? = null
    /**
     * Holds the dictionaryCode of the chosen type, written by a tag click or by a loaded record,
     * and sent as arbitrateType.
     */
    private var mArbitrateTypeCode: String? = null
    /**
     * Kept together with mTagAdapter so setViewArbitrateManage can preselect the stored type; both
     * are dereferenced with !! there.
     */
    private var mArbitrateTypeDictionaryList: List<DictionaryBean>? = null
    private var mTagAdapter: TagAdapter<DictionaryBean>? = null
    /**
     * Passed to ImageAdapter as its selection cap.
     */
    private val selectMax = 9
    /**
     * Given to ImageAdapter and matched again in onActivityResult to pick out the photo-picker
     * result.
     */
    private val requestCodeChoose = 101
    /**
     * Collects every image shown in the grid, both stored ones and new uploads; the same list
     * instance is handed to setNewData each time.
     */
    lateinit var mFilePaths: MutableList<ImageModel>
    lateinit var mGridImageAdapter: ImageAdapter
    private var mSelected: List<String>? = null

    override fun initPresenter() {
        mPresenter = ArbitrateApplyPresenter(this)
        // Created here rather than at declaration, so it must exist before setViewArbitrateManage
        // or an upload callback appends to it.
        mFilePaths = ArrayList()
    }

    override fun initLayout(): Int {
        return R.layout.arbitrate_activity_arbitrate_apply
    }

    override fun initView() {
        setToolbarTitle("起诉申请")
        // The applicant department and name are prefilled from the cached user; loading a record
        // later overwrites the name field but not the department.
        val user = SharedPreferencesUser.getInstance().getUser(context)
        applyDeptName_et.setText(user.deptName)
        applyUser_et.setText(user.empName)
        // Suggestions start after the first typed character.
        respondentDeptName_et.threshold = 1
        photo_rcv.layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        mGridImageAdapter = ImageAdapter(this, requestCodeChoose)
        mGridImageAdapter.apply {
            setAllowEdit(true).setSelectMax(selectMax)
        }.also { photo_rcv.adapter = it }
        mPresenter.getArbitrateType()

        // Any extras switch the title to edit mode, but only a functional code equal to
        // "Z.01.23.02" locks the order field and loads the record and its order. Both ids are
        // required in that case, because !! throws if either is missing.
        intent.extras?.let { it ->
            val functionalCode = it.getString(MenuPressionStatus::class.java.name)
            mArbitrateId = it.getString(ArbitrateManageBean::class.java.name)
            val orderNo = it.getString(OrderStatus::class.java.name)
            setToolbarTitle("修改起诉申请")
            if (!functionalCode.isNullOrEmpty() && functionalCode == "Z.01.23.02") {
                orderNo_et.isEnabled = false
                mPresenter.selectArbitrateManage(mArbitrateId!!)
                mPresenter.selectOrder(orderNo!!)
            }
        }
    }

    override fun initEvent() {

        val rxPermissions = RxPermissions(this)
        /**
         * 订单号输入框焦点事件
         */
        orderNo_et.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    mPresenter.selectOrder(orderNo_et.text.toString())
                }
            }

        }

        scan_iv.setOnClickListener {
            // A quick repeat tap is ignored, so only one permission request and scan screen are
            // opened.
            if (ViewUtil.isFastClick()) {
                return@setOnClickListener
            }
            // The permission subscription is kept in compositeDisposable together with the other
            // streams on this screen.
            compositeDisposable.add(
                rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            val intent = Intent(context, ScanActivity::class.java)
                            // 1001 is the request code that onActivityResult checks for the scan
                            // result.
                            startActivityForResult(intent, 1001)
                        } else {
                            // 未授权
                            ToastUtil.showToast("未授权")
                        }
                    }
            )
        }

        shipperMobile_tv.setOnClickListener {
            compositeDisposable.add(
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            // Dials whatever number setViewOrderBean last put into this view.
                            CommonUtil.callPhoneNumber(context, shipperMobile_tv.text.toString())
                        } else {
                            // 未授权
                            ToastUtil.showToast("未授权")
                        }
                    }
            )

        }
        consigneeMobile_tv.setOnClickListener {
            compositeDisposable.add(
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            CommonUtil.callPhoneNumber(context, consigneeMobile_tv.text.toString())
                        } else {
                            // 未授权
                            ToastUtil.showToast("未授权")
                        }
                    }
            )

        }

        respondentDeptName_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // On every keystroke the local department cache is queried with the full current text
            // and a new adapter replaces the old one. departmentList must not be null, because of
            // the !!.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val access = DepartmentAccess(this@ArbitrateApplyActivity.baseContext)
                val departmentList = access.queryDeptNameByQry(respondentDeptName_et.text.toString())
                val adapter = FilterAdapter(baseContext, android.R.layout.simple_list_item_1, departmentList!!)
                respondentDeptName_et.setAdapter(adapter)
                adapter.notifyDataSetChanged()
            }

        })
        applyConfirm_btn.setOnClickListener {
            mPresenter.arbitrateApply()
        }

    }

    /**
     * 起诉申请提交参数
     */
    override fun arbitrateManageParam(): ArbitrateManageBean {
        val arbitrateManageBean = ArbitrateManageBean()
        arbitrateManageBean.apply {
            arbitrateId = mArbitrateId
            orderId = mOrderId
            orderNo = orderNo_et.text.toString()
            arbitrateType = mArbitrateTypeCode
            // Both numeric fields go through CommonUtil.judgmentCostValue first; the quantity is
            // then converted to Int and the amount to Double.
            errorQty = CommonUtil.judgmentCostValue(errorQty_et.text.toString()).toInt()
            applyAmount = CommonUtil.judgmentCostValue(applyAmount_et.text.toString()).toDouble()
            applyDeptName = applyDeptName_et.text.toString()
            applyUserName = applyUser_et.text.toString()
            applyMobile = applyMobile_et.text.toString()
            respondentDeptName = respondentDeptName_et.text.toString()
            applyReason = applyReason_et.text.toString()
            // Only the adapter's uploadImageUrlList is sent, joined by CommonUtil.list2String.
            applyImgAddr = CommonUtil.list2String(mGridImageAdapter.uploadImageUrlList)
            // Every submission from this screen sends isLocked as "1".
            isLocked = "1"
        }
        return arbitrateManageBean
    }

    /**
     * 显示起诉类型标签
     */
    override fun showArbitrateTypeSpn(dictionaryBeanList: List<DictionaryBean>) {
        this.mArbitrateTypeDictionaryList = dictionaryBeanList
        // Each type is shown as a TextView built from core_tv. A selected tag turns white, and an
        // unselected one goes back to the light gray color.
        mTagAdapter = object : TagAdapter<DictionaryBean>(dictionaryBeanList) {
            override fun getView(parent: FlowLayout, position: Int, dictionaryBean: DictionaryBean): View {
                val textView = LayoutInflater.from(context).inflate(R.layout.core_tv, arbitrateType_tag, false) as TextView
                textView.text = dictionaryBean.dictionaryName
                return textView
            }

            override fun onSelected(position: Int, view: View?) {
                val textView = view as TextView
                textView.setTextColor(Color.WHITE)
                super.onSelected(position, view)
            }

            override fun unSelected(position: Int, view: View?) {
                val textView = view as TextView
                textView.setTextColor(ContextCompat.getColor(context, R.color.base_character_color_lightGray))
                super.unSelected(position, view)
            }

        }
        arbitrateType_tag.adapter = mTagAdapter
        // A click stores the type code at that position and returns true.
        arbitrateType_tag.setOnTagClickListener { view, position, parent ->
            mArbitrateTypeCode = dictionaryBeanList[position].dictionaryCode
            true
        }
    }

    /**
     * 订单信息
     */
    override fun setViewOrderBean(orderBean: OrderPrintBean) {
        mOrderId = orderBean.orderId
        shipper_tv.text = orderBean.shipper
        shipperMobile_tv.text = orderBean.shipperMobile
        itemDesc_tv.text = orderBean.itemDesc
        itemPkg_tv.text = orderBean.itemPkgValue
        consignee_tv.text = orderBean.consignee
        consigneeMobile_tv.text = orderBean.consigneeMobile
        // The insurance amount gets a trailing currency sign, for example 12.5 becomes "12.5¥".
        amountBxf_tv.text = String.format("%s¥", orderBean.amountBxf)
    }

    /**
     * 起诉信息
     */
    override fun setViewArbitrateManage(arbitrateManageBean: ArbitrateManageBean) {
        orderNo_et.setText(arbitrateManageBean.orderNo)
        mArbitrateTypeCode = arbitrateManageBean.arbitrateType
        // A linear search preselects the first tag whose code matches. If none matches, no tag is
        // highlighted, but mArbitrateTypeCode still holds the stored code.
        for (index in mArbitrateTypeDictionaryList!!.indices) {
            if (arbitrateManageBean.arbitrateType == mArbitrateTypeDictionaryList!![index].dictionaryCode) {
                mTagAdapter!!.setSelectedList(index)
                break
            }
        }
        // Numbers are shown using Kotlin's default formatting, so an amount of 20.0 appears as
        // "20.0".
        errorQty_et.setText(arbitrateManageBean.errorQty.toString())
        applyAmount_et.setText(arbitrateManageBean.applyAmount.toString())
        applyUser_et.setText(arbitrateManageBean.applyUserName)
        applyMobile_et.setText(arbitrateManageBean.applyMobile)
        respondentDeptName_et.setText(arbitrateManageBean.respondentDeptName)
        applyReason_et.setText(arbitrateManageBean.applyReason)
        // The stored value holds comma-separated relative paths (null when there are none), for
        // example "a.jpg,b.jpg", which become baseIp + "a.jpg" and baseIp + "b.jpg".
        val imgList = arbitrateManageBean.applyImgAddr.orEmpty().split(",")
        for (i in imgList.indices) {
            // 没有图片时地址为空串，跳过空项
            if (imgList[i].isEmpty()) {
                continue
            }
            // Each relative path is made absolute with Config.baseIp before it is added to the
            // grid.
            mFilePaths.add(ImageModel(1003, Config.baseIp + imgList[i]))
        }
        mGridImageAdapter.setNewData(mFilePaths)
    }


    override fun getContext(): Context {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Photo-picker branch: nothing happens when the picker returns no data.
        if (requestCode == requestCodeChoose && resultCode == RESULT_OK) {
            if (data != null) {
                mSelected = Matisse.obtainPathResult(data)
                // The selected paths are emitted once, then compressed by Luban on the io
                // scheduler and passed back to the main thread for the upload. A compression error
                // is logged and the stream completes empty, so nothing is uploaded.
                compositeDisposable.add(io.reactivex.Flowable.just(mSelected!!).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(io.reactivex.functions.Function<List<String>, List<File>> {
                        Luban.with(context)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(it).get()
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        Log.e("Luban", it.message)
                    }.onErrorResumeNext(Flowable.empty<List<File>>())
                    .subscribe {
                        // The ids returned by the upload are appended as baseIp plus id, after any
                        // images already in the list. A null or empty reply leaves the grid
                        // unchanged.
                        UploadUtil.postMultiFile(it, object : UploadUtil.GetUploadId {
                            override fun returnUploadId(uploadIds: MutableList<String>?) {
                                if (uploadIds != null && uploadIds.size > 0) {
                                    for (i in uploadIds.indices) {
                                        mFilePaths.add(ImageModel(1003, Config.baseIp + uploadIds[i]))
                                    }
                                    mGridImageAdapter.setNewData(mFilePaths)
                                }
                            }
                        })
                    })
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A successful scan must return an Intent, because of the !!. A missing bundle or an
            // empty result is ignored.
            val bundle = data!!.extras
            if (bundle != null) {
                val result = bundle.getString("SCAN_RESULT_DATA")
                if (!StringUtils.isEmpty(result)) {
                    // The trim removes leading and trailing characters up to and including the
                    // space character before the order lookup runs.
                    orderNo_et.setText(result!!.trim { it <= ' ' })
                    mPresenter.selectOrder(orderNo_et.text.toString())
                }
            }
        }
    }

    override fun finishThis() {
        super.finishThis()
        // RESULT_OK is set before the screen closes, so the activity that launched it receives a
        // success code.
        setResult(RESULT_OK)
        finish()
    }

}
