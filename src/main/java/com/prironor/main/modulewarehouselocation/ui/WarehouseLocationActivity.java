/*
 * Screen, reached through the router path below, where an operator finds an order by typing or
 * scanning its number, sees its charges, goods and consignee, and saves a location for it. A
 * lookup fills the fields and remembers the order id. A save sends that id with the location text,
 * then clears everything. A scan broadcast clears the screen, copies the scanned number in and
 * starts a lookup. Scanning is on only between onResume and onPause.
 */
package com.prironor.main.modulewarehouselocation.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulewarehouselocation.R;
import com.prironor.main.modulewarehouselocation.contract.WarehouseLocationContract;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;
import com.prironor.main.modulewarehouselocation.presenter.WarehouseLocationPresenter;

@Route(path = "/warehouseLocation/WarehouseLocationActivity")
public class WarehouseLocationActivity extends BaseActivity<WarehouseLocationPresenter> implements WarehouseLocationContract.View {

    private EditText mOrderNoEdt;
    private ImageView mSearchIv;
    private TextView mAmountFreightTv,mAmountCodTv,
    mItemDescTv,mWeightTv,mVolumeTv,mShipperTv,mRemarkEdt;
    private Button mCallPhoneBtn,mSettingBtn;
    /**
     * Set only by setOrderContent and reset to null by clearContent; a save is sent only while it
     * holds a value.
     */
    private String  mOrderId;
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        // This one scanner instance is shared with the presenter and read by the scan receiver for
        // its result.
        mScanManager = new ScanManager();
        mPresenter = new WarehouseLocationPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.warehouse_location_activity;
    }

    @Override
    protected void initView() {
        setToolbarTitle("设置库位");
        mOrderNoEdt = findViewById(R.id.warehouse_location_order_no_edt);
        mSearchIv = findViewById(R.id.warehouse_location_search_iv);
        mAmountFreightTv = findViewById(R.id.warehouse_location_amount_freigth_tv);
        mAmountCodTv = findViewById(R.id.warehouse_location_amount_cod_tv);
        mItemDescTv = findViewById(R.id.warehouse_location_item_desc_tv);
        mWeightTv = findViewById(R.id.warehouse_location_weight_tv);
        mVolumeTv = findViewById(R.id.warehouse_location_volume_tv);
        mShipperTv = findViewById(R.id.warehouse_location_shipper_tv);
        mRemarkEdt = findViewById(R.id.warehouse_location_remark_edt);
        mCallPhoneBtn = findViewById(R.id.warehouse_location_call_phone_btn);
        mSettingBtn = findViewById(R.id.warehouse_location_setting_btn);

    }

    @Override
    protected void initEvent() {
        // Opens the dialer with the button's own text, which setOrderContent sets to the
        // consignee's mobile number; ACTION_DIAL only prefills the number and places no call.
        mCallPhoneBtn.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCallPhoneBtn.getText().toString()))));
        mSettingBtn.setOnClickListener(view->mPresenter.editOrderHdr4LocNo());
        mSearchIv.setOnClickListener(view -> mPresenter.selectOrderHdr());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning stays active only while the screen is in the foreground, and onPause turns it
        // off.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public String getOrderNo() {
        return mOrderNoEdt.getText().toString();
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }


    @Override
    public void setOrderContent(OrderBean bean) {
        mCallPhoneBtn.setEnabled(true);
        mAmountCodTv.setText(bean.getAmountCod());
        mAmountFreightTv.setText(bean.getTotalAmountTf());
        mShipperTv.setText(bean.getConsignee());
        mItemDescTv.setText(bean.getItemDesc());
        mWeightTv.setText(bean.getItemKgs());
        mVolumeTv.setText(bean.getItemCbm());
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is first sized to
        // its minimum dimensions.
        Drawable drawable = getResources().getDrawable(R.mipmap.call_phone);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        mCallPhoneBtn.setCompoundDrawables(drawable,null,null,null);
        mCallPhoneBtn.setText("  "+bean.getConsigneeMobile());
        // Kept for editOrderHdr4LocNo, so a later save targets this order even if the number field
        // is edited afterwards.
        mOrderId = bean.getOrderId();
    }

    @Override
    public void clearContent() {
        // Resets every field the lookup filled, plus the typed number and the location text, and
        // nulls the order id so a save does nothing until the next lookup.
        mOrderNoEdt.setText("");
        mAmountCodTv.setText("");
        mAmountFreightTv.setText("");
        mShipperTv.setText("");
        mItemDescTv.setText("");
        mWeightTv.setText("");
        mVolumeTv.setText("");
        mCallPhoneBtn.setText("");
        mRemarkEdt.setText("");
        mOrderId = null;
        mCallPhoneBtn.setEnabled(false);
    }

    @Override
    public String getRemark() {
        return mRemarkEdt.getText().toString();
    }

    @Override
    public void showSuccess() {
        ToastUtil.showToast("库位设置成功");
    }

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing first removes the previous order's id before the lookup for the scanned
            // number starts.
            clearContent();
            mOrderNoEdt.setText(mScanManager.getScanResult());
            mPresenter.selectOrderHdr();

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the presenter first, and the activity's default handling runs only when
        // it reports them unhandled.
        boolean isDown = mPresenter.onKeyDown(keyCode,event);
        if(isDown){
            return isDown;
        }
        return super.onKeyDown(keyCode, event);
    }
}
