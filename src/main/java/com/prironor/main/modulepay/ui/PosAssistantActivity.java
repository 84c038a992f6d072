/*
 * Screen with three image buttons that ask the presenter for the last print, a POS settlement and
 * a balance query. On devices whose model string equals "N5" it starts the AIDL service helper in
 * onStart and destroys it in onDestroy.
 */
package com.prironor.main.modulepay.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.contract.PosAssistantContract;
import com.prironor.main.modulepay.presenter.PosAssistantPresenter;
import com.prironor.main.modulepay.service.AidlService;

@Route(path = "/pay/PosAssistantActivity")
public class PosAssistantActivity extends BaseActivity<PosAssistantContract.Presenter> implements PosAssistantContract.View{
    @Override
    protected void initPresenter() {
        mPresenter = new PosAssistantPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pos_assistant;
    }

    @Override
    protected void initView() {
        setToolbarTitle("POS助手");
        // Each image button forwards to one presenter call with no arguments.
        findViewById(R.id.main_imageView8).setOnClickListener(view -> mPresenter.getLastPrint());
        findViewById(R.id.main_imageView7).setOnClickListener(view -> mPresenter.getPosSettle());
        findViewById(R.id.main_imageView6).setOnClickListener(view -> mPresenter.getQueryBalance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(MobileUtil.getMobileModel().equals("N5")) {
            AidlService.getInstance().startService(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The same model check as onStart keeps other devices from destroying a service they never
        // started, and teardown runs before super.onDestroy.
        if(MobileUtil.getMobileModel().equals("N5")) {
            AidlService.getInstance().destroyService(this);
        }
        super.onDestroy();
    }




    @Override
    protected void initEvent() {

    }
}
