/*
 * Keeps one process-wide AIDL binding to an external payment terminal service. startService binds
 * with the singleton as the connection. Android then calls onServiceConnected, which stores the
 * proxy, and onServiceDisconnected, which clears it, so getiWizarPayment returns null until
 * binding completes and after the connection drops. Callers such as the POS polling service must
 * check for null before using the proxy.
 */
package com.prironor.main.modulepay.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.nexgo.payment.ITransfarPayment;

public class AidlService implements ServiceConnection {

    /**
     * startService and destroyService pass this static field rather than this, so getInstance must
     * have run before either is called.
     */
    private static AidlService aidlService;

    private ITransfarPayment iWizarPayment;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        setiWizarPayment(ITransfarPayment.Stub.asInterface(iBinder));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        setiWizarPayment(null);
    }

    public static AidlService getInstance() {
        if (aidlService == null) {
            synchronized (AidlService.class){
                if(aidlService == null){
                    aidlService = new AidlService();
                }
            }
        }
        return aidlService;
    }

    public void startService(Context context) {
        try {
            // bindService rejects implicit intents on Android 5.0 and later, so the target package
            // is set explicitly.
            Intent intent = new Intent("com.nexgo.payment.aidl.ITransfarPayment");
            intent.setPackage("com.nexgo.payment");
            context.bindService(intent, aidlService, Context.BIND_AUTO_CREATE);
            Log.e("---aidl", "服务启动成功!");
        } catch (Exception e) {
            Log.e("---aidl", "服务启动失败!");
            Toast.makeText(context, "服务启动失败!", Toast.LENGTH_SHORT).show();
        }

    }

    public void destroyService(Context context){
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound. That
            // case is caught and reported with a toast instead of crashing.
            context.unbindService(aidlService);
        } catch (Exception e) {
            Log.e(AidlService.class.getName(), e.toString());
            Toast.makeText(context, "服务关闭错误!", Toast.LENGTH_SHORT).show();
        }
    }

    public ITransfarPayment getiWizarPayment() {
        return iWizarPayment;
    }

    public void setiWizarPayment(ITransfarPayment iWizarPayment) {
        this.iWizarPayment = iWizarPayment;
    }


}
