/*
 * Shows one reported ownerless-goods record and, from the extras value "flag" and a status string,
 * sets the state label, shows or hides the claim-row list and decides what the bottom button does.
 * With flag "1" the record status decides; with flag "2" the claim-row status decides. The button
 * opens the audit screen or the claim-apply screen and passes on the same bean under its
 * class-name key. The presenter is asked only for the claim rows, which return through
 * showReportUserList into mAdapter. Goods name, counts, weight, volume, report time, reason and
 * photos are shown the same way in every state.
 */
package com.prironor.main.modulenomastergoods.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.adapter.NoMasterGoodsPicAdapter;
import com.prironor.main.modulenomastergoods.adapter.NoMasterReportUserAdapter;
import com.prironor.main.modulenomastergoods.contract.NoMasterAudtingContract;
import com.prironor.main.modulenomastergoods.entity.NoMasterAdutingBean;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterAudtingParam;
import com.prironor.main.modulenomastergoods.presenter.NoMasterAudtingPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @描述 无主货物详情界面
 */
public class NoMasterDetailsActivity extends BaseActivity<NoMasterAudtingPresenter> implements NoMasterAudtingContract.View {

    private TextView mOrderNoTv;//订单号
    private TextView mOrderStatusTv;//订单状态
    private TextView mGoodsNameTv;//货物名称
    private TextView mGoodsNumTv;//件数
    private TextView mGoodsKgsTv;//体积重量
    private TextView mGoodsDateTv;//上报时间
    private TextView mGoodsReasonTv;//上报原因
    private RecyclerView mGoodsPicRecy;//上报照片容器
    private RecyclerView mReportUserRecy;//申请人/领取人列表容器
    private TextView mReportUserTv;//申请人/领取人
    private RelativeLayout mDetailsRel;
    private LinearLayout mDetailsLin;//领取人布局容器
    private Button mDetailsBtn;//审批/申请认领按钮
    private NoMasterReportUserAdapter mAdapter;
    private NoMasterGoodsBean mNoMasterGoodsBean;//无主货物实体类
    /**
     * Extras value "flag". "1" and "2" choose which status string drives the label and the button.
     * Any other value leaves the layout defaults in place and gives the button no action.
     */
    private String mFlag;

    @Override
    protected void initPresenter() {
        mPresenter = new NoMasterAudtingPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.nomaster_activity_no_master_detatils;
    }

