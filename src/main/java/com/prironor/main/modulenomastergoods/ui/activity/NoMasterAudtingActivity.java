/*
 * Shows one reported ownerless-goods record with its photos and its list of claim rows, and lets
 * the user pick one row to approve through the presenter. initView reads the goods bean from the
 * intent extras, fills the header views and asks the presenter for the rows. The rows come back
 * through showReportUserList into mAdapter. Checkbox callbacks keep mPosition and mUnownerDtlId in
 * step with the adapter's selection. getNoMasterAudtingParam packs that row id with the goods id
 * for the audit request.
 */
package com.prironor.main.modulenomastergoods.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;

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
import java.util.List;

/**
 * @描述 审批认领界面
 */
public class NoMasterAudtingActivity extends BaseActivity<NoMasterAudtingPresenter>
        implements NoMasterAudtingContract.View, BGAOnItemChildCheckedChangeListener {

    private TextView mOrderNoTv;//订单号
    private TextView mOrderStatusTv;//订单状态
    private TextView mGoodsNameTv;//货物名称
    private TextView mGoodsNumTv;//件数
    private TextView mGoodsKgsTv;//体积重量
    private TextView mGoodsDateTv;//上报时间
    private TextView mGoodsReasonTv;//上报原因
    private RecyclerView mGoodsPicRecy;//上报照片容器
    private RecyclerView mReportUserRecy;//上报人列表容器
    private Button mAudtingBtn;//审批按钮
    private NoMasterReportUserAdapter mAdapter;
    private NoMasterGoodsBean mNoMasterGoodsBean;//无主货物实体类
    /**
     * Detail id of the chosen claim row. It is null before any checkbox change and "" after a row
     * is unchecked, and it goes into the audit parameters as it stands.
     */
    private String mUnownerDtlId;
    /**
     * Row index of the last checkbox change. It starts at 0, so a first change on row 0 takes the
     * same-row branch.
     */
    private int mPosition;

    @Override
    protected void initPresenter() {
        mPresenter = new NoMasterAudtingPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.nomaster_activity_no_master_audting;
    }

    @Override
    protected void initView() {
        // The bean is read from the extras under its class name, which is the key the details
        // screen writes.
        mNoMasterGoodsBean = (NoMasterGoodsBean) getIntent().getExtras().getSerializable(NoMasterGoodsBean.class.getName());
        mToolbarTitle.setText("审批认领");
        // Requested before the views are bound. The result arrives through showReportUserList,
        // which relies on mAdapter being assigned at the end of this method.
        mPresenter.getReportUserList();
        mOrderNoTv = findViewById(R.id.nomaster_layout_orderNo_tv);
        mOrderStatusTv = findViewById(R.id.nomaster_layout_orderStatus_tv);
        mGoodsNameTv = findViewById(R.id.nomaster_layout_goodsName_tv);
        mGoodsNumTv = findViewById(R.id.nomaster_layout_num_tv);
        mGoodsKgsTv = findViewById(R.id.nomaster_layout_cbmAndKgs_tv);
        mGoodsDateTv = findViewById(R.id.nomaster_layout_reportDate_tv);
        mGoodsReasonTv = findViewById(R.id.nomaster_layout_reportReason_tv);
        mGoodsPicRecy = findViewById(R.id.nomaster_layout_pic_recy);
        mReportUserRecy = findViewById(R.id.nomaster_audting_recy);
        mAudtingBtn = findViewById(R.id.nomaster_audting_btn);

        mOrderNoTv.setText(mNoMasterGoodsBean.getUnownerNo());
        // The label is fixed, not read from the bean. The details screen opens this screen for the
        // two states it also labels 领取中.
        mOrderStatusTv.setText("领取中");
        mGoodsNameTv.setText(mNoMasterGoodsBean.getItemDesc());
        mGoodsNumTv.setText(mNoMasterGoodsBean.getItemQty() + mNoMasterGoodsBean.getItemPkgValue());
        mGoodsKgsTv.setText(mNoMasterGoodsBean.getItemKgs() + "Kg           " + mNoMasterGoodsBean.getItemCbm() + "m³");
        mGoodsDateTv.setText(DateUtil.formatUnixToString(String.valueOf(mNoMasterGoodsBean.getReportTime())));
        mGoodsReasonTv.setText(mNoMasterGoodsBean.getReportDesc());
        mGoodsPicRecy.setLayoutManager(new GridLayoutManager(this, 4));
        NoMasterGoodsPicAdapter adapter = new NoMasterGoodsPicAdapter(mGoodsPicRecy);
        // The substring over the full length keeps the whole URL string, and splitting on commas
        // gives one entry per photo. For example, "a.jpg,b.jpg" gives two cells in the four-column
        // grid.
        String[] picArray = mNoMasterGoodsBean.getReportImgUrl().substring(0, mNoMasterGoodsBean.getReportImgUrl().length()).split(",");
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < picArray.length; i++) {
            picList.add(picArray[i]);
        }
        adapter.setData(picList);
        mGoodsPicRecy.setAdapter(adapter);

        mReportUserRecy.addItemDecoration(new MyDividerDecoration(getContext(), 1, 0));
        mReportUserRecy.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The second argument is 1 here and 2 on the details screen.
        mAdapter = new NoMasterReportUserAdapter(mReportUserRecy, 1);
        mReportUserRecy.setAdapter(mAdapter);
        // Checkbox changes inside rows come back to onItemChildCheckedChanged below.
        mAdapter.setOnItemChildCheckedChangeListener(this);
    }

    @Override
    protected void initEvent() {
        // Pressing audit hands off to the presenter. The chosen row id travels through the
        // contract method getNoMasterAudtingParam.
        mAudtingBtn.setOnClickListener(view ->
                mPresenter.audtingReport()
        );
        mAdapter.setOnItemChildClickListener((parent, itemView, position) -> {
        });
    }

    @Override
    public String getUnownerId() {
        return mNoMasterGoodsBean.getUnownerId();
    }

    @Override
    public void showReportUserList(List<NoMasterAdutingBean.OrderUnownerDtlListBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public NoMasterAudtingParam getNoMasterAudtingParam() {
        NoMasterAudtingParam param = new NoMasterAudtingParam();
        param.setUnownerDtlId(mUnownerDtlId);
        param.setUnownerId(mNoMasterGoodsBean.getUnownerId());
        return param;
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked) {
        // Only the row checkbox is handled here. Example: row 0 is checked and its id is held,
        // then the user checks row 2. Because mPosition 0 differs and the held id is non-empty,
        // row 0 is toggled back. Row 2 is then toggled and its id stored, and mPosition becomes 2.
        if (childView.getId() == R.id.item_no_master_audting_cbx) {
            // Same row as the last change: toggle it, then store its id when checked or clear the
            // id when unchecked.
            if (mPosition == position) {
                if (isChecked) {
                    mAdapter.switchSelectedState(position);
                    mUnownerDtlId = mAdapter.getItem(position).getUnownerDtlId();
                } else {
                    mAdapter.switchSelectedState(position);
                    mUnownerDtlId = "";
                }
            } else {
                // Flip the previously touched row back, if it is still selected, before handling the new one.
                if (!TextUtils.isEmpty(mUnownerDtlId)) {
                    mAdapter.switchSelectedState(mPosition);
                }
                // Cleared even when no id was held, so the new row alone decides the final value.
                mUnownerDtlId = "";
                if (isChecked) {
                    mAdapter.switchSelectedState(position);
                    mUnownerDtlId = mAdapter.getItem(position).getUnownerDtlId();
                } else {
                    mAdapter.switchSelectedState(position);
                    mUnownerDtlId = "";
                }
            }
            // Recorded after both branches so the next change can tell whether it hits the same
            // row.
            mPosition = position;
            Log.e("TAG", isChecked + "-----" + mUnownerDtlId);
        }
    }
}
