package com.nexgo.payment;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the Nexgo POS payment service's AIDL interface (com.nexgo.payment), which no
 * registry here serves. No payment terminal is fitted here: nothing answers the service's bind
 * intent, and an interface made from a binder by Stub.asInterface answers every call with no
 * data (""), which the callers read as "no terminal information, not signed on, not paid".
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

        public static ITransfarPayment asInterface(IBinder binder) {
            return binder == null ? null : new NoTerminal();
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
    }
}
