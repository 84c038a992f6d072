package com.nexgo.payment;

import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Nexgo POS payment service's AIDL interface (com.nexgo.payment), which no
 * registry here serves. No payment terminal is fitted here: nothing answers the service's bind
 * intent, and an interface made from a binder by Stub.asInterface answers every call with no
 * data (""), which the callers read as "no terminal information, not signed on, not paid".
 * A run or test may fit a terminal with Stub.answer(respCode, respDesc): it is signed on, takes
 * each sale the app composes and answers it with that outcome ("00" approved, any other code
 * declined) for the sale's amount and trade; Stub.requests() lists what it was sent, in order.
 */
public interface ITransfarPayment {

    String getPOSInfo(String request) throws RemoteException;

    String login(String request) throws RemoteException;

    String transact(String request) throws RemoteException;

    String queryTransResult(String request) throws RemoteException;

    String queryBalance(String request) throws RemoteException;

    String printLast(String request) throws RemoteException;

    String settleTrade(String request) throws RemoteException;

    abstract class Stub {

        private static String sRespCode;
        private static String sRespDesc;
        private static final List<String> REQUESTS = new ArrayList<>();

        public static ITransfarPayment asInterface(IBinder binder) {
            return binder == null ? null : sRespCode == null ? new NoTerminal() : new Terminal();
        }

        /**
         * Fits a terminal that answers every sale and every query of a sale with this outcome;
         * null takes it away again.
         */
        public static void answer(String respCode, String respDesc) {
            sRespCode = respCode;
            sRespDesc = respDesc;
            REQUESTS.clear();
        }

        /**
         * What the fitted terminal was sent, in order: the call's name, a space and its request.
         */
        public static List<String> requests() {
            return new ArrayList<>(REQUESTS);
        }

        /**
         * The terminal that is not there: no call gets any data.
         */
        private static class NoTerminal implements ITransfarPayment {

            @Override
            public String getPOSInfo(String request) {
                return "";
            }

            @Override
            public String login(String request) {
                return "";
            }

            @Override
            public String transact(String request) {
                return "";
            }

            @Override
            public String queryTransResult(String request) {
                return "";
            }

            @Override
            public String queryBalance(String request) {
                return "";
            }

            @Override
            public String printLast(String request) {
                return "";
            }

            @Override
            public String settleTrade(String request) {
                return "";
            }
        }

        /**
         * The fitted terminal: signed on, answering with the outcome that was set.
         */
        private static class Terminal implements ITransfarPayment {
            private static final String TERMINAL_ID = "T0000001";

            @Override
            public String getPOSInfo(String request) {
                REQUESTS.add("getPOSInfo " + request);
                return "{\"RespCode\":\"00\",\"SignOn\":\"1\",\"VersionCode\":\"1.0\",\"TerminalID\":\"" + TERMINAL_ID + "\"}";
            }

            @Override
            public String login(String request) {
                REQUESTS.add("login " + request);
                return "{\"RespCode\":\"00\",\"SignOn\":\"1\"}";
            }

            @Override
            public String transact(String request) {
                REQUESTS.add("transact " + request);
                return outcome(request);
            }

            @Override
            public String queryTransResult(String request) {
                REQUESTS.add("queryTransResult " + request);
                return outcome(request);
            }

            @Override
            public String queryBalance(String request) {
                REQUESTS.add("queryBalance " + request);
                return "{\"RespCode\":\"" + sRespCode + "\",\"RespDesc\":\"" + sRespDesc + "\"}";
            }

            @Override
            public String printLast(String request) {
                REQUESTS.add("printLast " + request);
                return "{\"RespCode\":\"00\"}";
            }

            @Override
            public String settleTrade(String request) {
                REQUESTS.add("settleTrade " + request);
                return "{\"RespCode\":\"" + sRespCode + "\",\"RespDesc\":\"" + sRespDesc + "\"}";
            }

            /**
             * The set outcome for the sale or trade of the request: its trade, its amount.
             */
            private static String outcome(String request) {
                try {
                    JSONObject sale = new JSONObject(request);
                    Date now = new Date();
                    JSONObject answer = new JSONObject();
                    answer.put("RespCode", sRespCode);
                    answer.put("RespDesc", sRespDesc);
                    answer.put("tradeIdData", sale.optString("tradeIdData"));
                    answer.put("TransAmount", sale.optString("TransAmount"));
                    answer.put("TerminalID", TERMINAL_ID);
                    answer.put("BatchNum", "000001");
                    answer.put("CertNum", String.format(Locale.ROOT, "%06d", REQUESTS.size()));
                    answer.put("TransDate", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now));
                    answer.put("TransTime", new SimpleDateFormat("HHmmss", Locale.ROOT).format(now));
                    return answer.toString();
                } catch (JSONException e) {
                    return "";
                }
            }
        }
    }
}
