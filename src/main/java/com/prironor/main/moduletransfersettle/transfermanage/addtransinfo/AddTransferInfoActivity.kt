/*
 * Shows an order handed in through the launching intent, collects transfer details and up to five
 * photos for it, and hands the result back to the calling screen. initPresenter reads the OrderHdr
 * and creates the lists. initView and the confirm handler both read that order, so initPresenter
 * has to run before them. initView fills the read-only order fields and, when transfer info was
 * saved before, prefills the inputs and images. Picked photos are compressed off the main thread,
 * uploaded, and the returned ids become ImageModel entries in mFilePaths, which is the list the
 * grid adapter shows.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.prironor.main.core.Config
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.SpinnerUtil
import com.prironor.main.core.util.file.FileOpenUtil
import com.prironor.main.modulebase.UploadUtil
import com.prironor.main.modulebase.adapter.ImageAdapter
import com.prironor.main.modulebase.entity.dicts.AmountFreightType
import com.prironor.main.modulebase.entity.model.ImageModel
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderHdr
import com.prironor.main.moduletransfersettle.entity.OrderTransferInfoBean
import com.zhihu.matisse.Matisse

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.transfer_settle_activity_add_transfer_info.*

import top.zibin.luban.Luban

/**
 * 描述：添加转货信息
 */
class AddTransferInfoActivity : BaseActivity<BasePresenter<*>>(), TextWatcher {
    //图片张数
    private val selectMax = 5
    /**
     * The same code is given to the adapter for launching the picker and is checked in
     * onActivityResult, so the two must stay equal.
     */
    private val REQUEST_CODE_CHOOSE = 102
    /**
     * 选择图片数据
     */
    private lateinit var selectList: List<String>
    /**
     * 上传成功后的文件ID
     */
    private lateinit var mUploadedFileId: MutableList<String>
    /**
     * 图片集
     */
    lateinit var mFilePaths:MutableList<ImageModel>
    lateinit var mGridImageAdapter: ImageAdapter
    /**
     * Assigned only in initPresenter and read without checks in initView and the confirm handler.
     */
    private lateinit var mOrderHdr: OrderHdr

    override fun initPresenter() {
        selectList = mutableListOf()
        mFilePaths = mutableListOf()
        mUploadedFileId = mutableListOf()

        val bundle = intent
        if (bundle != null){
            // The caller must put an OrderHdr extra under the class's full name; if it is missing,
            // the cast of null to a non-null type throws.
            mOrderHdr = bundle.getSerializableExtra(OrderHdr::class.java.name) as OrderHdr
        }
    }

    override fun initLayout(): Int = R.layout.transfer_settle_activity_add_transfer_info

    override fun initView() {
        mToolbarTitle.text = "添加转货信息"

        // The grid shows four image cells per row.
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        transferAdd_recyclerView.layoutManager = manager
        mGridImageAdapter = ImageAdapter(this, REQUEST_CODE_CHOOSE)
        // The adapter is capped at selectMax (5) images and allows editing.
        mGridImageAdapter.setAllowEdit(true).setSelectMax(selectMax)
        transferAdd_recyclerView.adapter = mGridImageAdapter

        add_transfer_info_orderNum_tv.text = mOrderHdr.orderNo
        add_transfer_info_arriveAddr_tv.text = mOrderHdr.discDeptName

        // The spread array feeds String.format's varargs, so itemDesc "Box", itemQty 3 and
        // itemPkgValue "pcs" give "Box(3pcs)".
        val format = String.format("%s(%s%s)",*arrayOf(mOrderHdr.itemDesc,mOrderHdr.itemQty,mOrderHdr.itemPkgValue))
        add_transfer_info_goodsInfo_tv.text = format

        add_transfer_info_goalAddr_tv.text = mOrderHdr.destDeptName

        // For example, 12.5 kg and 0.8 m³ render as "12.5 Kg/0.8 m³".
        val format1 = String.format("%s Kg/%s m³",*arrayOf(mOrderHdr.itemKgs,mOrderHdr.itemCbm))
        add_transfer_info_weight_tv.text = format1

        val format2 = String.format("%s %s",*arrayOf(mOrderHdr.amountFreight,mOrderHdr.amountFreightPtValue))
        add_transfer_info_amountFright_tv.text = format2

        add_transfer_info_dsk_tv.text = mOrderHdr.amountCod.toString()

        add_transfer_info_dssxf_tv.text = mOrderHdr.amountCodStuff.toString()

        // When this flag is true, orderTransferBean must be non-null, or the !! on the next line
        // throws.
        if (mOrderHdr.addTansInfoStatus){
            val orderTransferInfoBean = mOrderHdr.orderTransferBean!!

            transfer_transOrderNo_et.setText(orderTransferInfoBean.transOrderNo)
            trans_fee_et.setText(orderTransferInfoBean.amountTransfer)
            // The stored pay-type code is turned into its display value so the spinner can select
            // it; the confirm handler converts the text back to a code.
            SpinnerUtil.setSpinnerItemSelectedByValue(transfee_payType_spn, AmountFreightType.amountFreightTypeByCode(orderTransferInfoBean.amountTransferPt))
            trans_dssxf_et.setText(orderTransferInfoBean.transferCodStuff)
            trans_remark_et.setText(orderTransferInfoBean.transRemark)

            // This is the same rule as onTextChanged, applied here because the fields were just
            // filled in code.
            trans_confirm_btn.isEnabled = !TextUtils.isEmpty(transfer_transOrderNo_et.text.toString()) &&
                    !TextUtils.isEmpty(trans_fee_et.text.toString())

            // transImgUrl holds comma-separated paths, and each one is prefixed with
            // Config.baseIp; "a.jpg,b.jpg" gives two grid entries.
            val pic = orderTransferInfoBean.transImgUrl!!.split(",").toTypedArray()
            for (s in pic){
                mFilePaths.add(ImageModel(1003,Config.baseIp+s))
            }
            mGridImageAdapter.setNewData(mFilePaths)
        }
    }

