/*
 * Bridges an H5 form page in OrderInputWebViewActivity to native features. Methods marked
 * @JavascriptInterface are called from the page's JavaScript: toasts, logging, login and
 * department data as JSON, printing, loading dialogs, image choosing, file preview, map pickers
 * and code scanning. The pickers and the scanner start activities for result from the hosting
 * activity, so their results return to its onActivityResult under codes 1, 2, 103 or 1001.
 * nextClick and saveClick work in the other direction, calling the page's goNext and submitForm
 * functions.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.PreManager;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：提供给原生h5调用的方法</br>
 */
public class BaseJs2NativeInterface {
    private final String TAG = BaseJs2NativeInterface.class.getName();
    /**
     * Request code under which the chosen images return to the hosting activity.
     */
    private int REQUEST_CODE_CHOOSE = 103;
    private OrderInputWebViewActivity mContext;
    /**
     * Page type set by the host; print(orderNo, num) compares it with two type strings to decide
     * whether to close the page after printing.
     */
    private String type;

    public BaseJs2NativeInterface(OrderInputWebViewActivity context) {
        mContext = context;
    }


    public void setType(String type) {
        this.type = type;
    }

    @JavascriptInterface //仍然必不可少
    public void toast(String content) {
        ToastUtil.showToast(content);
    }

    @JavascriptInterface //仍然必不可少
    public void log(String content) {
        Log.i("http", "jsNetLog: " + content);
    }

    @JavascriptInterface
    public void exit() {
        if (null != mContext) {
            mContext.finish();
        }
    }

    @JavascriptInterface
    public String getLoginData() {
        // The logged-in user is serialized with Gson and returned to the page as a JSON string.
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    @JavascriptInterface
    public String getDepartmentData() {
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        //查询所有的部门信息
        return GsonUtil.GsonString(new DepartmentAccess(mContext).queryAllDeptDisc(userBean.getCompanyId()));
    }

    @JavascriptInterface
    public void print(String orderNo, boolean isContinue, boolean isTab, int num) {
        // The four-argument form forwards to the three-argument one, which logs and then forwards
        // to print(orderNo, num).
        print(orderNo, isTab, num);
    }

    @JavascriptInterface
    public void print(String orderNo, int num) {
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderNo);
        //设置打印信息
        printBean.setPrintCustomer(Config.printCustomer);
        printBean.setPrintSutb(Config.printStub);
        //设置打印标签信息
        printBean.setStartLabel(1);
        // Labels 1 through num are printed; for a num of 3, that is labels 1, 2 and 3.
        printBean.setEndLabel(num);
        printBean.setPrintLabel(Config.printLabel);
        //开始打印
        new PrintSpooler().print(printBean);

        // After spooling, the page closes only for the 订单提取 and 运单修改 types; pages of any other
        // type stay open.
        if ("订单提取".equals(type) || "运单修改".equals(type))
        mContext.finish();
    }

    @JavascriptInterface
    public void print(String orderNo, boolean isTab, int num) {
        LogUtils.i("printOrder orderId：" + orderNo + "---isPrintOrder:" + isTab + "---endLabel:" + num);
        print(orderNo, num);
    }


