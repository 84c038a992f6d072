/*
 * Shows the orders handed in by the previous screen as a list for signing, totals their prepaid
 * amounts, and lets each row open TransferSettleExceptionSignActivity either for exception signing
 * or for a waybill photo. Each result that screen sends back is kept in mReturnedSignParams. An
 * exception-signing result also replaces that order's bean in the list. The sign button calls the
 * presenter's signGroup. getListSignOrderParams, the contract method that supplies the params,
 * builds one param per listed order and prefers an order's returned param over a default built
 * from the signer fields. afterSignOption closes the screen and shows a success toast.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderBarContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.prironor.main.moduletransfersettle.entity.param.AddSignOrderParam;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleOrderBarPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TransferSettleOrderBarActivity extends BaseActivity<TransferSettleOrderBarPresenter>
        implements TransferSettleOrderBarContract.View {

    private TextView mTotalAmountTv;
    private EditText mSignPersonNameEt;
    private EditText mSignPersonIDCardEt;
    private EditText mSignRemarkEt;
    private Button mSignBtn;
    private RecyclerView mSignRecycler;
    private BGARecyclerViewAdapter<TransferSignOrderBean> mAdapter;
    /**
     * Orders to sign, read from the launching intent. The list is also the adapter's data and the
     * source each row's buttons read by position, so replacing an entry here changes what that row
     * shows and sends.
     */
    List<TransferSignOrderBean> signOrderBeans;
    /**
     * getListSignOrderParams clears and refills this list, so entries that onActivityResult adds
     * here are replaced on the next rebuild.
     */
    List<AddSignOrderParam> mAddSignOrderParams;
    /**
     * Param from the latest result. While it is null, getListSignOrderParams builds a default
     * param for every order.
     */
    AddSignOrderParam mIntentAddSignOrderParam;
    /**
     * Every param returned by the exception screen, in arrival order and with duplicates kept.
     * findReturnedParam picks the latest one for an order.
     */
    private final List<AddSignOrderParam> mReturnedSignParams = new ArrayList<>();
    TransferSignOrderBean mSingOrderBean;

    /**
     * Holds the same sum that initEvent shows, kept as a double.
     */
    private double totalAmountYingShou = 0;

    // 异常签收标识
    public static final int ERROR_SIGN = 401;
    // 正常异常的标识
    public static final int SIGN = 400;

    @Override
    protected void initPresenter() {
        // 存放签收的数据
        mAddSignOrderParams = new ArrayList<>();
        mPresenter = new TransferSettleOrderBarPresenter(this);
        Intent it = getIntent();
        if (it != null) {
            // The caller must put the list under the bean class name. initEvent calls size() on
            // it, so a missing extra leaves it null there.
            signOrderBeans = it.getParcelableArrayListExtra(TransferSignOrderBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_order_bar;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签收确认");
        mTotalAmountTv = findViewById(R.id.transfer_settle_orderBar_totalAmount_tv);
        mSignPersonNameEt = findViewById(R.id.transfer_settle_orderBar_signin_person_tv);
        mSignPersonIDCardEt = findViewById(R.id.transfer_settle_orderBar_signin_idCard_tv);
        mSignRemarkEt = findViewById(R.id.transfer_settle_orderBar_signin_remark_tv);
        mSignBtn = findViewById(R.id.transfer_settle_orderBar_signin_btn);
        mSignRecycler = findViewById(R.id.transfer_settle_orderBar_list_recycler);

        // 设置 Adapter
        mAdapter = new BGARecyclerViewAdapter<TransferSignOrderBean>(mSignRecycler, R.layout.transfer_settle_item_order_bar_recycler) {

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, TransferSignOrderBean bean) {

                helper.setText(R.id.item_sign_orderNum_tv, bean.getOrderNo())
                        .setText(R.id.item_sign_order_signNum_tv, bean.getItemQty() + "")
                        .setText(R.id.item_sign_order_exceptionNum_tv, bean.getErrorQty() + "")
                        .setText(R.id.item_sign_order_totalAmount_tv, bean.getPrepayAmount() + "")
                        .setText(R.id.item_sign_itemDesc_tv, bean.getItemDesc());
                // position is captured when the row binds. The bean sent is whatever sits at that
                // index in signOrderBeans when the button is clicked.
                helper.getView(R.id.item_sign_exceptionSign_btn).setOnClickListener(v -> {
                    // 跳转到异常签收界面,把这条orderBean 一起走
                    Intent it = new Intent(TransferSettleOrderBarActivity.this, TransferSettleExceptionSignActivity.class);
                    Bundle bundle = new Bundle();
                    // 1代表异常签收
                    bundle.putString("flag", "1");
                    bundle.putSerializable(TransferSignOrderBean.class.getName(), signOrderBeans.get(position));
                    it.putExtras(bundle);
                    // Request code ERROR_SIGN sends the result to the branch that also swaps in
                    // the returned bean.
                    startActivityForResult(it, ERROR_SIGN);
                });

                helper.getView(R.id.item_sign_upload_pic_btn).setOnClickListener(v -> {
                    Intent it = new Intent(TransferSettleOrderBarActivity.this, TransferSettleExceptionSignActivity.class);
                    Bundle bundle = new Bundle();
                    // 2代表运单拍照
                    bundle.putString("flag", "2");
                    bundle.putSerializable(TransferSignOrderBean.class.getName(), signOrderBeans.get(position));
                    it.putExtras(bundle);
                    // Request code SIGN sends the result to the branch that only records the
                    // returned param.
                    startActivityForResult(it, SIGN);
                });
            }
        };
        mSignRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSignRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // Summing in BigDecimal keeps decimal amounts exact. For double amounts 0.1 and 0.2, plain
        // double addition gives 0.30000000000000004. valueOf uses each value's shortest decimal
        // form, so this sum is 0.3, and toPlainString prints it without an exponent.
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < signOrderBeans.size(); i++) {
            total = total.add(BigDecimal.valueOf(signOrderBeans.get(i).getPrepayAmount()));
        }
        totalAmountYingShou = total.doubleValue();
        mTotalAmountTv.setText(total.toPlainString());
        // The total is computed once here; later bean swaps in onActivityResult do not recompute
        // it.
        mAdapter.setData(signOrderBeans);
        mSignBtn.setOnClickListener(v -> mPresenter.signGroup());
    }

    @Override
    public void afterSignOption() {
        finish();
        ToastUtil.showToast("签收成功");
    }

    @Override
    public List<AddSignOrderParam> getListSignOrderParams() {
        // Rebuilt on every call: the exception-signed order goes with the param its screen returned.
        mAddSignOrderParams.clear();
        // Example: orders A and B, with one exception result for A. A gets its returned param and
        // B gets a default with signinType "1" and the signer name and ID card from the form. The
        // list ends up with one entry per order, in list order.
        for (int i = 0, size = signOrderBeans.size(); i < size; i++) {
            // 如果异常签收,移出集合
            AddSignOrderParam returnedParam = findReturnedParam(signOrderBeans.get(i).getOrderId());
            // Once any result has come back, each order is looked up by orderId. With no results
            // yet, every order takes the default branch below.
            if (mIntentAddSignOrderParam != null) {
                if (returnedParam != null) {
                    mAddSignOrderParams.add(returnedParam);
                } else {
                    AddSignOrderParam addSignOrderParam = new AddSignOrderParam();

                    addSignOrderParam.setSigninPic(mSignPersonNameEt.getText().toString());
                    addSignOrderParam.setSigninIdcard(mSignPersonIDCardEt.getText().toString());
                    addSignOrderParam.setSigninProxyPic(mSignPersonNameEt.getText().toString());
                    addSignOrderParam.setSigninProxyIdcard(mSignPersonIDCardEt.getText().toString());
                    addSignOrderParam.setOrderId(signOrderBeans.get(i).getOrderId());
                    addSignOrderParam.setOrderNo(signOrderBeans.get(i).getOrderNo());
                    addSignOrderParam.setSigninType("1");
                    addSignOrderParam.setTotalQty(signOrderBeans.get(i).getTotalQty() + "");
                    addSignOrderParam.setSigninQty(signOrderBeans.get(i).getSigninQty() + "");
                    addSignOrderParam.setPrepayAmount(signOrderBeans.get(i).getPrepayAmount() + "");
                    addSignOrderParam.setPaidAmount(signOrderBeans.get(i).getPaidAmount() + "");

                    mAddSignOrderParams.add(addSignOrderParam);
                }
            } else {
                AddSignOrderParam addSignOrderParam = new AddSignOrderParam();

                addSignOrderParam.setSigninPic(mSignPersonNameEt.getText().toString());
                addSignOrderParam.setSigninIdcard(mSignPersonIDCardEt.getText().toString());
                addSignOrderParam.setSigninProxyPic(mSignPersonNameEt.getText().toString());
                addSignOrderParam.setSigninProxyIdcard(mSignPersonIDCardEt.getText().toString());
                addSignOrderParam.setOrderId(signOrderBeans.get(i).getOrderId());
                addSignOrderParam.setOrderNo(signOrderBeans.get(i).getOrderNo());
                addSignOrderParam.setSigninType("1");
                addSignOrderParam.setTotalQty(signOrderBeans.get(i).getTotalQty() + "");
                addSignOrderParam.setSigninQty(signOrderBeans.get(i).getSigninQty() + "");
                addSignOrderParam.setPrepayAmount(signOrderBeans.get(i).getPrepayAmount() + "");
                addSignOrderParam.setPaidAmount(signOrderBeans.get(i).getPaidAmount() + "");

                mAddSignOrderParams.add(addSignOrderParam);
            }
        }

        return mAddSignOrderParams;
    }

    /**
     * Scans from the end so that, when the same order came back more than once, its most recent
     * result wins. orderId must not be null because equals is called on it. Returns null when no
     * result matches.
     */
    private AddSignOrderParam findReturnedParam(Object orderId) {
        for (int i = mReturnedSignParams.size() - 1; i >= 0; i--) {
            if (orderId.equals(mReturnedSignParams.get(i).getOrderId())) {
                return mReturnedSignParams.get(i);
            }
        }
        return null;
    }

    @Override
    public AddSignOrderParam getAddSignOrderParam() {
        // This screen supplies signing params only as a list, through getListSignOrderParams.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ERROR_SIGN) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // The returned extras must hold the param under its class name, with an order
                // number, because getOrderNo is called on it below.
                mIntentAddSignOrderParam = bundle.getParcelable(AddSignOrderParam.class.getName());
                mReturnedSignParams.add(mIntentAddSignOrderParam);
                mSingOrderBean = bundle.getParcelable(TransferSignOrderBean.class.getName());
                // 接收数据,然后把这条移出集合
                for (int i = 0; i < signOrderBeans.size(); i++) {
                    // Orders are matched here by order number, while getListSignOrderParams
                    // matches them by orderId.
                    if (mIntentAddSignOrderParam.getOrderNo().equals(signOrderBeans.get(i).getOrderNo())) {
                        mAddSignOrderParams.add(mIntentAddSignOrderParam);
                        // The old bean is removed and the returned one appended, so the swapped
                        // order moves to the end of the list and of the shown rows.
                        signOrderBeans.remove(signOrderBeans.get(i));
                        signOrderBeans.add(mSingOrderBean);
                    }
                }
                // Redraws the rows so the swapped bean is shown.
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == SIGN) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                mIntentAddSignOrderParam = bundle.getParcelable(AddSignOrderParam.class.getName());
                mReturnedSignParams.add(mIntentAddSignOrderParam);
                mSingOrderBean = bundle.getParcelable(TransferSignOrderBean.class.getName());
                for (int i = 0; i < signOrderBeans.size(); i++) {
                    if (mIntentAddSignOrderParam.getOrderNo().equals(signOrderBeans.get(i).getOrderNo())) {
                        // Photo results leave the bean list as it is; only the param is recorded.
                        mAddSignOrderParams.add(mIntentAddSignOrderParam);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
