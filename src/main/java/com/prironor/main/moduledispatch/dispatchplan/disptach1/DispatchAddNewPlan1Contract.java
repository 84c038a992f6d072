/*
 * Declares the view and presenter pair for the new-dispatch-plan screen. The presenter pulls query
 * params from the view, runs the truck, driver and dispatcher lookups, and pushes each list back
 * through the matching show method, while task creation takes a ready-made param object.
 */
package com.prironor.main.moduledispatch.dispatchplan.disptach1;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import java.util.List;

public interface DispatchAddNewPlan1Contract {
  interface View extends IBaseView {
    //提供数据进行获取车辆信息
    GetTruckParam getTruckParam();
    //展示车辆信息
    void showTruckNumData(List<TruckBean> truckBeanList);
    //提供司机信息，进行获取司机信息
    GetDriverParam getDriverParam();
    //展示司机信息
    void showDriverData(List<DriverBean> driverBeanList);
    //（回调）——展示调度员信息
    void showDispatcherData(List<DispatcherBean> dispatcherBeanList);
  }


  /**
   * getDispatcherData takes its filters as arguments, unlike the truck and driver lookups, which
   * ask the View for their params.
   */
  interface Presenter extends IBasePresenter<View>{
    //-进行车辆信息查询——车辆查询
    void getTruckNumData();
    //-进行查询司机信息
    void getDriverData();
    //-进行调度员信息查询
    void getDispatcherData(String empName, String deptId);
    //-新建派送任务
    void cerateDeliveryerTask(CreateDeliveryerTaskParam param);
  }
}
