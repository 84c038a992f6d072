/*
 * Shows a claimed unclaimed-goods record read-only and offers to revoke the claim. The item fields
 * come from a NoMasterGoodsBean passed in the intent. The claim details, such as order number, bar
 * number and reason, are requested from the presenter and delivered through showReportData, which
 * also stores the detail id. The revoke button calls cancleReport, and getUnownerDtlId returns
 * null until showReportData has run.
 */
package com.prironor.main.modulenomastergoods.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.adapter.NoMasterGoodsPicAdapter;
import com.prironor.main.modulenomastergoods.contract.NoMasterRevokeReportContract;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.NoMasterRevokeReportBean;
import com.prironor.main.modulenomastergoods.presenter.NoMasterRevokeReportPresenter;

import java.util.ArrayList;
import java.util.List;

public class NoMasterRevokeReportActivity extends BaseActivity<NoMasterRevokeReportPresenter> implements NoMasterRevokeReportContract.View {

    @Override
    protected void initPresenter() {
        mPresenter = new NoMasterRevokeReportPresenter(this);
    }

    private TextView mUnownerOrderNoTv;
    private TextView mOrderStatusTv;
    private TextView mGoodsNameTv;
    private TextView mGoodsNumTv;
    private TextView mGoodsKgsTv;
    private TextView mGoodsDateTv;
    private TextView mGoodsReasonTv;
    private RecyclerView mGoodsPicRecy;
    private TextView mOrderNoTv;
    private TextView mOrderBarNoTv;
    private TextView mReportReasonTv;
    private Button mRevokeReportBtn;
    private NoMasterGoodsBean mNoMasterGoodsBean;
    private String mUnownerDtlId;

    @Override
    protected int initLayout() {
        return R.layout.nomaster_activity_no_master_revoke_report;
    }

    @Override
    protected void initView() {
        // The extras must hold the bean under its class name; every field shown below is read from
        // it.
        mNoMasterGoodsBean = (NoMasterGoodsBean) getIntent().getExtras().getSerializable(NoMasterGoodsBean.class.getName());
        mToolbarTitle.setText("撤销认领");

        // The reply comes back through showReportData, which writes to views looked up below.
        mPresenter.getRevokeReportData();
        mUnownerOrderNoTv = findViewById(R.id.nomaster_layout_orderNo_tv);
        mOrderStatusTv = findViewById(R.id.nomaster_layout_orderStatus_tv);
        mGoodsNameTv = findViewById(R.id.nomaster_layout_goodsName_tv);
        mGoodsNumTv = findViewById(R.id.nomaster_layout_num_tv);
        mGoodsKgsTv = findViewById(R.id.nomaster_layout_cbmAndKgs_tv);
        mGoodsDateTv = findViewById(R.id.nomaster_layout_reportDate_tv);
        mGoodsReasonTv = findViewById(R.id.nomaster_layout_reportReason_tv);
        mGoodsPicRecy = findViewById(R.id.nomaster_layout_pic_recy);
        mOrderNoTv = findViewById(R.id.nomaster_revoke_report_orderNo_TV);
        mOrderBarNoTv = findViewById(R.id.nomaster_revoke_report_orderBarNo_Tv);
        mReportReasonTv = findViewById(R.id.nomaster_revoke_report_reason_Tv);
        mRevokeReportBtn = findViewById(R.id.nomaster_revoke_report_btn);

        mUnownerOrderNoTv.setText(mNoMasterGoodsBean.getUnownerNo());
        // The status is fixed text, because this screen only opens for records that are being
        // claimed.
        mOrderStatusTv.setText("认领中");
        mGoodsNameTv.setText(mNoMasterGoodsBean.getItemDesc());
        // The quantity and the pack name are joined with no separator, for example 3 and a pack
        // name show as one string.
        mGoodsNumTv.setText(mNoMasterGoodsBean.getItemQty() + mNoMasterGoodsBean.getItemPkgValue());
        // Weight and volume share a single line, separated by spaces and given fixed unit
        // suffixes.
        mGoodsKgsTv.setText(mNoMasterGoodsBean.getItemKgs() + "Kg           " + mNoMasterGoodsBean.getItemCbm() + "m³");
        // The report time is turned into a string and passed to DateUtil as a Unix time for
        // display.
        mGoodsDateTv.setText(DateUtil.formatUnixToString(String.valueOf(mNoMasterGoodsBean.getReportTime())));
        mGoodsReasonTv.setText(mNoMasterGoodsBean.getReportDesc());

        // Four columns, the same count as the photo cap on the report form.
        mGoodsPicRecy.setLayoutManager(new GridLayoutManager(this, 4));
        NoMasterGoodsPicAdapter goodsPicAdapter = new NoMasterGoodsPicAdapter(mGoodsPicRecy);
        // Unlike the edit form, empty pieces are kept here, so "a,,b" gives three entries, one of
        // them empty.
        String photoIds = mNoMasterGoodsBean.getReportImgUrl().substring(0, mNoMasterGoodsBean.getReportImgUrl().length());
        String[] split = photoIds.split(",");
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            strings.add(split[i]);
        }
        goodsPicAdapter.setData(strings);
        mGoodsPicRecy.setAdapter(goodsPicAdapter);
    }

    @Override
    protected void initEvent() {

        mRevokeReportBtn.setOnClickListener(v -> {
            mPresenter.cancleReport();
        });
    }

    @Override
    public String getUnownerId() {
        return mNoMasterGoodsBean.getUnownerId();
    }

    @Override
    public void showReportData(NoMasterRevokeReportBean.OrderUnownerDtlBean bean) {
        mOrderNoTv.setText(bean.getOrderNo());
        mOrderBarNoTv.setText(bean.getOrderBarNo());
        mReportReasonTv.setText(bean.getApplyReason());
        // Kept so that revoking can refer to this claim detail.
        mUnownerDtlId = bean.getUnownerDtlId();
    }

    @Override
    public String getUnownerDtlId() {
        // This returns null if the revoke button is pressed before the claim details have arrived.
        return mUnownerDtlId;
    }
}
