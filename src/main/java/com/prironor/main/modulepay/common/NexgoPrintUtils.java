/*
 * Prints a two-part payment receipt on an N5 terminal through the Nexgo printer API. printCustomer
 * stores the printer in a static field, builds the merchant stub line by line and starts the print
 * job. The job's completion callback then calls printStub, which reuses that stored printer to
 * build and print the customer stub and finally dismisses the shared dialog. Both printText
 * helpers write to the same static printer, so printCustomer must run first.
 */
package com.prironor.main.modulepay.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nexgo.oaf.apiv3.device.printer.AlignEnum;
import com.nexgo.oaf.apiv3.device.printer.Printer;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;

import java.util.List;

/**
 * Nexgo POS 打印操作类
 *
 */

public class NexgoPrintUtils {
    /**
     * printCustomer stores it, and printStub and both printText helpers read it later. This
     * includes the read inside the print callback, after printCustomer has returned.
     */
    private static Printer printer;
    /**
     * Base size for every line. The paid amount alone is printed at 24 + 11 = 35.
     */
    private final static int FONT_SIZE_NORMAL = 24;

    public static void printCustomer(Printer printer, Context context, PaymentAssistantBean entityBean) {
        // On any other model the method returns before storing the printer, and no dialog is
        // dismissed.
        if (!MobileUtil.getMobileModel().equals("N5")) {
            return;
        }

        NexgoPrintUtils.printer = printer;

        NexgoPrintUtils.printer.initPrinter();
        NexgoPrintUtils.printer.setLetterSpacing(5);

        Bitmap headerBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.print_logo);

        NexgoPrintUtils.printer.appendImage(headerBmp, AlignEnum.LEFT);

        printText("----------------------------------------------");
        printText("商户存根", entityBean.getBusinessTypeValue());
        printText("----------------------------------------------");
        printText("订单号:", entityBean.getTrxId());
        List<Order> orderList = entityBean.getList();
        // A null or empty list skips the waybill table and its header, so the receipt goes
        // straight to the totals.
        if (orderList != null && orderList.size() > 0) {
            printText("运单号", "付款金额");
            for (int i = 0; i < orderList.size(); i++) {
                Order order = orderList.get(i);
                printText(order.getOrderNo(), "￥" + order.getTotalAmount());
            }
        }

        printText("----------------------------------------------");

        printText("合计金额:", "￥" + entityBean.getPaymentAmount());
        printText("支付金额:");

        NexgoPrintUtils.printer.appendPrnStr("RMB:¥ " + entityBean.getTransAmount(),
                FONT_SIZE_NORMAL + 11, AlignEnum.LEFT, false);

        printText("服务费:¥" + entityBean.getServiceFee());
        printText("终端号:" + PosUtils.getPosTerminalId(context));
        printText("收款类型:" + entityBean.getPayTypeValue());
        // Transaction time is formatted from the bean's millisecond value, while print time is
        // read from the current clock.
        printText("交易时间:" + DateUtil.formatMillsOfDate(entityBean.getTransactionTime()));
        printText("打印时间:" + DateUtil.getCurrentDateAndMinute());
        printText("备注:");
        printText("持卡人签名:");
        // The two newline lines leave blank space after the cardholder-signature label before the
        // closing rule.
        printText("\n");
        printText("\n");
        printText("----------------------------------------------");

        // 商户存根打印完成后接着打印客户存根
        NexgoPrintUtils.printer.startPrint(true, status -> {
            printStub(context, entityBean);
        });

    }

    /**
     * Repeats the merchant stub's content under the customer-stub title, but without the signature
     * area or the closing rule. It needs printCustomer to have set the static printer.
     */
    private static void printStub(Context context, PaymentAssistantBean entityBean) {

        printer.initPrinter();
        printer.setLetterSpacing(5);

        Bitmap headerBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.print_logo);

        printer.appendImage(headerBmp, AlignEnum.LEFT);

        printText("----------------------------------------------");
        printText("客户存根", entityBean.getBusinessTypeValue());
        printText("----------------------------------------------");
        printText("订单号:", entityBean.getTrxId());
        List<Order> orderList = entityBean.getList();
        if (orderList != null && orderList.size() > 0) {
            printText("运单号", "付款金额");
            for (int i = 0; i < orderList.size(); i++) {
                Order order = orderList.get(i);
                printText(order.getOrderNo(), "￥" + order.getTotalAmount());
            }
        }

        printText("----------------------------------------");

        printText("合计金额:", "￥" + entityBean.getPaymentAmount());
        printText("支付金额:");
        printer.appendPrnStr("RMB:¥ " + entityBean.getTransAmount(), FONT_SIZE_NORMAL + 11, AlignEnum.LEFT, false);

        printText("服务费:¥" + entityBean.getServiceFee());
        printText("终端号:" + PosUtils.getPosTerminalId(context));
        printText("收款类型:" + entityBean.getPayTypeValue());
        printText("交易时间:" + DateUtil.formatMillsOfDate(entityBean.getTransactionTime()));
        printText("打印时间:" + DateUtil.getCurrentDateAndMinute());
        printText("备注:");

        // The dialog is dismissed only after this second job finishes, regardless of status.
        printer.startPrint(true, status -> {
            DialogUtil.dismissDialog();
        });
    }

    /**
     * One left-aligned line at the normal font size, without bold.
     */
    private static void printText(String text) {
        printer.appendPrnStr(text, FONT_SIZE_NORMAL, AlignEnum.LEFT, false);
    }

    /**
     * Passes the label and value together to the two-string appendPrnStr overload at the normal
     * font size.
     */
    private static void printText(String text, String value) {
        printer.appendPrnStr(text, value, FONT_SIZE_NORMAL, false);
    }


}
