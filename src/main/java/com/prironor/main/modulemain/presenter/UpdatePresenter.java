/*
 * Refreshes locally cached reference data from the server and checks for an app update. The cached
 * data covers departments, drivers, trucks, system parameters, dictionary entries, employees,
 * account books, the organisation framework and governor areas. Each refresh sends one request
 * through RetrofitUtil, registers it with addSubscribe, and only on a successful response empties
 * the matching local table and inserts the returned rows, so a failed request leaves the old
 * contents in place. Department, driver and truck refreshes can also show a progress dialog on the
 * view's context and write a marker into the settings table. Only the system-parameter refresh
 * copies values into the static Config fields, and if its list request fails it falls back to
 * separate per-code requests.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.AccountBookAccess;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.cache.OrganizeFrameworkAccess;
import com.prironor.main.modulebase.cache.SettingAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.AccountBook;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {
    private final String TAG = UpdatePresenter.class.getName();
    private UpdateContract.View mView;

    private Handler mHandler;
    private Context mContext;
    /**
     * Settings table shared by the department, driver and truck refreshes; each one stores its
     * table name with the value "1.0" after a successful reload.
     */
    private SettingAccess mSettingAccess;

    /**
     * The view's context is captured once here, and every progress dialog in this presenter is
     * created on it.
     */
    public UpdatePresenter(UpdateContract.View view) {
        this.mView = view;
        mContext = mView.getContext();
        mSettingAccess = new SettingAccess(X.app(), true);
    }

    @Override
    public void updateDepartment(boolean showProgress) {
        // The dialog appears before the request starts and is dismissed only from onNext in this
        // method, so it stays up until a successful response arrives.
        if (showProgress) {
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新部门信息...");
        }
        // The request carries no query parameters.
        Map<String, String> queryMap = new HashMap<>();
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .selectAllDepartment(queryMap)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> response) {
                        DepartmentAccess access = new DepartmentAccess(X.app(), true);
                        // The table is cleared here, after the response, rather than before the
                        // request, so a failed request keeps the old rows.
                        access.clearTable();
                        access.insert(response.getRows());
                        // The marker is written after the insert call returns, so it is set only
                        // once new rows have been stored.
                        mSettingAccess.insert("TA_DEPARTMENT", "1.0");
                        if (showProgress) {
                            // Dismissal is posted to the main looper so that it runs on the UI
                            // thread, whichever thread delivers onNext.
                            new android.os.Handler(Looper.getMainLooper()).post(DialogUtil::dismissDialog);
                        }
                    }
                }));
    }

    @Override
    public void updateDriver(boolean showProgress) {
        Map<String, String> queryMap;
        // The filter is converted before any dialog is created, so a conversion failure returns
        // with only a stack trace: no dialog, no toast and no request.
        try {
            queryMap = ConvertMapUtils.objectToMap(getDriverParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (showProgress) {
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新驾驶员信息...");
        }
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .selectDrivers(queryMap)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> response) {
                        DriverAccess access = new DriverAccess(X.app(), true);
                        access.clearTable();
                        access.insert(response.getRows());
                        mSettingAccess.insert("TA_DRIVER", "1.0");
                        if (showProgress) {
                            new android.os.Handler(Looper.getMainLooper()).post(DialogUtil::dismissDialog);
                        }
                    }
                }));
    }

    /**
     * Same flow as updateDriver, but with the truck filter and the TA_TRUCK marker; it also logs
     * the whole response as JSON before storing it.
     */
    @Override
    public void updateTruck(boolean showProgress) {
        Map<String, String> queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(getTruckParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (showProgress) {
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新车辆信息...");
        }
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .selectTrucks(queryMap)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> response) {
                        Log.i(UpdatePresenter.this.TAG, "---insert:" + new Gson().toJson(response));
                        TruckAccess access = new TruckAccess(X.app(), true);
                        access.clearTable();
                        access.insert(response.getRows());
                        mSettingAccess.insert("TA_TRUCK", "1.0");
                        if (showProgress) {
                            new android.os.Handler(Looper.getMainLooper()).post(DialogUtil::dismissDialog);
                        }
                    }
                }));
    }

    /**
     * On success the table is replaced first and initAccessConfig then reads the fresh rows, so
     * Config changes only after the insert. On failure the per-code fallback runs instead.
     */
    @Override
    public void updateConfigSystem() {
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectSystemParamListByConditions("systemParameter", "1", "10000")
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ConfigSystemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ConfigSystemBean>> response) {
                        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app(), true);
                        configSystemAccess.clearTable();
                        configSystemAccess.insert(response.getRows());
                        //初始化配置
                        initAccessConfig();
                    }

                    // This overrides BaseObserver's error handling without calling super, so the
                    // failure is not reported through it. The fallback never calls
                    // initAccessConfig, so Config keeps whatever values it already had.
                    @Override
                    public void onError(Throwable e) {
                        updateConfigSystemOld();
                    }
                }));
    }

    /**
     * Full reload of the dictionary table, with no progress dialog and no settings marker; if the
     * request fails, the existing rows stay.
     */
    @Override
    public void updateDictionary() {
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectDictionaryAll()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> response) {
                        DictionaryAccess accessDictionary = new DictionaryAccess(X.app(), true);
                        accessDictionary.clearTable();
                        accessDictionary.insert(response.getRows());
                    }
                }));
    }

    /**
     * Unlike the cache refreshes, this uses rxSchedulerHelper. The view receives a result either
     * way: the response rows on success and null on failure, so showUpDateDialog must accept null.
     */
    @Override
    public void checkUpdateVersion() {
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .checkUpDateVersion()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CheckUpdateBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateBean> response) {
                        UpdatePresenter.this.mView.showUpDateDialog(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's two-argument onError runs first, and the view is then
                        // still told that the check ended.
                        super.onError(e, true);
                        UpdatePresenter.this.mView.showUpDateDialog(null);
                    }
                }));
    }

    /**
     * Employees are fetched with the fixed arguments 1 and 65535 and written to the user table,
     * replacing all previous rows on success.
     */
    @Override
    public void updateUser() {
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectEmployeesByConditions(1, 65535)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<UserBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<UserBean>> response) {
                        UserAccess userAccess = new UserAccess(X.app(), true);
                        userAccess.clearTable();
                        userAccess.insert(response.getRows());
                    }
                }));
    }

    /**
     * Same replace-on-success pattern for account books, with no dialog or marker.
     */
    @Override
    public void updateAccountBook() {
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectAccountBookAll()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<AccountBook>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<AccountBook>> response) {
                        AccountBookAccess accountBookAccess = new AccountBookAccess(X.app(), true);
                        accountBookAccess.clearTable();
                        accountBookAccess.insert(response.getRows());
                    }
                }));
    }

    /**
     * Passes a fixed code string to the organisation framework request; on success the returned
     * rows replace the whole table.
     */
    @Override
    public void updateOrganizeFrameworkBook() {
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectAllOrganizeFramework("17105")
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrganizeFrameworkBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrganizeFrameworkBean>> response) {
                        OrganizeFrameworkAccess organizeFrameworkAccess = new OrganizeFrameworkAccess(X.app(), true);
                        organizeFrameworkAccess.clearTable();
                        organizeFrameworkAccess.insert(response.getRows());
                    }
                }));
    }

    /**
     * Despite the select prefix in its name, this writes to the local store: on success the
     * governor area table is cleared and refilled, as in the other refreshes.
     */
    @Override
    public void selectAllGovernorArea() {
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectAllGovernorArea()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<GovernorArea>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<GovernorArea>> response) {
                        GovernorAreaAccess governorAreaAccess = new GovernorAreaAccess(X.app(), true);
                        governorAreaAccess.clearTable();
                        governorAreaAccess.insert(response.getRows());
                    }
                }));
    }

    /**
     * Both filter builders set only active to 1 and leave every other field unset. ConvertMapUtils
     * then turns the object into the query map.
     */
    private GetDriverParam getDriverParam() {
        GetDriverParam getDriverParam = new GetDriverParam();
        getDriverParam.setActive(1);
        return getDriverParam;
    }

    private GetTruckParam getTruckParam() {
        GetTruckParam getTruckParam = new GetTruckParam();
        getTruckParam.setActive(1);
        return getTruckParam;
    }

    /**
     * The first call that finds cleared[0] false clears the table and sets the flag, so every
     * later call only inserts. The flag is a one-element array because anonymous observers can
     * capture only effectively final locals, but an array element can still change. For example,
     * if splitOrder answers first, its callback clears and inserts, and the other five then only
     * insert.
     */
    private void insertConfig(ConfigSystemAccess access, boolean[] cleared, ConfigSystemBean bean) {
        if (!cleared[0]) {
            access.clearTable();
            cleared[0] = true;
        }
        access.insert(bean);
    }

    /**
     * 列表接口失败时按编码逐个获取配置
     */
    private void updateConfigSystemOld() {
        // The table is cleared only when the first of the requests below succeeds, so it is kept
        // if all of them fail. The six requests are independent and may complete in any order.
        // Each one inserts a single row, so a failed request just leaves its code missing from
        // the table.
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app(), true);
        // One access object and one flag are shared by all six callbacks below.
        final boolean[] cleared = {false};
        // Each request fetches one parameter by code through rxSchedulerHelper, and each success
        // adds one row.
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectSystemParamByCode("addManully")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> response) {
                        insertConfig(configSystemAccess, cleared, response.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectSystemParamByCode("manualConfirmation")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> response) {
                        insertConfig(configSystemAccess, cleared, response.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectSystemParamByCode("splitOrder")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> response) {
                        insertConfig(configSystemAccess, cleared, response.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectSystemParamByCode("scanType")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> response) {
                        insertConfig(configSystemAccess, cleared, response.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectSystemParamByCode("labelPrintedNumber")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> response) {
                        insertConfig(configSystemAccess, cleared, response.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectSystemParamByCode("manualConfirmationQty")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> response) {
                        insertConfig(configSystemAccess, cleared, response.getRows());
                    }
                }));
    }

    /**
     * 初始化配置文件到Config
     */
    private void initAccessConfig() {
        // Reads from the table that updateConfigSystem has just filled, using the one-argument
        // ConfigSystemAccess constructor unlike the rest of this class. Each group below has its
        // own try, so an exception in one group skips only that group and leaves its Config fields
        // as they were.
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());

        try {
            //打印配置
            String mPrintConfigStr = configSystemAccess.query("mobilePrintConfig").getParamValue();
            // Positions 0, 1 and 2 set the customer, stub and label flags, and only the exact
            // string "1" counts as true. With "1,0,1", printCustomer and printHdLabel become true
            // and printStub false. With "1,0", the first two flags are assigned before split[2]
            // throws ArrayIndexOutOfBoundsException, so printHdLabel keeps its old value.
            String[] split = mPrintConfigStr.split(",");
            //打印客户联
            Config.printCustomer = "1".equals(split[0]);
            //打印存底联
            Config.printStub = "1".equals(split[1]);
            //打印标签联
            Config.printHdLabel = "1".equals(split[2]);
        } catch (Exception e) {
            //出错时不处理
        }

        // Integer.valueOf accepts only a plain decimal string: "12" gives 12, but " 12" or ""
        // throws NumberFormatException, so ORDER_NO_LENGTH is left unchanged.
        try {
            //订单号长度
            Config.ORDER_NO_LENGTH = Integer.valueOf(configSystemAccess.query("orderNoLengthByMobile").getParamValue());
        } catch (Exception e) {
            //出错时不处理
        }

        try {
            //唤醒包名
            ConfigSystemBean awakenPackageName = configSystemAccess.query("awakenPackageName");
            // The package name is replaced only when paramValue1 is exactly "1". The key code is
            // read whatever that flag says, but it shares this try block, so an exception from the
            // package-name lookup also skips the key code.
            if ("1".equals(awakenPackageName.getParamValue1())) {
                Config.packageName = awakenPackageName.getParamValue();
            }
            //唤醒键码
            Config.keyCode = configSystemAccess.query("awakenKeyCode").getParamValue();
        } catch (Exception e) {
            //出错时不处理
        }

        try {
            //航次号前缀
            ConfigSystemBean voyageNoStart = configSystemAccess.query("voyageNoStart");
            // An empty or null value keeps the existing prefix rather than clearing it.
            if (!TextUtils.isEmpty(voyageNoStart.getParamValue())) {
                Config.voyageNoStart = voyageNoStart.getParamValue();
            }
        } catch (Exception e) {
            //出错时不处理
        }
    }
}
