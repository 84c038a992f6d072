/*
 * Lists receive-detail rows for the logged-in user and lets each row be marked finished or failed.
 * A finish click builds a ReceiveConfirmParam and asks the presenter to submit it right away. A
 * fail click instead sends the param to RecvGoodsFailActivity; when that screen returns RESULT_OK,
 * the copy it returns replaces the current param and is submitted. The presenter reads the param
 * back through getReceiveConfirmParam, so mReceiveConfirmParam must hold the current row's request
 * before receivrSuccess is called.
 */
package com.prironor.main.modulereceivegoods.recvconfirm;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.adapter.RecvTaskDetailAdapter;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveConfirmParam;

import java.util.List;

@Route(path = "/recv/RecvConfirmListActivity")
public class RecvConfirmListActivity extends BaseActivity<RecvConfirmPresenter> implements RecvConfirmContract.View {

    private RecyclerView mRecyclerView;
    private RecvTaskDetailAdapter mAdapter;
    /**
     * A fresh instance is built on each click. Each click sets the order id, completedStatus
     * and receiveId.
     */
    ReceiveConfirmParam mReceiveConfirmParam;


    /**
     * Request code for the fail screen, matched again in onActivityResult so that only its result
     * triggers a submit.
     */
    public final static int FAIL_RECEIVE = 404;
    @Override
    protected void initPresenter() {
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        // The first instance exists before any click, so getReceiveConfirmParam has an object to
        // set module on.
        mReceiveConfirmParam = new ReceiveConfirmParam();
        mPresenter = new RecvConfirmPresenter(this);
        mPresenter.selectReceiveHdrByDeliveryId(user.getEmpId());

    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_goods_confirm_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("接货确认");
        mRecyclerView = findViewById(R.id.recv_confirm_recycler);
        mAdapter = new RecvTaskDetailAdapter(mRecyclerView);
        mAdapter.setShowBottom(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initEvent() {

        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // A new instance per click keeps a previous row's failStatus or remark out of this
                // request.
                mReceiveConfirmParam = new ReceiveConfirmParam();
                mReceiveConfirmParam.setPreOrderIds(mAdapter.getData().get(position).getOrderId());
                if (view.getId() == R.id.item_recv_confirm_list_fail_btn) {//接货失败
                    mReceiveConfirmParam.setCompletedStatus("29605");
                    mReceiveConfirmParam.setReceiveId(mAdapter.getData().get(position).getReceiveId());
                    Intent intent = new Intent();
                    intent.setClass(RecvConfirmListActivity.this, RecvGoodsFailActivity.class);
                    // The class name is the extra key, and RecvGoodsFailActivity reads and writes
                    // back under the same key; both sides must change together.
                    intent.putExtra(ReceiveConfirmParam.class.getName(), mReceiveConfirmParam);
                    startActivityForResult(intent, FAIL_RECEIVE);
                } else if (view.getId() == R.id.item_recv_confirm_list_finish_btn) {//接货完成
                    mReceiveConfirmParam.setCompletedStatus("29604");
                    mReceiveConfirmParam.setReceiveId(mAdapter.getData().get(position).getReceiveId());
                    // No argument is passed; the presenter fetches the param just built through
                    // getReceiveConfirmParam.
                    mPresenter.receivrSuccess();
                }
            }
        });


    }

    @Override
    public ReceiveConfirmParam getReceiveConfirmParam() {
        // Module is set on whatever instance is current, including the one returned from the fail
        // screen.
        mReceiveConfirmParam.setModule("receiveHdr");
        return mReceiveConfirmParam;
    }

    @Override
    public void setReceiveHdrData(List<RecvTaskDetailBean.ReceiveDtlsBean> list) {
        mAdapter.setData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the fail screen with back yields no RESULT_OK, so nothing is submitted and the
        // row stays listed.
        if (requestCode == FAIL_RECEIVE && resultCode == Activity.RESULT_OK && data != null) {
            // The returned object is a separate copy that carries failStatus and remark in
            // addition, and it replaces the one built on click.
            mReceiveConfirmParam = (ReceiveConfirmParam) data.getSerializableExtra(ReceiveConfirmParam.class.getName());
            mPresenter.receivrSuccess();
        }
    }
}
