/*
 * Lists the packages of one waybill on a voyage and unloads the ones the user picks, then returns
 * the updated voyage item. The item from the intent supplies the voyage id and order number for
 * the presenter's detail request; showLoadOrderDetails fills the adapter, enables the unload
 * button and counts the packages loaded on this voyage. Packages are picked by their own checkbox,
 * by select-all, by typing three trailing characters, or by a start/end range applied when unload
 * is pressed. The unload click sends the picked package numbers to the presenter, and on success
 * unLoadSuccess adjusts the item's quantities and finishes with RESULT_OK.
 */
package com.prironor.main.modulevoyageload.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.UnLoadOrderBarNoListAdapter;
import com.prironor.main.modulevoyageload.contract.UnLoadOrderBarNoContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.presenter.UnLoadOrderBarNoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 子单卸车查询界面
 */
public class UnLoadOrderBarNoActivity extends BaseActivity<UnLoadOrderBarNoPresenter> implements UnLoadOrderBarNoContract.View {

    private EditText mSearchEt;//输入后三位搜索
    private EditText mStartEt;//开始件数
    private EditText mEndEt;//结束件数
    private CheckBox mSelectAllCbx;//全选按钮
    private UnLoadOrderBarNoListAdapter mAdapter;
    private TextView mLoadQtyTv;//已配载数量
    private TextView mResultTv;//结果数量
    private Button mUbLoadBt;//卸车
    /**
     * Voyage item from the intent; it supplies the voyage id for every "loaded on this voyage"
     * check and is returned with changed quantities after unloading.
     */
    private VoyageLoadingItemBean bean;//班次数据
    /**
     * Set when unload is pressed and read in unLoadSuccess to shift quantities.
     */
    private int unLoadCount = 0;//卸车数量
    /**
     * Count of packages with isLoaded 1 on this voyage, summed in showLoadOrderDetails and used as
     * the denominator of the result label.
     */
    private int loadCount = 0;//配载数量
    /**
     * Set when unload is pressed, true if the last package in the list is among those sent.
     */
    private boolean unLoadLastOne = false;//是否卸车最后一件