    @JavascriptInterface
    public void print(String orderNo) {
        //打印单据
        LogUtils.i("printOrder orderId：" + orderNo);
        ToastUtil.showToast("正在打印...");
        //设置打印信息
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderNo);
        printBean.setPrintCustomer(Config.printCustomer);
        printBean.setPrintSutb(Config.printStub);
        //设置打印标签信息
        printBean.setStartLabel(1);
        // Unlike print(orderNo, num), this form sets the end label to 0, shows a printing toast
        // first and never closes the page.
        printBean.setEndLabel(0);
        printBean.setPrintLabel(Config.printLabel);
        //开始打印
        new PrintSpooler().print(printBean);
    }

    @JavascriptInterface
    public void createLoading(String title, String content) {
        DialogUtil.createProgressDialog(mContext, title, content);
    }

    @JavascriptInterface
    public void cancelLoading() {
        DialogUtil.dismissDialog();
    }

    @JavascriptInterface
    public void choosePic(int maxNum, boolean isMultiSelsct, boolean isShowCamera) {
        // A maxNum below 1, such as 0 or -1, falls back to 9 images.
        if (maxNum < 1) {
            maxNum = 9;
        }
        ImgChoice.choosePic(mContext, maxNum, REQUEST_CODE_CHOOSE);
    }

    @JavascriptInterface
    public void openFile(String filePath, String title) {
        LogUtils.i("openFile pathList=" + filePath + ",position=" + title);
        // filePath carries a JSON array of URLs, and title is passed on to the preview screen as
        // currentPosition.
        List<String> urls = GsonUtil.parseArray(filePath, new TypeToken<List<String>>() {
        });
        ARouter.getInstance().build("/base/PreviewPhotoActivity").withString("currentPosition", title)
                .withStringArrayList("urls", (ArrayList<String>) urls)
                .navigation();
    }

    @JavascriptInterface
    public void searchPosition() {
        //选择位置信息
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Request code 1 tags the result of the location pick.
        ARouter.getInstance().build("/map/LocationSuggestActivity").navigation(mContext, 1);
    }

    @JavascriptInterface
    public void searchPositionDisc() {
        //选择部门信息
        if (ViewUtil.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/map/LocationDeptActivity").navigation(mContext, 2);
    }

    @JavascriptInterface
    public void searchPositionDisc(String curerntDiscName, String lon, String lat, String curerntDiscId, String curerntDiscType) {
        //选择号仓库
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Preset values open the department picker on the current warehouse. The coordinate
        // strings pass through CommonUtil before parsing, and the result returns under request
        // code 2, the same code that searchPositionDisc() uses without arguments.
        ARouter.getInstance().build("/map/LocationDeptActivity")
                .withString("address", curerntDiscName)
                .withDouble("latitude", Double.parseDouble(CommonUtil.judgmentCostValue(lon)))
                .withDouble("longitude", Double.parseDouble(CommonUtil.judgmentCostValue(lat)))
                .withString("deptId", curerntDiscId)
                .withString("deptName", curerntDiscType)
                .navigation(mContext, 2);
    }

    @JavascriptInterface
    public String getOrderModifyApplyParam() {
        // Returns the modification-apply parameter stored under OrderAddNewModiyfApplyParam's
        // class name, so the page can prefill from it.
        return PreManager.instance().getString(OrderAddNewModiyfApplyParam.class.getName());
    }

    @JavascriptInterface
    public void setAmountInfo(String amountInfo, String mJsCallback) {
        try {
            // Any exception from the activity is caught and dropped, so the JavaScript call
            // returns normally.
            mContext.setAmountInfo(amountInfo, mJsCallback);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void setNextBtEnable(boolean iSEnable) {
        try {
            mContext.setNextBtEnable(iSEnable);
        } catch (Exception e) {
        }
    }

    /**
     * 点击下一步
     */
    public void nextClick() {
        mContext.loadUrl("javascript:goNext()");
    }

    /**
     * 点击保存页面按钮保存数据
     */
    public void saveClick(boolean isContinue, boolean isTab) {

        LogUtils.e("isPrinted:" + isContinue + " editApply:" + isTab);
        // Each boolean becomes "1" or "0": isContinue true with isTab false produces
        // submitForm('1','0').
        mContext.loadUrl(String.format("javascript:submitForm('%s','%s')", (isContinue) ? "1" : "0", !isTab ? "0" : "1"));
    }

    @JavascriptInterface
    public void setInputType(String type) {
        mContext.changeInputMethod(type);
    }

    @JavascriptInterface
    public String getVersionCode() {
        return MobileUtil.getLocalVersionCode(mContext);
    }

    @JavascriptInterface
    public void openCodeScan() {
        if (ViewUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(mContext, ScanActivity.class);
        // Uses request code 1001, so the scan result reaches the host's onActivityResult under
        // 1001.
        mContext.startActivityForResult(intent, 1001);
    }
}
