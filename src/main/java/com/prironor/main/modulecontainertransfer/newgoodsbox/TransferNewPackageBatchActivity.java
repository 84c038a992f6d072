/*
 * Screen for creating a new container batch. At start it loads all package records into the
 * package-number dropdown. As the user types the arrival department, it offers department-name
 * suggestions. On confirm it sends the typed package number and department to the presenter. The
 * presenter answers through showAllPackageInfo and showArrivalDepart, and each of these replaces
 * the adapter of one field.
 */
package com.prironor.main.modulecontainertransfer.newgoodsbox;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;

import java.util.List;

/**
 * 作 用：新建货箱批次
 */
public class TransferNewPackageBatchActivity extends BaseActivity<TransferNewPackageBatchPresenter> implements TransferNewPackageBatchContract.View {

    private AppCompatAutoCompleteTextView mDiscDeptNameAutv, mPackageNumEt;
    private Button mConfirmBtn;

    /**
     * Both start as empty strings, not null. mPackageNum is set only when an item is picked from
     * the package dropdown.
     */
    private String mArrivalDepart = "", mPackageNum = "";

    @Override
    protected void initPresenter() {
        mPresenter = new TransferNewPackageBatchPresenter(this);
        // Fetches every package record once, so the package-number field can offer them as
        // suggestions.
        mPresenter.inquiryAllPackageInfo();
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_new_package_batch;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新建货箱批次");
        mDiscDeptNameAutv = findViewById(R.id.transfer_arrival_depart_autv);
        mPackageNumEt = findViewById(R.id.transfer_package_num_edit);
        mConfirmBtn = findViewById(R.id.transfer_confirm_createBatch_btn);
    }

    @Override
    protected void initEvent() {
        mDiscDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-queries departments with the full current text. The presenter
                // ignores empty text, so clearing the field leaves the previous suggestions in
                // place.
                mPresenter.selectDepartment(mDiscDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPackageNumEt.setOnItemClickListener((parent, view, position, id) -> {
            PackageInfoBean packageInfo = (PackageInfoBean) parent.getItemAtPosition(position);
            // An ArrayAdapter shows and inserts each bean by its toString(), so the picked bean's
            // package number is written over the field text explicitly.
            mPackageNumEt.setText(packageInfo.getPackageNumber());
            mPackageNum = packageInfo.getPackageNumber();
        });

        // Reads the field text, so a typed number works as well as a picked one. The arrival batch
        // code is always passed as null from this screen.
        mConfirmBtn.setOnClickListener(v -> mPresenter.addNewPackageBatch(
                mPackageNumEt.getText().toString(),
                null,
                mDiscDeptNameAutv.getText().toString()
        ));
    }

    @Override
    public void showArrivalDepart(List<String> departmentList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                departmentList
        );
        mDiscDeptNameAutv.setAdapter(adapter);
        // A threshold of 1 lets suggestions appear after a single character, matching the
        // per-keystroke query.
        mDiscDeptNameAutv.setThreshold(1);
    }

    @Override
    public void showAllPackageInfo(List<PackageInfoBean> packageInfoBeanList) {
        // The beans are displayed and filtered by their toString(), so that decides what the user
        // sees and matches against.
        ArrayAdapter<PackageInfoBean> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                packageInfoBeanList
        );
        mPackageNumEt.setAdapter(adapter);
    }
}
