/*
 * Binds customer visit records to the rows of a RecyclerView list. It reads two permission codes
 * once, when the adapter is built, and uses them to show or hide the delete and update buttons on
 * every row. fillData copies the bean's text and score fields into the row views, and
 * setItemChildListener registers child clicks on the row root and both buttons.
 */
package com.prironor.main.modulecustomervisit.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulecustomervisit.R
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean

/**
 *CRM 客户回访适配器
 */
class CustomerVisitListAdapter(recyclerView: RecyclerView)
    : BGARecyclerViewAdapter<CustomerVisitBean>(recyclerView, R.layout.customer_visit_item_customer_visit_list) {

    /**
     * Set once in init and never changed, so a permission change only shows up when a new adapter
     * is created.
     */
    private var delete: Boolean = false
    private var update: Boolean = false

    init {
        // mContext is available here because the superclass constructor runs before this init
        // block.
        val permissionAccess = PermissionAccess(mContext)
        this.delete = permissionAccess.hasPermissionByCode("Z.04.01.03")
        this.update = permissionAccess.hasPermissionByCode("Z.04.01.02")
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: CustomerVisitBean) {
        helper.setText(R.id.contractNo_tv, model.contractNo)
        helper.setText(R.id.customerName_tv, String.format("%s %s", model.customerName, model.customerMobile))
        helper.setText(R.id.visitUser_tv, model.visitUserName)
        // The !! means a record with a null visitTime throws while its row is bound, instead of
        // showing blank.
        helper.setText(R.id.visitTime_tv, DateUtil.formatUnixToString(model.visitTime!!))
        helper.setText(R.id.visitContent_tv, model.visitContent)
        helper.setText(R.id.custSuggest_tv, model.custSuggest)
        // The int scores are turned into strings so setText receives text; a plain Int could be
        // taken as a resource id.
        helper.setText(R.id.custSatisfaction_tv, model.custSatisfaction.toString())
        helper.setText(R.id.speedScore_tv, model.speedScore.toString())
        helper.setText(R.id.safeScore_tv, model.safeScore.toString())
        helper.setText(R.id.serveScore_tv, model.serveScore.toString())
        helper.setText(R.id.freightScore_tv, model.freightScore.toString())

        // GONE instead of INVISIBLE removes the button's space from the row when permission is
        // missing.
        helper.setVisibility(R.id.delete_btn, if (delete) View.VISIBLE else View.GONE)
        helper.setVisibility(R.id.update_btn, if (update) View.VISIBLE else View.GONE)
    }

    /**
     * The !! assumes the base adapter always passes a non-null helper.
     */
    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        helper!!.setItemChildClickListener(R.id.root_layout)
        helper.setItemChildClickListener(R.id.delete_btn)
        helper.setItemChildClickListener(R.id.update_btn)
    }
}