    @Override
    protected void initView() {
        mNoMasterGoodsBean = (NoMasterGoodsBean) getIntent().getExtras().getSerializable(NoMasterGoodsBean.class.getName());
        mFlag = getIntent().getExtras().getString("flag");
        mToolbarTitle.setText("无主货详情");
        // Requested before the views are bound. The rows come back through showReportUserList into
        // mAdapter, which is assigned at the end of this method.
        mPresenter.getReportUserList();
        mOrderNoTv = findViewById(R.id.nomaster_layout_orderNo_tv);
        mOrderStatusTv = findViewById(R.id.nomaster_layout_orderStatus_tv);
        mGoodsNameTv = findViewById(R.id.nomaster_layout_goodsName_tv);
        mGoodsNumTv = findViewById(R.id.nomaster_layout_num_tv);
        mGoodsKgsTv = findViewById(R.id.nomaster_layout_cbmAndKgs_tv);
        mGoodsDateTv = findViewById(R.id.nomaster_layout_reportDate_tv);
        mGoodsReasonTv = findViewById(R.id.nomaster_layout_reportReason_tv);
        mGoodsPicRecy = findViewById(R.id.nomaster_layout_pic_recy);
        mReportUserRecy = findViewById(R.id.nomaster_no_master_details_recy);
        mReportUserTv = findViewById(R.id.nomaster_no_master_details_tv);
        mDetailsRel = findViewById(R.id.nomaster_no_master_details_rel);
        mDetailsLin = findViewById(R.id.nomaster_no_master_details_lay);
        mDetailsBtn = findViewById(R.id.nomaster_no_master_details_btn);

        mOrderNoTv.setText(mNoMasterGoodsBean.getUnownerNo());
        //flag 1 按无主货状态显示，flag 2 按认领明细状态显示
        if ("1".equals(mFlag)) {
            // Status 18602 is labelled 领取中, the button leads to approval, and the list is titled
            // 申请人.
            if ("18602".equals(mNoMasterGoodsBean.getUnownerStatus())){
                mOrderStatusTv.setText("领取中");
                mDetailsBtn.setText("审批认领");
                mReportUserTv.setText("申请人");
            }else if ("18601".equals(mNoMasterGoodsBean.getUnownerStatus())){
                mOrderStatusTv.setText("已上报");
                mReportUserRecy.setVisibility(View.GONE);
                mDetailsBtn.setText("申请认领");
                mDetailsLin.setVisibility(View.GONE);
            }else if ("18603".equals(mNoMasterGoodsBean.getUnownerStatus())){
                mOrderStatusTv.setText("已领取");
                mDetailsBtn.setVisibility(View.GONE);
                mReportUserTv.setText("领取人");
            }
        } else if ("2".equals(mFlag)) {
            // Claim-row statuses follow the same pattern: 18801 and 18803 keep the button
            // (approval and a new application), while 18802 and 18804 hide it.
            if ("18801".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                mOrderStatusTv.setText("领取中");
                mDetailsBtn.setText("审批认领");
                mReportUserTv.setText("申请人");
            }else if ("18802".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                mOrderStatusTv.setText("已确认");
                mDetailsBtn.setVisibility(View.GONE);
                mReportUserTv.setText("领取人");
            }else if ("18803".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                mOrderStatusTv.setText("已撤销");
                mReportUserRecy.setVisibility(View.GONE);
                mDetailsBtn.setText("申请认领");
                mDetailsLin.setVisibility(View.GONE);
            }else if ("18804".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                mOrderStatusTv.setText("已驳回");
                mDetailsBtn.setVisibility(View.GONE);
                mReportUserTv.setText("领取人");
            }
        }
        mGoodsNameTv.setText(mNoMasterGoodsBean.getItemDesc());
        mGoodsNumTv.setText(mNoMasterGoodsBean.getItemQty() + mNoMasterGoodsBean.getItemPkgValue());
        mGoodsKgsTv.setText(mNoMasterGoodsBean.getItemKgs() + "Kg           " + mNoMasterGoodsBean.getItemCbm() + "m³");
        mGoodsDateTv.setText(DateUtil.formatUnixToString(String.valueOf(mNoMasterGoodsBean.getReportTime())));
        mGoodsReasonTv.setText(mNoMasterGoodsBean.getReportDesc());
        mGoodsPicRecy.setLayoutManager(new GridLayoutManager(this, 4));
        NoMasterGoodsPicAdapter adapter = new NoMasterGoodsPicAdapter(mGoodsPicRecy);
        // URLs are comma separated, one cell per photo in the four-column grid; for example,
        // "a.jpg,b.jpg" gives two cells.
        String[] picArray = mNoMasterGoodsBean.getReportImgUrl().split(",");
        List<String> picList = new ArrayList<>();
        Collections.addAll(picList, picArray);
        adapter.setData(picList);
        mGoodsPicRecy.setAdapter(adapter);

        mReportUserRecy.addItemDecoration(new MyDividerDecoration(getContext(), 1, 0));
        mReportUserRecy.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The second argument is 2 here and 1 on the audit screen. No checkbox listener is
        // registered on this screen.
        mAdapter = new NoMasterReportUserAdapter(mReportUserRecy, 2);
        mReportUserRecy.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // Mirrors the initView branches: the status strings that left the button visible decide
        // which screen opens. Both target screens read the bean back from the extras under its
        // class-name key.
        mDetailsBtn.setOnClickListener(v -> {
            if ("1".equals(mFlag)) {
                if ("18602".equals(mNoMasterGoodsBean.getUnownerStatus())){
                    Intent mIntent = new Intent(this, NoMasterAudtingActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(NoMasterGoodsBean.class.getName(), mNoMasterGoodsBean);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }else if ("18601".equals(mNoMasterGoodsBean.getUnownerStatus())){
                    Intent mIntent = new Intent(this, NoMasterClaimApplyActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(NoMasterGoodsBean.class.getName(), mNoMasterGoodsBean);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }else if ("18603".equals(mNoMasterGoodsBean.getUnownerStatus())){
                    //已领取，无操作
                }
            } else if ("2".equals(mFlag)) {
                if ("18801".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                    Intent mIntent = new Intent(this, NoMasterAudtingActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(NoMasterGoodsBean.class.getName(), mNoMasterGoodsBean);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }else if ("18802".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                    mOrderStatusTv.setText("已确认");
                    mDetailsBtn.setVisibility(View.GONE);
                }else if ("18803".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                    // Status 18803, labelled 已撤销, opens the apply screen just as record status
                    // 18601 does.
                    Intent mIntent = new Intent(this, NoMasterClaimApplyActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(NoMasterGoodsBean.class.getName(), mNoMasterGoodsBean);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }else if ("18804".equals(mNoMasterGoodsBean.getUnownerDtlStatus())){
                    //已驳回，无操作
                }
            }
        });
    }

    @Override
    public String getUnownerId() {
        // Contract accessor for the goods id. mNoMasterGoodsBean is assigned in initView before
        // getReportUserList is called.
        return mNoMasterGoodsBean.getUnownerId();
    }

    @Override
    public void showReportUserList(List<NoMasterAdutingBean.OrderUnownerDtlListBean> list) {
        // Replaces the adapter data with the loaded rows. When the list is hidden for a state, the
        // rows are still set but not seen.
        mAdapter.setData(list);
    }

    @Override
    public NoMasterAudtingParam getNoMasterAudtingParam() {
        // This screen asks the presenter only for the row list, so it builds no audit parameters
        // and returns null.
        return null;
    }
}
