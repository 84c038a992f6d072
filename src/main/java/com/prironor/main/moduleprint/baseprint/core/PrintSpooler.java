/*
 * Validates a print request, checks the print service through PrintSpoolerUtils, then, for a
 * waybill, fetches its print data from the server and hands it to DefaultPrint. The constructor
 * runs PrintSpoolerUtils.initPrintSetting once per PrintSpooler instance, before any print call
 * can be made on it. In print, the server reply is parsed twice, into a string map and into an
 * OrderPrintBean, and both go into one PrintWrapper whose label range comes from the request or
 * from defaults. Each other public method rejects an empty ID with a toast and then runs the same
 * service check.
 */
package com.prironor.main.moduleprint.baseprint.core;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.JsonUtills;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.baseprint.entity.bean.PrintWrapper;
import com.prironor.main.moduleprint.baseprint.utills.PrintSpoolerUtils;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 打印后台服务管理
 *
 */
public class PrintSpooler {

   public PrintSpooler(){
      //初始化打印设置
      PrintSpoolerUtils.initPrintSetting();
   }

   /**
    * 打印运单
    * 过程：判断打印服务是否开启，查询运单打印信息，打印
    */
   public void print(PrintBean printBean){
      // A null request or a null or zero-length order ID stops here with a toast and no server
      // request.
      if (printBean == null || TextUtils.isEmpty(printBean.getOrderId())){
         ToastUtil.showToast("打印运单ID不存在");
         return;
      }
      //打印服务检查
      boolean checkServiceFail = !PrintSpoolerUtils.checkPrintSpooler();
      // A false result from checkPrintSpooler ends the call before the order is requested.
      if (checkServiceFail){
         return;
      }
      // Printing happens only inside onNext, after the reply for this order ID has passed through
      // the two composed transformers; the observer is built with a null argument.
      RetrofitUtil.init().create(PrintService.class).getPrintOrderObject(printBean.getOrderId()).compose(RxObservableUtil.rxSchedulerHelper())
           .compose(RxObservableUtil.handleResponseResult())
           .subscribeWith(new BaseObserver<BaseResponse<Object>>(null) {
          @Override
          public void onNext(BaseResponse<Object> o) {
             // The rows value's string form is used as JSON text for both parsers below, so the
             // map and the bean describe the same order.
             String jsonString = o.getRows().toString();
             PrintWrapper printWrapper = new PrintWrapper();
             Map<String, String> orderMap = JsonUtills.reflect(jsonString);
             OrderPrintBean orderPrintBean = FastJsonUtils.parseToObject(jsonString,OrderPrintBean.class);
             // A start label of 0 means "not given" and becomes 1; any other value, including a
             // negative one, is passed through unchanged.
             if(printBean.getStartLabel() == 0){
                printWrapper.setStartLabel(1);
             } else {
                printWrapper.setStartLabel(printBean.getStartLabel());
             }
             // An end label of 0 falls back to the order's item quantity. Example: request labels
             // 0 and 0 with itemQty 5 give startLabel 1 and endLabel 5, while request labels 2 and
             // 0 give 2 and 5.
             if (printBean.getEndLabel() == 0){
                printWrapper.setEndLabel(orderPrintBean.getItemQty());
             } else {
                printWrapper.setEndLabel(printBean.getEndLabel());
             }
             // A reprint is marked in both data forms, the bean's reprint text and the map's
             // "reprint" key, because the wrapper carries both; the wrapper's own reprint flag is
             // not set and stays false.
             if (printBean.isReprint()){
                orderPrintBean.setReprint("补打");
                orderMap.put("reprint", "补");
             }
             printWrapper.setOrderPrintInfoMap(orderMap);
             printWrapper.setOrderPrintBean(orderPrintBean);
             // DefaultPrint takes a list, so the single wrapper is put into a one-element list
             // before print is called.
             List<PrintWrapper> printWrapperList = new ArrayList<>();
             printWrapperList.add(printWrapper);
             DefaultPrint defaultPrint = new DefaultPrint(printWrapperList);
             defaultPrint.print();
          }
       });
   }

   /**
    * 打印装车运单
    */
   public void printOrders(PrintBean printBean) {
      if (printBean == null || TextUtils.isEmpty(printBean.getOrderId())){
         ToastUtil.showToast("打印运单ID不存在");
         return;
      }
      //打印服务检查
      PrintSpoolerUtils.checkPrintSpooler();
   }

   /**
    * 打印行包清单
    */
   public void printVoyageDtl(String orderId){
      if (TextUtils.isEmpty(orderId)){
         ToastUtil.showToast("打印车次ID不存在");
         return;
      }
      //打印服务检查
      boolean checkServiceFail = PrintSpoolerUtils.checkPrintSpooler();
      if (!checkServiceFail){
         return;
      }
   }

   /**
    * 打印分拣封签
    * transportId:任务ID
    */
   public void printTransportLable(String transportId){
      if (TextUtils.isEmpty(transportId)){
         ToastUtil.showToast("打印任务ID不存在");
         return;
      }
      //打印服务检查
      boolean checkServiceFail = PrintSpoolerUtils.checkPrintSpooler();
      if (checkServiceFail){
         return;
      }
   }

   /**
    * 打印车次封签
    * voyageId:车次Id
    */
   public void printVoyageLable(String voyageId){
      if (TextUtils.isEmpty(voyageId)){
         ToastUtil.showToast("打印车次ID不存在");
         return;
      }
      //打印服务检查
      boolean checkServiceFail = PrintSpoolerUtils.checkPrintSpooler();
      if (checkServiceFail){
         return;
      }
   }
}
