/*
 * Two callbacks: one asks the host to select a tab, the other passes a PaymentAddParam along.
 */
package com.example.moudleaddpayment.paymentadd;

import com.example.moudleaddpayment.entity.param.PaymentAddParam;

public interface ISwitchFrag {

    interface switchTabIndex {
        void setTabIndex(int index);
    }

    interface fragBridge {
        void sendData2Payment(PaymentAddParam param);
    }
}
