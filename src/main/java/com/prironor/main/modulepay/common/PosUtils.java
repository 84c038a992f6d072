/*
 * Builds JSON requests for the POS payment service and sends them over the ITransfarPayment binder
 * held by the AidlService singleton. The builder methods fill a PosConsumptionReq with fixed app
 * identity fields and, where needed, a transaction type. The calling methods serialize that
 * request with GsonUtil, return an empty string or false when the binder is null, and turn a
 * RemoteException into a toast and a default result. posPreConsumerVerification reads the POS info
 * and signs in when the terminal is not signed on.
 */
package com.prironor.main.modulepay.common;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nexgo.payment.ITransfarPayment;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepay.entity.pos.PosConsumptionReq;
import com.prironor.main.modulepay.entity.pos.PosInfoRes;
import com.prironor.main.modulepay.service.AidlService;

public final class PosUtils {

    /**
     * Prevents instantiation, since every member is static.
     */
    private PosUtils() {
    }

    /**
     * POS-info request with transaction type "99" and today's date. getPosVersionCode,
     * getPosTerminalId and posPreConsumerVerification all serialize it before calling getPOSInfo.
     * Its AppName differs from the one carried by the sign-in and result-query requests.
     */
    public static PosConsumptionReq getPosInfo() {
        PosConsumptionReq bean = new PosConsumptionReq();
        bean.AppID = "prironor";
        bean.AppName = "com.example.pay";
        bean.TransType = "99";
        bean.ReqTransDate = DateUtil.getCurrentDateStr();
        return bean;
    }

    /**
     * Sign-in request with transaction type "11", an operator code and a password. It is used only
     * by posPreConsumerVerification, which passes it to login.
     */
    public static PosConsumptionReq getTransfarSignInfo() {
        PosConsumptionReq bean = new PosConsumptionReq();
        bean.AppID = "prironor";
        bean.AppName = "com.prironor";
        bean.OptCode = "01";
        bean.OptPass = "0000";
        bean.TransType = "11";
        return bean;
    }

    /**
     * Returns JSON rather than the bean. It carries only the identity fields and the trade id, and
     * posQueryResult forwards it to queryTransResult.
     */
    public static String queryPosConsumeResult(String tradeIdData) {
        PosConsumptionReq bean = new PosConsumptionReq();
        bean.AppID = "prironor";
        bean.AppName = "com.prironor";
        bean.tradeIdData = tradeIdData;
        return GsonUtil.GsonString(bean);
    }

    /**
     * Returns "" when the binder is missing, when the reply parses to null, or when a
     * RemoteException or NullPointerException is caught. In both catch cases a toast is shown and
     * the empty default is still returned.
     */
    public static String getPosVersionCode(Context context) {
        ITransfarPayment iTransfarPayment = AidlService.getInstance().getiWizarPayment();
        if (iTransfarPayment == null) {
            return "";
        }
        PosInfoRes info;
        String versionCode = "";
        try {
            info = GsonUtil.GsonToBean(iTransfarPayment.getPOSInfo(GsonUtil.GsonString(getPosInfo())), PosInfoRes.class);
            if (info != null) {
                versionCode = StringUtils.isEmpty(info.VersionCode, "");
            }
        } catch (RemoteException e) {
            ToastUtil.showToast("获取POS信息失败！");
            e.printStackTrace();
        } catch (NullPointerException e) {
            ToastUtil.showToast("未查询到版本号！");
        }
        return versionCode;
    }

    /**
     * Follows the same flow as getPosVersionCode but reads TerminalID. Each call makes a new
     * getPOSInfo binder call, so printing both receipt stubs queries the terminal twice.
     */
    public static String getPosTerminalId(Context context) {
        ITransfarPayment iTransfarPayment = AidlService.getInstance().getiWizarPayment();
        if (iTransfarPayment == null) {

            return "";
        }
        PosInfoRes info;
        String terminalId = "";
        try {
            info = GsonUtil.GsonToBean(iTransfarPayment.getPOSInfo(GsonUtil.GsonString(getPosInfo())), PosInfoRes.class);
            if (info != null) {
                terminalId = StringUtils.isEmpty(info.TerminalID, "");
            }
        } catch (RemoteException e) {
            ToastUtil.showToast("获取POS信息失败！");
            e.printStackTrace();
        } catch (NullPointerException e) {
            ToastUtil.showToast("未查询到版本号！");
        }
        return terminalId;
    }

    /**
     * Sets only the identity fields, with no transaction type, and returns the serialized JSON.
     */
    public static String getQueryBalance() {
        PosConsumptionReq bean = new PosConsumptionReq();
        bean.AppID = "prironor";
        bean.AppName = "com.example.pay";

        return GsonUtil.GsonString(bean);
    }

    /**
     * The query JSON is built before the binder check. An empty result can mean an unbound
     * service, a RemoteException or an empty reply from the service.
     */
    public static String posQueryResult(Context context, String tradeIdData) {
        String queryReqData = PosUtils.queryPosConsumeResult(tradeIdData);
        ITransfarPayment iTransfarPayment = AidlService.getInstance().getiWizarPayment();
        if (iTransfarPayment == null) {
            ToastUtil.showToast("POS服务启动失败!");
            return "";
        }
        String queryResData = "";
        try {
            queryResData = iTransfarPayment.queryTransResult(queryReqData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return queryResData;
    }

    /**
     * Returns true only when POS info was read and the terminal either was already signed on or
     * returned a non-empty login reply. Each failure path shows a toast and returns false.
     */
    public static boolean posPreConsumerVerification(Context context) {
        ITransfarPayment iTransfarPayment = AidlService.getInstance().getiWizarPayment();
        if (iTransfarPayment == null) {
            ToastUtil.showToast("POS服务启动失败,请退出重试!");
            return false;
        }
        String getInfoReqData = GsonUtil.GsonString(getPosInfo());
        String getInfoResData;
        try {
            getInfoResData = iTransfarPayment.getPOSInfo(getInfoReqData);
            if (TextUtils.isEmpty(getInfoResData)) {

                ToastUtil.showToast("获取POS信息失败!");
                return false;
            }
            PosInfoRes info = GsonUtil.GsonToBean(getInfoResData, PosInfoRes.class);
            // A missing SignOn value is treated as a failed read, not as a terminal that is not
            // signed on.
            if (info == null || info.SignOn == null) {
                ToastUtil.showToast("获取POS信息失败!");
                return false;
            }
            // 未签到时先执行签到
            if (!info.SignOn.equals("1")) {
                Gson gson = new Gson();

                PosConsumptionReq signInfo = getTransfarSignInfo();
                String signInfoRes = iTransfarPayment.login(gson.toJson(signInfo));

                // Only an empty login reply counts as failure. The content of the reply is not
                // inspected.
                if (TextUtils.isEmpty(signInfoRes)) {
                    ToastUtil.showToast("签到失败!");
                    return false;
                }
            }
        } catch (RemoteException e) {
            ToastUtil.showToast("POS通信失败!");
            e.printStackTrace();
            return false;

        }
        return true;
    }
}