    override fun initEvent() {
        transfer_transOrderNo_et.addTextChangedListener(this)
        trans_fee_et.addTextChangedListener(this)

        /** 设置转货信息 传递数据回上一个Activity */
        trans_confirm_btn.setOnClickListener {
            // The order's charges and item figures are copied from mOrderHdr, three charges are
            // set to 0.0, and the transfer fields come from the inputs.
            val info = OrderTransferInfoBean()
            info.amountBzf = mOrderHdr.amountBzf
            info.amountCcf = mOrderHdr.amountCcf
            info.amountCod = mOrderHdr.amountCod
            info.amountCodStuff = mOrderHdr.amountCodStuff
            info.amountDbf = 0.0
            info.amountFreight = mOrderHdr.amountFreight
            info.amountFreightPt = mOrderHdr.amountFreightPt
            info.amountShf = mOrderHdr.amountShf
            info.amountSlf = 0.0

            info.amountTransfer = CommonUtil.judgmentCostValue(trans_fee_et.text.toString())
            info.amountTransferPt = AmountFreightType.getAmountFreightTypeCode(transfee_payType_spn.selectedItem.toString())
            info.amountZxf = 0.0
            info.orderNo = mOrderHdr.orderNo
            info.orderId = mOrderHdr.orderId

            info.transOrderNo = transfer_transOrderNo_et.text.toString()
            info.transferCodStuff = CommonUtil.judgmentCostValue(trans_dssxf_et.text.toString())
            info.transRemark = trans_remark_et.text.toString()
            info.transOutId = ""//转出单转货单ID

            // The images come from the adapter's uploadImageUrlList, joined into one string by
            // list2String.
            info.transImgUrl = CommonUtil.list2String(mGridImageAdapter.uploadImageUrlList)
            info.itemQty = mOrderHdr.itemQty
            info.itemCbm = mOrderHdr.itemCbm
            info.itemKgs = mOrderHdr.itemKgs

            // The result is keyed by the bean's class name, the same way OrderHdr was received.
            val bundle = Intent()
            bundle.putExtra(OrderTransferInfoBean::class.java.name,info)
            setResult(Activity.RESULT_OK,bundle)
            finish()
        }
    }

    /**
     * Only onTextChanged does any work for the two watched fields.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * 输入变化时设定是否激活转货确认按钮
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Both the transfer order number and the fee must be non-empty; "T001" with an empty fee
        // leaves the button disabled.
        trans_confirm_btn.isEnabled = !TextUtils.isEmpty(transfer_transOrderNo_et.text.toString()) &&
                !TextUtils.isEmpty(trans_fee_et.text.toString())
    }

    /**
     * 选择图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the image picker are handled; other codes fall through to
        // the base class.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // The picked paths are compressed by Luban on the IO scheduler into FileOpenUtil's
            // directory, then passed to the main thread for upload. A compression error is logged
            // and replaced by an empty stream, so nothing is uploaded. The subscription is kept in
            // compositeDisposable.
            if (data != null) {
                // 图片地址等信息
                selectList = Matisse.obtainPathResult(data)

                // 上传多图
                compositeDisposable.add(Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map { list ->
                            Luban.with(this)
                                    .setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list).get()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { throwable -> Log.e("Luban", throwable.message) }
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe({
                            UploadUtil.postMultiFile(it, object : UploadUtil.GetUploadId {
                                override fun returnUploadId(idStrings: List<String>?) {
                                    // A null or empty id list leaves the grid unchanged.
                                    if (idStrings != null && idStrings.size > 0) {
                                        for (s in idStrings) {
                                            // New entries are appended after any prefilled images,
                                            // and the whole list is handed to the adapter again.
                                            mFilePaths.add(ImageModel(1003,Config.baseIp + s))
                                        }

                                        mGridImageAdapter.setNewData(mFilePaths)
                                    }
                                }

                            })
                        }))
            }
        }
    }
}
