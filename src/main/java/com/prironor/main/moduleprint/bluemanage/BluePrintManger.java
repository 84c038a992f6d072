/*
 * Starts the printer library at application launch and, once that succeeds, starts the foreground
 * keep-alive service. It also passes bind and unbind requests for the print task service straight
 * through to PrintLPKManage.
 */
package com.prironor.main.moduleprint.bluemanage;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.lpk130.PrintLPKManage;

public class BluePrintManger {
    public static void init(Application application){
        //打印管理初始化
        try {
            PrintLPKManage.init(application);
            // The service is started only when PrintLPKManage reports that it finished
            // initialising, so a failed init leaves no keep-alive service running.
            if (PrintLPKManage.isInit){
                application.startService(new Intent(X.app(),PrintKeepLiveService.class));
            }

        }catch (Exception e){
            // Any exception during init is logged and swallowed, so a printer failure does not
            // break application startup.
            Log.e("BluePrintManger", "print manager init failed", e);
        }
    }
    //打印绑定服务
    public static void bindPrintTaskService(){
        PrintLPKManage.bindPrintTaskService();
    }
    //打印解绑定服务
    public static void unBindTaskService(){
        PrintLPKManage.unBindTaskService();
    }
}
