/*
 * Lets a user build a delivery task by picking a truck, a driver and a dispatcher from three
 * dropdowns and then confirming. On start it asks the presenter for all three lists, and each list
 * gets a blank placeholder inserted at index 0 before it is bound, so position 0 means nothing
 * chosen. Each dropdown's listener copies the selected item's details into the on-screen detail
 * fields and into one shared CreateDeliveryerTaskParam, or clears them when the placeholder is
 * picked. The confirm button submits that shared param as it stands at the moment of the click.
 */
package com.prironor.main.moduledispatch.dispatchplan.disptach1;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import java.util.List;

public class DispatchAddNewPlanActivity extends BaseActivity<DispatchAddNewPlan1Presenter> implements DispatchAddNewPlan1Contract.View {
    /**
     * 定义页面下拉框内容
     */
    private Spinner mTruckCodeAutv;
    /**
     * The truck type and the two capacity fields are read-only displays filled from the selected
     * truck and emptied when the placeholder is chosen.
     */
    private TextView mTruckTypeTv;
    private TextView mTruckCubeLimitTv;
    private TextView mTruckWeightLimitTv;
    private Spinner  mDriverSpn;
    /**
     * Holds the chosen driver's mobile; the driver listener sets it and clears it again on the
     * placeholder.
     */
    private EditText mDriverMobileEt;
    private Spinner  mDispatcherSpn;
    private EditText mDispatcherMobileEt;
    private Button   mConfirmBtn;
    /**
     * 定义ParamBeanBeanList
     */
    CreateDeliveryerTaskParam mCreateDeliveryerTaskParam;
    /**
     * Reused on every query; getDriverParam and getTruckParam overwrite the active and paging
     * fields each time.
     */
    GetDriverParam mDriverParam;
    GetTruckParam mTruckParam;
    /**
     * Logged-in user loaded from preferences; only its department id is read, to scope the
     * dispatcher lookup.
     */
    UserBean mUserBean;
    @Override
    protected void initPresenter() {
        //初始化参数,包括新建任务参数参数同；车辆信息查询参数；司机信息查询参数，用户信息查询数据
        mCreateDeliveryerTaskParam=new CreateDeliveryerTaskParam();
        mDriverParam=new GetDriverParam();
        mTruckParam=new GetTruckParam();
        // initView calls the presenter and reads mUserBean, so both must be set here before
        // initView runs.
        mPresenter=new DispatchAddNewPlan1Presenter(this);
        mUserBean= SharedPreferencesUser.getInstance().getUser(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_add_new_plan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("\u65b0\u5efa\u6d3e\u9001\u4efb\u52a1");
        //车辆信息
        mTruckCodeAutv=(Spinner) findViewById(R.id.dispatch_new_plan_truckCode_spn);
        mTruckTypeTv=(TextView) findViewById(R.id.dispatch_new_plan_truckType_tv);
        mTruckWeightLimitTv=(TextView) findViewById(R.id.dispatch_new_plan_truckWeightLimit_tv);
        mTruckCubeLimitTv=(TextView) findViewById(R.id.dispatch_new_plan_truckCubeLimit_tv);
        //司机相关信息'
        mDriverSpn=(Spinner) findViewById(R.id.dispatch_new_plan_driver_spn);
        mDriverMobileEt=(EditText) findViewById(R.id.dispatch_new_plan_driverMobile_et);
        //调度员相关信息
        mDispatcherSpn=(Spinner) findViewById(R.id.dispatch_new_plan_dispatcher_spn);
        mDispatcherMobileEt=(EditText) findViewById(R.id.dispatch_new_plan_dispatcherMobile_et);
        //点击确定按钮
        mConfirmBtn=(Button) findViewById(R.id.dispatch_new_plan_confirm_btn);
        //一、初始化数据的产生，创建成功
        //1、初始化网络请求，进行网络请求，进行网络请求
        mPresenter.getDriverData();
        mPresenter.getTruckNumData();
        // Passes null as the name and the logged-in user's department id.
        mPresenter.getDispatcherData(null, mUserBean.getDeptId());

    }

    @Override
    protected void initEvent() {
        //进行相关监听事件的触发--数据触发
        //1、司机选择的时候，进行相感的数据加载
        //2、创建出需要填入创建派送任务中的数据源
        //司机数据源——创建时填写
        mDriverSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder added in showDriverData, so any other position is
                // a real driver. For example, with three drivers from the server, positions 1 to 3
                // map to them in server order.
                if(position != 0){
                    DriverBean driverBean = (DriverBean) parent.getItemAtPosition(position);
                    mDriverMobileEt.setText(driverBean.getDriverMobile());
                    //数据进行传输
                    mCreateDeliveryerTaskParam.setDriverId(driverBean.getDriverId());
                    mCreateDeliveryerTaskParam.setDriverName(driverBean.getDriverName());
                    mCreateDeliveryerTaskParam.setDriverMobile(driverBean.getDriverMobile());
                }else{
                    // Choosing the placeholder clears the mobile field and nulls all three driver
                    // fields in the param, so a driver picked earlier is not submitted.
                    mDriverMobileEt.setText("");
                    mCreateDeliveryerTaskParam.setDriverId(null);
                    mCreateDeliveryerTaskParam.setDriverName(null);
                    mCreateDeliveryerTaskParam.setDriverMobile(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //调度员——数据源创建时天的写
        mDispatcherSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0){
                    DispatcherBean dispatcherBean = (DispatcherBean) parent.getItemAtPosition(position);
                    mDispatcherMobileEt.setText(dispatcherBean.getEmpMobile());
                    //数据进行传输
                    mCreateDeliveryerTaskParam.setDeliveryerId(dispatcherBean.getEmpId());
                    mCreateDeliveryerTaskParam.setDeliveryerMobile(dispatcherBean.getEmpMobile());
                    mCreateDeliveryerTaskParam.setDeliveryerName(dispatcherBean.getEmpName());
                }else{
                    mDispatcherMobileEt.setText("");
                    mCreateDeliveryerTaskParam.setDeliveryerId(null);
                    mCreateDeliveryerTaskParam.setDeliveryerMobile(null);
                    mCreateDeliveryerTaskParam.setDeliveryerName(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //车辆数据源
        mTruckCodeAutv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0){
                    TruckBean truckBean = (TruckBean) parent.getItemAtPosition(position);
                    mTruckTypeTv.setText(truckBean.getTruckTypeName());
                    // The capacity values are concatenated with an empty string to turn them into
                    // text for setText.
                    mTruckCubeLimitTv.setText(truckBean.getLoadCbm()+"");
                    mTruckWeightLimitTv.setText(truckBean.getLoadKgs()+"");
                    //数据进行传输
                    mCreateDeliveryerTaskParam.setTruckCode(truckBean.getTruckCode());
                    // The param receives the truck type id, while the screen shows the type name.
                    mCreateDeliveryerTaskParam.setTruckType(truckBean.getTruckTypeId());
                }else{
                    mTruckTypeTv.setText("");
                    mTruckCubeLimitTv.setText("");
                    mTruckWeightLimitTv.setText("");
                    mCreateDeliveryerTaskParam.setTruckCode(null);
                    mCreateDeliveryerTaskParam.setTruckType(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //二、进行新建任务的时候，进行数据的存储功能---新建时请求呀
        mConfirmBtn.setOnClickListener(v -> mPresenter.cerateDeliveryerTask(mCreateDeliveryerTaskParam));
    }

    /**
     * 必须进行spinner下拉条的初始化Adapter进行绑定查找信息
     * 一、车辆信息的绑定  --查找车辆显示
     */

    @Override
    public void showTruckNumData(List<TruckBean> list) {
        // A bean holding only a blank truck code becomes item 0, and the listener treats position
        // 0 as no truck. For example, 5 trucks returned gives a 6-item list with the real trucks
        // at positions 1 to 5.
        TruckBean truckBean = new TruckBean();
        truckBean.setTruckCode(" ");
        // Inserting at index 0 changes the list received from the presenter itself.
        list.add(0, truckBean);
        SpinnerUtil.initObjectSpinnerAdapter(mTruckCodeAutv, list, this);
    }
    /**
     * 创建派单  --司机查找显示
     */
    @Override
    public void showDriverData(List<DriverBean> list) {
        DriverBean driverBean = new DriverBean();
        // Same placeholder pattern for drivers: only a blank name is set, and the driver listener
        // skips position 0.
        driverBean.setDriverName(" ");
        list.add(0, driverBean);
        SpinnerUtil.initObjectSpinnerAdapter(mDriverSpn, list, this);
    }

    @Override
    public void showDispatcherData(List<DispatcherBean> list) {
        DispatcherBean dispatcherBean = new DispatcherBean();
        // The placeholder dispatcher is given only a blank name, and the dispatcher listener
        // clears the deliveryer fields when it is selected.
        dispatcherBean.setEmpName(" ");
        list.add(0, dispatcherBean);
        SpinnerUtil.initObjectSpinnerAdapter(mDispatcherSpn, list, this);
    }

    /**
     * 获取car司机数据---查询------条件设置——参数——
     */
    @Override
    public GetDriverParam getDriverParam() {
        // Asks for active drivers only, as a single request for page 1 with page size 1000; no
        // later page is requested.
        mDriverParam.setActive(1);
        mDriverParam.setPageNum(1);
        mDriverParam.setPageSize(1000);
        return mDriverParam;
    }


    /**
     * 获取car车辆数据---查询------条件设置——参数——
     */
    @Override
    public GetTruckParam getTruckParam() {
        // Same query shape for trucks: active 1, page 1, page size 1000, set again on every call.
        mTruckParam.setActive(1);
        mTruckParam.setPageNum(1);
        mTruckParam.setPageSize(1000);
        return mTruckParam;
    }
}
