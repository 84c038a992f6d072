/*
 * Builds and shows a filter dialog anchored to the top of the screen for credit records. It has
 * department name autocomplete, channel and type spinners, an order number field, and start and
 * end date fields. The view and dialog are created on the first show and reused, and later shows
 * can reset the fields. Selection listeners keep deptId, creditChannel and creditType current,
 * while the order number and date fields are read only when the query button is tapped. That tap
 * builds a new PrepayCreditParam from all of them, passes it to the registered listener and closes
 * the dialog.
 */
package com.prironor.main.moduleprepay.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.entity.param.PrepayCreditParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CreditRecordDialog {
    private Context mContext;

    private View queryView;
    private AutoCompleteTextView mDeptNameEt;
    private Spinner mCreditChannelSpn;
    private Spinner mCreditTypeSpn;
    private AutoCompleteTextView mOrderNoEt;
    private EditText mQueryBagEt;
    private EditText mQueryEndEt;
    private Button mQueryBt;

    private BaseDialog dialog;

    /**
     * An empty value means no filter. These are updated only by the selection listeners, and
     * deptId is emptied too when the department name is edited.
     */
    private String deptId="";
    private String creditChannel="";
    private String creditType="";

    private CreditRecordDialogDismissListener mListener;

    public CreditRecordDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void show(boolean isClear){
        if (queryView==null){
            // Inflated once, so the widgets keep their values between shows.
            queryView=View.inflate(mContext, R.layout.pre_pay_dialog_credit_record_query,null);
        }

        if (dialog==null){
            // On the first show the dialog wraps the view, the widgets are looked up, both dates
            // default to today, and initEvent wires the listeners a single time.
            dialog=new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mDeptNameEt=queryView.findViewById(R.id.report_creditDialog_bill_dept_name_et);
            mOrderNoEt=queryView.findViewById(R.id.report_creditDialog_orderNo_et);
            mCreditChannelSpn=queryView.findViewById(R.id.report_creditDialog_channel_spn);
            mCreditTypeSpn=queryView.findViewById(R.id.report_creditDialog_type_spn);
            mQueryBagEt=queryView.findViewById(R.id.report_creditDialog_startDate_et);
            mQueryEndEt=queryView.findViewById(R.id.report_creditDialog_endDate_et);
            mQueryBt=queryView.findViewById(R.id.report_creditDialog_query_bt);

            mQueryBagEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard away, so the date changes only through the picker
            // or a long-press clear.
            mQueryBagEt.setInputType(InputType.TYPE_NULL);
            mQueryEndEt.setText(DateUtil.getCurrentDateStr());
            mQueryEndEt.setInputType(InputType.TYPE_NULL);

            initEvent();

        }else {
            // isClear only matters for a reused dialog, because a newly built one already has
            // fresh fields.
            if (isClear){
                clearDate();
            }
        }

        dialog.show();
    }

    //事件
    private void initEvent(){
        //获取充值渠道数据字典
        DictionaryUtil.getDictionaryData("CreditChannel", list -> {
            // Reversing, appending and reversing again puts the placeholder first: [A, B] becomes
            // [B, A], then [B, A, P], then [P, A, B]. Position 0 is the item clearDate selects.
            Collections.reverse(list);
            list.add(new DictionaryBean("","请选择"));
            Collections.reverse(list);
            SpinnerUtil.initObjectSpinnerAdapter(mCreditChannelSpn,list,mContext);
        });

        DictionaryUtil.getDictionaryData("PrepayCreditType", list -> {
            // A null type list still gets a spinner holding only the placeholder.
            if (list==null){
                list=new ArrayList<>();
                list.add(new DictionaryBean("","请选择"));
            }else {
                Collections.reverse(list);
                list.add(new DictionaryBean("","请选择"));
                Collections.reverse(list);
            }
           SpinnerUtil.initObjectSpinnerAdapter(mCreditTypeSpn,list,mContext);
        });

        //起始日期
        mQueryBagEt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press empties the date and is consumed, so no click opens the picker.
                mQueryBagEt.setText("");
                return true;
            }
        });
        mQueryBagEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防快速点击
                if (ViewUtil.isFastClick()){
                    return;
                }
                setDateTime(mContext,mQueryBagEt);
            }
        });
        //终止日期
        mQueryEndEt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mQueryEndEt.setText("");
                return true;
            }
        });
        mQueryEndEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防快速点击
                if (ViewUtil.isFastClick()){
                    return;
                }
                setDateTime(mContext,mQueryEndEt);
            }
        });

        //查询按钮
        mQueryBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()){
                    return;
                }
                // Without a listener the tap does nothing and the dialog stays open.
                if (mListener!=null){
                    // The listener receives the param before the dialog closes.
                    mListener.dismiss(getPrepayCreditParam());
                    dismiss();
                }
            }
        });

        //货站名称
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit searches the local department cache by the typed text. Empty text is
                // skipped in getDeptNameByQry. An edit drops the picked department until a
                // suggestion is picked again.
                deptId="";
                getDeptNameByQry(mDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        mDeptNameEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown items are department names. deptId is set only when a matching
                // department is found.
                String deptName=(String)parent.getItemAtPosition(position);
                // Looks the department up again by its display name in the local cache. With no
                // match, deptId stays empty, as the text watcher left it.
                DepartmentBean departmentBean=getDeptBeanByName(deptName);
                if (departmentBean!=null){
                    deptId=departmentBean.getDeptId();
                }
            }
        });
        //充值类型选择
        mCreditTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean selectItem = (DictionaryBean) parent.getItemAtPosition(position);
                if (selectItem!=null){
                    // Keeps the code of the chosen dictionary item, which getPrepayCreditParam
                    // sends as the type filter.
                    creditType=selectItem.getDictionaryCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        //充值渠道选择
        mCreditChannelSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean selectItem = (DictionaryBean) parent.getItemAtPosition(position);
                if (selectItem!=null){
                    creditChannel=selectItem.getDictionaryCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    //获取货站名称并关联
    private void getDeptNameByQry(AutoCompleteTextView view){
        // Trimmed text. Blank input returns early and leaves any existing suggestion adapter in
        // place.
        String qry = view.getText().toString().trim();
        if(TextUtils.isEmpty(qry)) {
            return;
        }
        List<String> names = new DepartmentAccess(X.app()).queryDeptNameByQry(qry);
        // Only a non-empty match list replaces the adapter. Threshold 1 lets suggestions drop down
        // after a single character.
        if(names != null && names.size() > 0){
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.mContext,
                    android.R.layout.simple_dropdown_item_1line, names);
            view.setAdapter(adapter);
            view.setThreshold(1);
        }
    }

    private DepartmentBean getDeptBeanByName(String deptName){
       return new DepartmentAccess(X.app()).queryByDeptName(deptName);
    }

    private PrepayCreditParam getPrepayCreditParam(){
        // A fresh object each time. The dates are the field texts as yyyy-MM-dd, or empty after a
        // long-press clear, and no page number or size is set here.
        PrepayCreditParam prepayCreditParam=new PrepayCreditParam();
        prepayCreditParam.setDeptId(deptId);
        prepayCreditParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        prepayCreditParam.setCreditTimeBgn(mQueryBagEt.getText().toString().trim());
        prepayCreditParam.setCreditTimeEnd(mQueryEndEt.getText().toString().trim());
        prepayCreditParam.setCreditChannel(creditChannel);
        prepayCreditParam.setCreditType(creditType);
        prepayCreditParam.setModule("prepayCredit");
        return prepayCreditParam;
    }
    //清空内容
    private void clearDate(){
        // Emptying the department text runs the watcher, which also clears deptId. Position 0 is
        // the placeholder, so the spinner listeners then take its code for creditChannel and
        // creditType.
        mDeptNameEt.setText("");
        mCreditChannelSpn.setSelection(0);
        mCreditTypeSpn.setSelection(0);
        mOrderNoEt.setText("");
        mQueryBagEt.setText(DateUtil.getCurrentDateStr());
        mQueryEndEt.setText(DateUtil.getCurrentDateStr());
    }

    //日期选择对话框
    private void setDateTime(Context context,EditText editText) {
        // The picker always opens on today, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String month;
                        String day;
                        // monthOfYear is zero-based, so 1 is added. A month or day below 10 gets a
                        // leading zero, so month index 2 and day 7 give "-03-07".
                        if (monthOfYear + 1 < 10) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = String.valueOf(monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = String.valueOf(dayOfMonth);
                        }
                        String dateTime = year + "-" + month + "-" + day;

                        editText.setText(dateTime);
                    }
                }, c.get(Calendar.YEAR), // 传入年份
                c.get(Calendar.MONTH), // 传入月份
                c.get(Calendar.DAY_OF_MONTH) // 传入天数
        ).show();
    }

    //关闭对话框
    private void dismiss(){
        // Only a showing dialog is dismissed, and the instance is kept for the next show.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setCreditRecordDialogDismissListener(CreditRecordDialogDismissListener listener){
        mListener=listener;
    }

    public interface CreditRecordDialogDismissListener{
        void dismiss(PrepayCreditParam param);
    }

}
