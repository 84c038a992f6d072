/*
 * Payment dialog callbacks: close tapped, six-character password entered, forget-password tapped.
 */
package com.prironor.libdialog;

public interface CallbackPay {
    void close();

    void passwordFull(String password);

    void forgetPassword();
}
