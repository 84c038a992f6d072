/*
 * Drives the new-move screen. It suggests destination department names from the local department
 * cache and loads the sub-orders of the entered order number from the server. It reorders those
 * sub-orders by a three-character tail and submits the move. Submission goes through
 * checkMoveParam, which checks the view's MoveWarehouseAddParam and only then calls
 * moveWarehosueAdd. Network calls are added with addSubscribe, and their results reach the view
 * through the contract, with server messages shown as toasts.
 */
package com.prironor.main.modulemovewarehouse.presenter;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulemovewarehouse.apis.MoveWarehouseService;
import com.prironor.main.modulemovewarehouse.contract.MoveWarehouseAddContract;
import com.prironor.main.modulemovewarehouse.entity.bean.SubnitNoBean;
import com.prironor.main.modulemovewarehouse.entity.param.MoveWarehouseAddParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoveWarehouseAddPresenter extends BaseScanPresenter<MoveWarehouseAddContract.View> implements MoveWarehouseAddContract.Presenter{


    private MoveWarehouseAddContract.View mView;

    public MoveWarehouseAddPresenter(MoveWarehouseAddContract.View view, ScanManager iScanManager, BroadcastReceiver mScanFinishReceiver) {
        // The scan manager and broadcast receiver go to BaseScanPresenter, which the activity's
        // startScan, endScan and onKeyDown calls rely on.
        super(view.getContext(),iScanManager,mScanFinishReceiver);
        this.mView = view;
    }

    //部门名称查询
    @Override
    public void getDeptNameByQry(String qryParam) {
        // An empty query, or a query with no matches, leaves the view's current suggestions
        // unchanged.
        if (TextUtils.isEmpty(qryParam))
            return;
        DepartmentAccess access = new DepartmentAccess(X.app());
        List<String> deptNames = access.queryDeptNameByQry(qryParam);
        if (deptNames != null && deptNames.size() > 0)
            mView.setViewBillDeptName(deptNames);
    }

    @Override
    public void getSubunitList() {
        // Uses the order number currently in the view's order field; an empty row list only shows
        // a toast and keeps the displayed sub-orders.
        addSubscribe(RetrofitUtil.init()
                .create(MoveWarehouseService.class)
                .getSubunitList(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<SubnitNoBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SubnitNoBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<SubnitNoBean>> response) {
                        if (response.getRows() == null || response.getRows().size() == 0){
                            ToastUtil.showToast("暂没有子单数据");
                        }else {
                            mView.setViewSubunitList(response.getRows());
                        }
                    }
        }));

    }

    @Override
    public void sortOrderBarNoList(String input,List<SubnitNoBean> list) {
        if (TextUtils.isEmpty(input))
            return;
        // Only exactly three characters trigger a reorder; any other length returns and leaves the
        // displayed order as it was.
        if (input.length()!=3){
            return;
        }
        // Works on a copy so the loop can iterate the original list while moving entries in the
        // copy.
        List<SubnitNoBean> result = new ArrayList<>(list.size());
        result.addAll(list);
        //把尾号与输入匹配的子单号放在最前面
        for (SubnitNoBean bean:list) {
            if (bean.getOrderBarNo().endsWith(input)){
                result.remove(bean);
                result.add(0,bean);
            }
        }
        mView.setViewSubunitList(result);
    }

    @Override
    public void moveWarehosueAdd() {
        Map<String, String> param = null;
        try {
            // Converts the view's form into the field map that the move request sends.
            param = ConvertMapUtils.objectToMap(mView.getMoveWarehouseAddParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
        }
        addSubscribe(RetrofitUtil.init()
                .create(MoveWarehouseService.class)
                .moveAddWarehouse(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // On success the server message is shown and the screen is closed through
                        // finishThis.
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                }));



    }

    @Override
    public void checkMoveParam() {
        MoveWarehouseAddParam param = mView.getMoveWarehouseAddParam();
        // Checks run in the order order id, destination department, sub-orders, reason; the first
        // empty one shows its prompt and stops, so nothing is sent until all four are filled.
        if (StringUtils.isEmpty(param.getOrderId())){
            ToastUtil.showToast("请扫描运单号");
            return;
        }
        if (StringUtils.isEmpty(param.getIntoDeptId())){
            ToastUtil.showToast("请填写移库部门");
            return;
        }
        if (StringUtils.isEmpty(param.getOrderBarNos())){
            ToastUtil.showToast("请选择子单号");
            return;
        }
        if (StringUtils.isEmpty(param.getMoveReason())){
            ToastUtil.showToast("填写移库原因");
            return;
        }
        moveWarehosueAdd();
    }
}
