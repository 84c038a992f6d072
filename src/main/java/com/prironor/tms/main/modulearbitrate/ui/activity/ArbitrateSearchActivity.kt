/*
 * Collects arbitration query filters and opens the list screen with them. The date fields take no
 * keyboard input and are filled by date dialogs, and the end date starts as today. Both department
 * fields re-run a name lookup on every text change. On search, selectArbitrateParam reads every
 * field at that moment and turns spinner labels and department names back into codes and ids. The
 * result travels as a serialized extra, keyed by its class name, to ArbitrateListActivity, which
 * passes it to all its tab fragments.
 */
package com.prironor.tms.main.modulearbitrate.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.DateUtil
import com.prironor.main.core.view.AutoEditTextView
import com.prironor.main.modulebase.cache.AccessUtil
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.main.modulebase.entity.dicts.ArbitrateStatus
import com.prironor.main.modulebase.entity.dicts.ArbitrateType
import com.prironor.tms.main.modulearbitrate.R
import com.prironor.tms.main.modulearbitrate.entity.param.SelectArbitrateManageParam

import org.angmarch.views.NiceSpinner

/**
 * 仲裁管理-》仲裁查询
 *
 */
@Route(path = "/arbitrate/ArbitrateSearchActivity")
class ArbitrateSearchActivity : BaseActivity<BasePresenter<IBaseView>>() {
    override fun getContext(): Context {
        return this
    }

    override fun initLayout(): Int {
        return R.layout.arbitrate_activity_arbitrate_search
    }

    override fun initPresenter() {
    }

    override fun initView() {
        setToolbarTitle("仲裁查询")
        // TYPE_NULL keeps the soft keyboard from opening, so these fields change only through the
        // date dialogs below.
        findViewById<AutoEditTextView>(R.id.applyTime_et).inputType = InputType.TYPE_NULL
        findViewById<AutoEditTextView>(R.id.endTime_et).inputType = InputType.TYPE_NULL
        findViewById<AutoEditTextView>(R.id.endTime_et).setText(DateUtil.getCurrentDateStr())

        // Spinner items are display labels. selectArbitrateParam maps the chosen label back
        // through ArbitrateStatus.arbitrateStatus, so the label list and the mapping function must
        // agree.
        findViewById<NiceSpinner>(R.id.arbitrateStatus_spn).attachDataSource(
            ArbitrateStatus.ARBITRATE_STATUS.toList()
        )
        findViewById<NiceSpinner>(R.id.arbitrateType_spn).attachDataSource(
            ArbitrateType.ARBITRATE_TYPE.toList() as ArrayList<String>
        )
    }

    override fun initEvent() {
        findViewById<AutoEditTextView>(R.id.applyDeptName_et)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Fires for each inserted or deleted character and passes the field itself to
                // AccessUtil.getDeptNameByQry.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    AccessUtil.getDeptNameByQry(baseContext, findViewById(R.id.applyDeptName_et))
                }
            })

        findViewById<AutoEditTextView>(R.id.respondentDeptName_et)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    AccessUtil.getDeptNameByQry(baseContext, findViewById(R.id.respondentDeptName_et))
                }

            })


        findViewById<ImageView>(R.id.applyTimeSelect_iv).setOnClickListener {
            DialogUtil.showDateDialog(this, findViewById(R.id.applyTime_et))
        }
        findViewById<ImageView>(R.id.endTimeSelect_iv).setOnClickListener {
            DialogUtil.showDateDialog(this, findViewById(R.id.endTime_et))
        }

        // Every press starts a new list activity with a fresh parameter object. The search screen
        // is not finished, so it stays on the back stack.
        findViewById<Button>(R.id.search_btn).setOnClickListener {

            val intent = Intent(baseContext, ArbitrateListActivity::class.java)
            val bundle = Bundle()
            // The key is the parameter class's full name, which the receiving fragments must use
            // to read it back.
            bundle.putSerializable(
                SelectArbitrateManageParam::class.java.name,
                selectArbitrateParam()
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    /**
     * Builds the filter from the current widget state; nothing is cached between searches.
     */
    private fun selectArbitrateParam(): SelectArbitrateManageParam {
        return SelectArbitrateManageParam().apply {
            // One DepartmentAccess serves both name lookups below. Each lookup takes deptId from
            // the record matched by the typed name.
            val mDepartmentAccess = DepartmentAccess(this@ArbitrateSearchActivity)
            orderNo = findViewById<AutoEditTextView>(R.id.orderNo_et).text.toString()
            arbitrateStatus = ArbitrateStatus.arbitrateStatus(
                findViewById<NiceSpinner>(R.id.arbitrateStatus_spn).selectedItem.toString()
            )
            arbitrateType = ArbitrateType.arbitrateType(
                findViewById<NiceSpinner>(R.id.arbitrateType_spn).selectedItem.toString()
            )
            applyUserName = findViewById<AutoEditTextView>(R.id.applyUser_et).text.toString()
            applyDeptId =
                mDepartmentAccess.queryByDeptName(
                    findViewById<AutoEditTextView>(R.id.applyDeptName_et).text.toString()
                ).deptId
            respondentDeptId = mDepartmentAccess.queryByDeptName(
                findViewById<AutoEditTextView>(R.id.respondentDeptName_et).text.toString()
            ).deptId
            // Day bounds are appended so the range covers whole days. Choosing the same day in
            // both fields gives a span from that day's first millisecond to its last.
            applyTimeBgn = DateUtil.formatDateUnixFromString(
                findViewById<AutoEditTextView>(R.id.applyTime_et).text.toString() + " 00:00:00:000"
            )
            applyTimeEnd = DateUtil.formatDateUnixFromString(
                findViewById<AutoEditTextView>(R.id.endTime_et).text.toString() + " 23:59:59:999"
            )
        }
    }
}
