/*
 * Lets the user pick a fail reason and a remark for one receive request, then returns it to the
 * caller. The ReceiveConfirmParam arrives as an Intent extra. The spinner writes failStatus on
 * each selection and the button writes remark, then the same object goes back with RESULT_OK for
 * RecvConfirmListActivity to submit. This screen sends no request itself and has no presenter.
 */
package com.prironor.main.modulereceivegoods.recvconfirm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveConfirmParam;

import java.util.Collections;

public class RecvGoodsFailActivity extends BaseActivity {

    private Spinner mFailTypeSpn;
    private Button mConfirmBtn;
    private EditText mRemark;
    private ReceiveConfirmParam mReceiveConfirmParam;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_goods_fail;
    }

    @Override
    protected void initView() {
        // This screen edits the caller's param in place, so the caller must always pass one under
        // this key.
        mReceiveConfirmParam = (ReceiveConfirmParam) getIntent().getSerializableExtra(ReceiveConfirmParam.class.getName());

        setToolbarTitle("接货失败");
        mFailTypeSpn = findViewById(R.id.recvgoods_fail_type_spn);
        mRemark = findViewById(R.id.recvgoods_fail_remark_edit);
        mConfirmBtn = findViewById(R.id.recvgoods_fail_btn);
        // The reverse, add, reverse steps put the placeholder first: [A, B] becomes [B, A], then
        // [B, A, placeholder], then [placeholder, A, B].
        DictionaryUtil.getDictionaryData("ReceiveFailStatus", dictionaryBeans -> {
            Collections.reverse(dictionaryBeans);
            dictionaryBeans.add(new DictionaryBean("", "请选择"));
            Collections.reverse(dictionaryBeans);
            SpinnerUtil.initObjectSpinnerAdapter(mFailTypeSpn, dictionaryBeans, this);
        });
    }

    @Override
    protected void initEvent() {

        mFailTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                DictionaryBean selectedItem = (DictionaryBean) adapterView.getItemAtPosition(position);
                if (selectedItem != null) {
                    // Choosing the placeholder again overwrites failStatus with the placeholder's
                    // code.
                    mReceiveConfirmParam.setFailStatus(selectedItem.getDictionaryCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The remark is read only on confirm, so text typed after a back press is dropped.
        mConfirmBtn.setOnClickListener(view -> {
            mReceiveConfirmParam.setRemark(mRemark.getText().toString());
            Intent intent = new Intent();
            intent.putExtra(ReceiveConfirmParam.class.getName(), mReceiveConfirmParam);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
