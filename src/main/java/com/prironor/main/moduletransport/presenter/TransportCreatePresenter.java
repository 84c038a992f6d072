/*
 * Drives the create and edit transport screen. It reads the transport header and route list from
 * the view, checks the header locally, and serializes both with Gson alongside an empty load list.
 * It then sends them through the Retrofit transport service, shows a progress dialog, and on
 * success dismisses it and moves the view on. It also fills truck and driver fields on the form,
 * either from a server lookup by unique mark or from local truck and driver caches. Every network
 * call goes through addSubscribe with the same scheduler and response-result transformers, and
 * only the success callback is handled here.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportCreateContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;

import java.util.ArrayList;

public class TransportCreatePresenter extends BaseScanPresenter<TransportCreateContract.View>
        implements TransportCreateContract.Presenter{
    /**
     * Taken from the view once at construction. It is used later for the progress dialogs, the
     * permission check and the driver cache lookup.
     */
    private Context mContext;
    /**
     * Kept here because the super call shown receives only the view's context, the scan manager
     * and the receiver.
     */
    private TransportCreateContract.View mView;
    /**
     * The view must be non-null, because its context is read before any field is assigned.
     */
    public TransportCreatePresenter( TransportCreateContract.View mView , ScanManager mScanManager , BroadcastReceiver mReceiver ) {
        super( mView.getContext() , mScanManager , mReceiver );
        this.mView = mView;
        this.mContext = mView.getContext();
    }


    @Override
    public void getTruckByUniqueMark( String uniqueMark ) {
        // Server lookup of a truck by unique mark. The response's rows are passed straight to the
        // view, which fills both the truck and its driver.
        addSubscribe( RetrofitUtil.init().create( TransportService.class )
                .getTruckByUniqueMark(uniqueMark)
                .compose( RxObservableUtil.rxSchedulerHelper() )
                .compose( RxObservableUtil.handleResponseResult() )
                .subscribeWith( new BaseObserver<BaseResponse<TruckBean>>( mView ) {
                    @Override
                    public void onNext( BaseResponse<TruckBean> truckBeanBaseResponse ) {
                        TransportCreatePresenter.this.mView.setViewTruckAndDriver(truckBeanBaseResponse.getRows());
                    }
                } ) );
    }

    @Override
    public void getDriverAndDriverMobileByTruckCode( String truckCode ) {
        // An empty or null truck code returns without touching the view.
        if (TextUtils.isEmpty(truckCode)){
            return;
        }
        // Reads from the local truck cache rather than the server. It then hands the cached driver
        // name and mobile to the view.
        TruckBean  truckBean =   new TruckAccess(X.app()).queryTruckByTruckCode(truckCode);
       mView.setViewDriverAndDriverMobile(truckBean.getDriverName(),truckBean.getDriverMobile());
    }

    @Override
    public void createTransport( ) {
        TransportHdr param = mView.getTransport();
        // On a failed check a toast has already been shown, and the method returns before any
        // dialog opens or any request is sent.
        if (!checkTransportHdr(param))
            return;
        String transportHdrJson = GsonUtil.GsonString(param);
        // Gson turns an empty ArrayList into "[]". A create request therefore always carries no
        // loads, while the route list comes from the view.
        String loadList = GsonUtil.GsonString(new ArrayList<>());
        String routeList = GsonUtil.GsonString(mView.getTransportRouteList());
        // The dialog opens only after validation passes, so a rejected header never leaves it on
        // screen. It is dismissed in onNext.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在创建中...");
        addSubscribe( RetrofitUtil.init().create( TransportService.class ).createTransport(transportHdrJson,loadList,routeList)
                .compose( RxObservableUtil.rxSchedulerHelper() ).compose( RxObservableUtil.handleResponseResult() )
                .subscribeWith( new BaseObserver<BaseResponse<TransportHdr>>( mView ) {
                    @Override
                    public void onNext( BaseResponse<TransportHdr> transportHdrBaseResponse ) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("创建成功");
                        // Users holding permission code Z.01.02.11.07 go on to the header screen
                        // with the header the server returned. All other users simply close the
                        // screen.
                        if (new PermissionAccess(TransportCreatePresenter.this.mContext).hasPermissionByCode( "Z.01.02.11.07" ))
                            TransportCreatePresenter.this.mView.startTransportHdr(transportHdrBaseResponse.getRows());
                        else
                            TransportCreatePresenter.this.mView.finishThis();
                    }
                } ) );
    }


    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false.
     * Example: load place set, unload place empty and truck empty gives only the unload-place
     * message, and the truck is never checked.
     */
    private boolean checkTransportHdr( TransportHdr transportHdr ) {
        if (TextUtils.isEmpty(transportHdr.getLoadPlaceId())){
            ToastUtil.showToast("起运部门不存在，请检查！");
            return  false;
        }
        if (TextUtils.isEmpty(transportHdr.getDiscPlaceId())){
            ToastUtil.showToast("运达部门不存在，请检查！");
            return false;
        }
        if (TextUtils.isEmpty(transportHdr.getTruckCode())){
            ToastUtil.showToast("请选择车牌号！");
            return  false;
        }
        // Both driver name and driver mobile must be present. If either is empty, the check fails.
        if (TextUtils.isEmpty(transportHdr.getDriverName()) || TextUtils.isEmpty(transportHdr.getDriverMobile())){
            ToastUtil.showToast("请检查驾驶员信息！！");
            return false;
        }
        return true;
    }


    @Override
    public void editTransport() {
        TransportHdr  param =mView.getTransport();
        // Uses the same validation as create, so an edit is rejected under exactly the same
        // conditions.
        if (checkTransportHdr(param)) {
            String transportHdrJson = GsonUtil.GsonString(param);
            // Edit also sends an empty load list. The body of the response is ignored.
            String loadList = GsonUtil.GsonString(new ArrayList<>());
            String routeList = GsonUtil.GsonString(mView.getTransportRouteList());
            DialogUtil.createProgressDialog(mContext,"温馨提示","正在修改中...");
            addSubscribe(RetrofitUtil.init().create(TransportService.class).editTransport(transportHdrJson, loadList, routeList)
                    .compose(RxObservableUtil.rxSchedulerHelper()).compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                        @Override
                        public void onNext(BaseResponse<Object> objectBaseResponse) {
                            DialogUtil.dismissDialog();
                            ToastUtil.showToast("修改成功！");
                            // After a successful edit the screen always closes, with no permission
                            // branch as there is in create.
                            TransportCreatePresenter.this.mView.finishThis();
                        }
                    }));
        }
    }

    @Override
    public void getDriverMobile(String driverName) {
        // An empty or null name returns silently and leaves the mobile field unchanged.
        if (TextUtils.isEmpty(driverName))
            return ;
        // Looks the name up in the local driver cache and passes the result to the view as
        // returned.
        DriverBean result = new DriverAccess(mContext).getDriverByName(driverName);
        mView.setViewDriverMobile(result);
    }

    @Override
    public void getTransportById(String transportId) {
        // Loads an existing transport header from the server by ID. It passes the header to the
        // view through setTransportHdr.
        addSubscribe( RetrofitUtil.init().create( TransportService.class )
                .getTransportById(transportId)
                .compose( RxObservableUtil.rxSchedulerHelper() )
                .compose( RxObservableUtil.handleResponseResult() )
                .subscribeWith( new BaseObserver<BaseResponse<TransportHdr>>( mView ) {
                    @Override
                    public void onNext( BaseResponse<TransportHdr> transportHdrBaseResponse ) {
                       TransportCreatePresenter.this.mView.setTransportHdr(transportHdrBaseResponse.getRows());
                    }
                } ) );
    }
}
