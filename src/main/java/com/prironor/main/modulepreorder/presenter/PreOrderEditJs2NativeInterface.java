/*
 * Gives JavaScript in the pre-order edit page direct access to native actions on its
 * PreOrderEditWebAcitivty. The page can show toasts and logs, close itself, read the cached user
 * and departments as JSON strings, control a progress dialog, choose images, preview photos, start
 * a location search and print an order. Each method works through the activity stored at
 * construction. That activity also receives the picker result (request code 103) and the location
 * result (request code 1).
 */
package com.prironor.main.modulepreorder.presenter;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulepreorder.ui.PreOrderEditWebAcitivty;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class PreOrderEditJs2NativeInterface {

    /**
     * This activity is the Context for every call and the screen that exit() closes.
     */
    private PreOrderEditWebAcitivty mContext;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Request code for the image picker, kept separate from the location search's code 1.
     */
    private int REQUEST_CODE_CHOOSE = 103;

    public PreOrderEditJs2NativeInterface(PreOrderEditWebAcitivty context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void log(String message) {
        Log.i("http", "jsNetLog: " + message);
    }

    @JavascriptInterface
    public void exit() {
        // With a null activity, exit() is skipped instead of failing.
        if (mContext != null) {
            mContext.finish();
        }
    }

    /**
     * 获取登录用户信息
     */
    @JavascriptInterface
    public String getLoginData() {
        // Returned as a JSON string because a JavaScript bridge can pass back only strings and
        // primitives.
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    /**
     * 获取部门信息
     * */
    @JavascriptInterface
    public String getDepartmentData() {
        // Each call reads the department cache again, and Gson serialises the result for the page.
        return GsonUtil.GsonString(new DepartmentAccess(mContext).queryAllDept());
    }

    /**
     * 显示加载弹窗
     */
    @JavascriptInterface
    public void createLoading(String title, String message) {
        DialogUtil.createProgressDialog(mContext, title, message);
    }

    /**
     * 取消加载弹窗
     */
    @JavascriptInterface
    public void cancelLoading() {
        DialogUtil.dismissDialog();
    }

    /**
     * 选择图片，数量小于1时最多选9张
     * */
    @JavascriptInterface
    public void choosePic(int maxImgSelectable, boolean showImg, boolean ifOneImg){
        // Counts below 1 become 9, so 0 allows nine images and 2 allows two.
        ImgChoice.choosePic(mContext, maxImgSelectable < 1 ? 9 : maxImgSelectable, REQUEST_CODE_CHOOSE);
    }

    /**
     * 图片预览
     * */
    @JavascriptInterface
    public void openFile(String pathList,String position){
        // The page sends a JSON string array, for example ["a.jpg"], plus the start position as
        // text. The parsed list is cast because the preview route needs an ArrayList.
        List<String> list = GsonUtil.parseArray(pathList,new TypeToken<List<String>>(){});
        ARouter.getInstance()
                .build("/base/PreviewPhotoActivity")
                .withString("currentPosition",position)
                .withStringArrayList("urls",(ArrayList<String>) list)
                .navigation();
    }

    /**
     * 地址搜索
     */
    @JavascriptInterface
    public void searchPosition() {
        // Starting with request code 1 from the activity routes the picked location back to it.
        ARouter.getInstance()
                .build("/map/LocationActivity")
                .navigation(mContext,1);
    }

    /**
     * 订单打印
     * */
    @JavascriptInterface
    public void print(String orderId){
        LogUtils.i("print orderId："+orderId);
        ToastUtil.showToast("正在打印...");
        // Always prints both the customer copy and labels, with the label range fixed at 1 to 0.
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintCustomer(true);
        printBean.setStartLabel(1);
        printBean.setEndLabel(0);
        printBean.setPrintLabel(true);
        new PrintSpooler().print(printBean);
    }

}
