/*
 * Shows one claim's order number and status in a header, with three tabbed fragments below it:
 * deal record, fix duty and pay. initView reads the launching intent's extras. A
 * MenuPressionStatus string in them picks the tab that opens first, and a serialized
 * ClaimOrderBean fills the header. The same extras bundle is handed to all three fragments as
 * their arguments, so each can read the claim from it.
 */
package com.prironor.tms.main.moduleclaim.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.bean.TabEntity;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimDealRecordFragment;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimFixDutyFragment;
import com.prironor.tms.main.moduleclaim.ui.fragment.ClaimPayFragment;

import java.util.ArrayList;

public class ClaimAcceptActivity extends BaseActivity<BasePresenter<IBaseView>> {


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.claim_activity_claim_accept;
    }

    @Override
    protected void initView() {
        setToolbarTitle("理赔处理");
        CommonTabLayout tabLayout = findViewById(R.id.cliamAccept_tabLayout);
        TextView orderNoTv = findViewById(R.id.cliamAccept_orderNo_tv);
        TextView claimStatusTv = findViewById((R.id.cliamAccept_claimStatus_tv));
        // status stays null when the intent carries no extras, and a null status later opens the
        // first tab.
        String status = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            status =  bundle.getString(MenuPressionStatus.class.getName());
            ClaimOrderBean claimOrderBean = (ClaimOrderBean) bundle.getSerializable(ClaimOrderBean.class.getName());
            // Without a ClaimOrderBean, both header texts are set to null, which shows them empty.
            orderNoTv.setText(claimOrderBean != null ? claimOrderBean.getOrderNo() : null);
            claimStatusTv.setText(claimOrderBean != null ? claimOrderBean.getClaimStatusValue() : null);
        }
        // setTabData pairs titles with fragments by index, so the resource array's order must
        // match the fragment order below: record, duty, pay.
        String[] titleString = getResources().getStringArray(R.array.claim_accept_title);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titleString) {
            tabEntities.add(new TabEntity(title));
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        ClaimDealRecordFragment dealRecordFragment = new ClaimDealRecordFragment();
        ClaimFixDutyFragment fixDutyFragment = new ClaimFixDutyFragment();
        ClaimPayFragment claimPayFragment = new ClaimPayFragment();
        // If the intent had no extras, bundle is null and the fragments get no arguments.
        fixDutyFragment.setArguments(bundle);
        dealRecordFragment.setArguments(bundle);
        claimPayFragment.setArguments(bundle);
        fragments.add(dealRecordFragment);
        fragments.add(fixDutyFragment);
        fragments.add(claimPayFragment);
        // The fragments are hosted in the frame layout container, and switching tabs swaps which
        // one is shown.
        tabLayout.setTabData(tabEntities, this, R.id.cliamAccept_frameLayout, fragments);
        // Each status maps to a tab index. For example, CLAIM_DUTY opens index 1, the fix duty
        // tab. CLAIM_PAY and CLAIM_FINISH both open the pay tab. Any other non-null status leaves
        // the selection at whatever setTabData chose.
        if(status != null){
            if(status.equals(MenuPressionStatus.CLAIM_DEAL_RECORD.toString())){
                tabLayout.setCurrentTab(0);
            }else if(status.equals(MenuPressionStatus.CLAIM_DUTY.toString())){
                tabLayout.setCurrentTab(1);
            }else if(status.equals(MenuPressionStatus.CLAIM_PAY.toString())){
                tabLayout.setCurrentTab(2);
            }else if(status.equals(MenuPressionStatus.CLAIM_FINISH.toString())){
                tabLayout.setCurrentTab(2);
            }
        }else{
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    protected void initEvent() {

    }
}
