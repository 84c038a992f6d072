/*
 * Exposes native features to the order web page hosted by OrderInputWebAcitivty: toasts and
 * logging, closing the screen, user and department data as JSON strings, label printing through
 * PrintSpooler, loading dialogs, image picking, photo preview, map pickers and a stored
 * modify-apply parameter. Methods that open another screen pass mContext, so results come back to
 * that activity's onActivityResult, keyed by 103 for images and by 1 or 2 for the two map pickers.
 * The type field, set by the activity, decides whether printing also closes the page.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.PreManager;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.ArrayList;
import java.util.List;

public class OrderInputJs2NativeInterface {
    private final String TAG = OrderInputJs2NativeInterface.class.getName();
    private OrderInputWebAcitivty mContext;
    /**
     * Set by OrderInputWebAcitivty only in the pre-order case; print(String, int) finishes the
     * activity when this holds that same value.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    //定义返回码值
    private int REQUEST_CODE_CHOOSE = 103;

    public OrderInputJs2NativeInterface(OrderInputWebAcitivty context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public void toast(String text) {
        ToastUtil.showToast(text);
    }

    @JavascriptInterface
    public void log(String msg) {
        Log.i("http", "jsNetLog: " + msg);
    }

    //返回上一页
    @JavascriptInterface
    public void exit() {
        if (mContext != null) {

            mContext.finish();
        }
    }

    @JavascriptInterface
    public String getLoginData() {
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    /**
     * 获取部门列表
     *
     * @return 部门列表
     */
    @JavascriptInterface
    public String getDepartmentData() {
        // Queries with one argument: the four DeptType values joined by commas, and returns the
        // result as JSON.
        return GsonUtil.GsonString(new DepartmentAccess(mContext).queryByDeptType(DeptType.FLC.toString()
                + "," + DeptType.FGS.toString() + "," + DeptType.FBZX.toString() + "," + DeptType.DHZX.toString()));
    }

    @JavascriptInterface
    public void print(String orderId, boolean printLabel, boolean printOrder, int printNum) {
        // printLabel is not read here; the call goes through the three-argument form, which ends
        // in print(String, int).
        print(orderId, printOrder, printNum);
    }

    @JavascriptInterface
    public void print(String orderId, int printNum) {
        PrintBean bean = new PrintBean();
        bean.setOrderId(orderId);
        bean.setPrintCustomer(Config.printCustomer);
        bean.setPrintSutb(Config.printStub);
        // Labels 1 through printNum are requested, e.g. printNum 3 gives start 1 and end 3; the
        // customer, stub and label switches all come from Config.
        bean.setStartLabel(1);
        bean.setEndLabel(printNum);
        bean.setPrintLabel(Config.printLabel);
        new PrintSpooler().print(bean);

        // In the pre-order flow, the page closes after the print request is handed to the spooler.
        if ("订单提取".equals(type)) {
            mContext.finish();
        }
    }

    @JavascriptInterface
    public void print(String orderId, boolean printOrder, int printNum) {
        LogUtils.i("printOrder orderId：" + orderId + "---isPrintOrder:" + printOrder + "---endLabel:" + printNum);
        print(orderId, printNum);
    }

    @JavascriptInterface
    public void print(String orderId) {
        LogUtils.i("printOrder orderId：" + orderId);
        ToastUtil.showToast("正在打印...");
        PrintBean bean = new PrintBean();
        bean.setOrderId(orderId);
        bean.setPrintCustomer(Config.printCustomer);
        bean.setPrintSutb(Config.printStub);
        bean.setStartLabel(1);
        // Unlike print(String, int), this form fixes the range at 1 to 0, shows a toast first and
        // never closes the activity.
        bean.setEndLabel(0);
        bean.setPrintLabel(Config.printLabel);
        new PrintSpooler().print(bean);
    }

    @JavascriptInterface
    public void createLoading(String message, String en_message) {
        DialogUtil.createProgressDialog(mContext, message, en_message);
    }

    @JavascriptInterface
    public void cancelLoading() {
        DialogUtil.dismissDialog();
    }

    @JavascriptInterface
    public void choosePic(int maxCount, boolean isTrade, boolean isOrder) {
        // Any count below 1, including 0 and negatives, falls back to 9 images; isTrade and
        // isOrder do not change the picker call.
        if (maxCount < 1) {
            maxCount = 9;
        }
        ImgChoice.choosePic(mContext, maxCount, REQUEST_CODE_CHOOSE);
    }

    @JavascriptInterface
    public void openFile(String pathList, String position) {
        LogUtils.i("openFile pathList=" + pathList + ",position=" + position);
        // pathList must be a JSON array of strings; the parsed list becomes the urls extra, and
        // position is forwarded as a string.
        List<String> fileList = GsonUtil.parseArray(pathList, new TypeToken<List<String>>() {
        });
        ARouter.getInstance().build("/base/PreviewPhotoActivity")
                .withString("currentPosition", position)
                .withStringArrayList("urls", (ArrayList) fileList)
                .navigation();
    }

    /*地图选点-开始*/
    @JavascriptInterface
    public void searchPosition() {
        // Returns early when ViewUtil.isFastClick reports a repeated tap, so only one picker is
        // opened.
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Request code 1 sends the result to the chooseMapSuccess branch of the activity's
        // onActivityResult.
        ARouter.getInstance().build("/map/LocationSuggestActivity")
                .navigation(mContext, 1);
    }

    /*地图选点-开始*/
    @JavascriptInterface
    public void searchPositionDisc() {
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Request code 2 shares the chooseMapSuccessDisc branch with the overload below.
        ARouter.getInstance().build("/map/LocationDeptActivity")
                .navigation(mContext, 2);
    }

    @JavascriptInterface
    public void searchPositionDisc(String mLastMapName, String mLastLatitude, String mLastLongitude, String deptId, String deptName) {
        if (ViewUtil.isFastClick()) {
            return;
        }
        // The last coordinates arrive as strings, pass through CommonUtil.judgmentCostValue and
        // then Double.parseDouble, which throws NumberFormatException on text it cannot parse.
        ARouter.getInstance().build("/map/LocationDeptActivity")
                .withString("address", mLastMapName)
                .withDouble("latitude", Double.parseDouble(CommonUtil.judgmentCostValue(mLastLatitude)))
                .withDouble("longitude", Double.parseDouble(CommonUtil.judgmentCostValue(mLastLongitude)))
                .withString("deptId", deptId)
                .withString("deptName", deptName)
                .navigation(mContext, 2);
    }

    @JavascriptInterface
    public String getOrderModifyApplyParam() {
        // Returns the string stored under the OrderAddNewModiyfApplyParam class name as it is.
        String content = PreManager.instance().getString(OrderAddNewModiyfApplyParam.class.getName());
        return content;
    }

}