    @Override
    protected void initPresenter() {
        mPresenter = new UnLoadOrderBarNoPresenter(this);
        bean = (VoyageLoadingItemBean) getIntent().getExtras().getSerializable(VoyageLoadingItemBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_un_load_activity_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单卸载");
        mSearchEt = findViewById(R.id.order_bar_unload_search_et);
        mStartEt = findViewById(R.id.order_bar_unload_search_start_et);
        mEndEt = findViewById(R.id.order_bar_unload_search_end_et);
        mSelectAllCbx = findViewById(R.id.order_bar_unload_select_cbx);
        mLoadQtyTv = findViewById(R.id.order_bar_unload_load_qty_tv);
        mResultTv = findViewById(R.id.order_bar_unload_select_qty);
        mUbLoadBt = findViewById(R.id.order_bar_unload_btn);

        // Stays disabled until showLoadOrderDetails receives a non-empty list.
        mUbLoadBt.setEnabled(false);

        RecyclerView mRecyclerView = findViewById(R.id.order_bar_unload_orderBarNo_rcv);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 5,
                getResources().getColor(R.color.base_bg_color_gray)));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配器
        mAdapter = new UnLoadOrderBarNoListAdapter(mRecyclerView,bean.getVoyageId());
        mRecyclerView.setAdapter(mAdapter);
        //获取子单数据
        mPresenter.getLoadOrderDetails(bean.getVoyageId(), bean.getOrderNo());
        //已配载显示
        mLoadQtyTv.setText("已配载" + bean.getSelectQty() + "件");

    }

    @Override
    protected void initEvent() {
        // 全选监听
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                // Ticking selects only packages with isLoaded 1 whose voyage id matches this
                // voyage and leaves the rest as they were; unticking clears every package.
                if (isChecked) {
                    final LoadOrderBarNoBean item = mAdapter.getItem(i);
                    //判断是否是本次加载的班次才去选择
                    if (1 == item.getIsLoaded() && CommonUtil.judgmentTxtValue(bean.getVoyageId()).equals(item.getVoyageId())) {
                        item.setSelect(isChecked);
                    }
                } else {
                    mAdapter.getItem(i).setSelect(isChecked);
                }
            }
            //设置选择数量
            setSelectResult();
            // 刷新
            mAdapter.notifyDataSetChanged();

        });

        mAdapter.setOnItemChildCheckedChangeListener((adapter, compoundButton, position, checked) -> {
            if (compoundButton.getId() == R.id.item_un_load_order_bar_select_cbx) {
                // A single checkbox stores its state without the voyage check, and the row is not
                // refreshed here.
                mAdapter.getData().get(position).setSelect(checked);
                //设置选择数量
                setSelectResult();
            }
        });


        // 监听输入后三码
        mSearchEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = mSearchEt.getText().toString().trim();
                // Searches only when the trimmed text is exactly three characters; e.g. "12" and
                // "1234" do nothing while "123" searches.
                if (input.length() == 3) {
                    selectOrderBarBySearch(input);
                }
            }
        });

        // 点击卸载按钮监听
        mUbLoadBt.setOnClickListener(view -> unLoadOrderBySelect());
    }


    /**
     * 显示订单包件列表
     *
     * @param list：订单包件列表
     */
    @Override
    public void showLoadOrderDetails(List<LoadOrderBarNoBean> list) {
        mAdapter.setData(list);
        if (list != null && list.size() > 0) {
            mUbLoadBt.setEnabled(true);
            for (LoadOrderBarNoBean bean : list) {
                // A package counts toward loadCount only if loaded and its voyage id equals this
                // voyage's id after CommonUtil.judgmentTxtValue; the label and result text are
                // updated at each match.
                if (bean.getIsLoaded() == 1 && CommonUtil.judgmentTxtValue(this.bean.getVoyageId()).equals(bean.getVoyageId())) {
                    loadCount++;
                    mLoadQtyTv.setText("已配载" + loadCount + "件");
                    //设置选择数量
                    setSelectResult();
                }

            }
        }
    }


    /**
     * 卸载成功，回传更新后的班次数据
     */
    @Override
    public void unLoadSuccess() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Unloaded packages go back to local stock and out of the selected quantity; e.g. local
        // 10, selected 4, 3 unloaded gives local 13 and selected 1.
        this.bean.setLocalQty(this.bean.getLocalQty()+unLoadCount);
        this.bean.setSelectQty(this.bean.getSelectQty()-unLoadCount);
        // When the last package in the list was unloaded and hdLoad is "1", the item's hdLoad is
        // set to "0".
        if(unLoadLastOne && "1".equals(this.bean.getHdLoad())){
            this.bean.setHdLoad("0");
        }
        bundle.putSerializable(VoyageLoadingItemBean.class.getName(), this.bean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 根据输入的子单号后三位选择子单
     *
     * @param str 输入的后三位
     */
    private void selectOrderBarBySearch(String str) {
        // Marks whether a matching package was found; only the first package in list order whose
        // number ends with the input is considered.
        boolean isLastOne = false;
        List<LoadOrderBarNoBean> data = mAdapter.getData();
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                LoadOrderBarNoBean bean = data.get(i);
                //输入的值如果是 运单数据的结尾
                if (bean.getOrderBarNo().endsWith(str)) {
                    // If that first match is not loaded on this voyage, the search stops with a
                    // toast even when a later package would also match.
                    if(1 != bean.getIsLoaded() || !CommonUtil.judgmentTxtValue(this.bean.getVoyageId()).equals(bean.getVoyageId())){
                        ToastUtil.showToast("该子单号不存在或未配载！");
                        return;
                    }
                    //选中找到的item并刷新
                    bean.setSelect(true);
                    mAdapter.notifyItemChanged(i);
                    isLastOne = true;
                    break;
                }
            }
            if (!isLastOne) {
                ToastUtil.showToast("该子单号不存在或未配载！");
                return;
            }
            setSelectResult();
        }
    }

    /**
     * 根据选择的数据去进行卸车
     */
    private void unLoadOrderBySelect() {
        //获取数据
        List<LoadOrderBarNoBean> data = mAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        //通过开始结束件数去选择
        if (!selectOrderBarByStartAndEnd()) {
            return;
        }

        //保存选择的订单的订单号
        List<String> list = new ArrayList<>();
        for (LoadOrderBarNoBean bean : data) {
            if (bean.isSelect()) {
                list.add(bean.getOrderBarNo());
            }
        }
        if (list.size() == 0) {
            ToastUtil.showToast("请选择要卸载的子单！");
            return;
        }
        // 卸载数量
        unLoadCount = list.size();
        //是否卸载最后一件
        unLoadLastOne = false;
        //判断选择的子单中是否包含最后一件
        if(list.contains(data.get(data.size()-1).getOrderBarNo())){
            unLoadLastOne = true;
        }
        //卸载
        mPresenter.unloadOrderFromVoyage(this.bean.getVoyageId(), CommonUtil.list2String(list));
    }

    /**
     * 按开始结束件数选择子单
     */
    private boolean selectOrderBarByStartAndEnd() {
        int startQty = Integer.parseInt(CommonUtil.judgmentCostValue(mStartEt.getText().toString().trim()));
        int endQty = Integer.parseInt(CommonUtil.judgmentCostValue(mEndEt.getText().toString().trim()));
        //开始数量和结束数量都未填写时不按件数选择
        if (startQty == 0 && endQty == 0) {
            return true;
        }
        // 输入框没有填写默认为第一件
        startQty = startQty == 0 ? 1 : startQty;

        //结束件数未填写默认为第一件
        endQty = endQty == 0 ? 1 : endQty;

        //起始件数不能超过结束件数
        if (startQty > endQty) {
            ToastUtil.showToast("开始件数不能大于结束件数");
            return false;
        }

        // e.g. end 5 with 4 packages is rejected here, so the loop index endQty - 1 stays inside
        // the list.
        if (endQty > mAdapter.getData().size()) {
            ToastUtil.showToast("结束件数不能大于运单总件数");
            return false;
        }

        List<LoadOrderBarNoBean> data = mAdapter.getData();
        // Ticks only packages in the range that are loaded on this voyage; the others keep their
        // current state.
        for (int i = startQty - 1; i < endQty; i++) {
            LoadOrderBarNoBean bean = data.get(i);
            //只选择本班次已配载的子单
            if(1 == bean.getIsLoaded() && CommonUtil.judgmentTxtValue(this.bean.getVoyageId()).equals(bean.getVoyageId())){
                bean.setSelect(true);
                mAdapter.notifyItemChanged(i);
            }

        }

        setSelectResult();
        return true;
    }


    /**
     * 设置结果选择数
     */
    private void setSelectResult() {
        // Label shows ticked over loaded-on-this-voyage, e.g. "已选 3/5"; with an empty list the
        // label is left unchanged.
        List<LoadOrderBarNoBean> data = mAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        int count = 0;
        for (LoadOrderBarNoBean bean : data) {
            if (bean.isSelect()) {
                count++;
            }
        }
        mResultTv.setText("已选 " + count + "/" + loadCount);
    }

}
