/*
 * Default BasePrinter that draws through DefaultPrintContent, sending order documents to
 * mInterface and labels to mLabelInterface. Each wrapper flag selects one or more template type
 * codes to print. getPrintSpoolerInterface picks a device-specific spooler by matching substrings
 * of the device name that BluePrintUtil stores for the address.
 */
package com.prironor.main.moduleprint.baseprint.core;

import android.text.TextUtils;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.baseprint.entity.bean.PrintWrapper;
import com.prironor.main.moduleprint.baseprint.printIml.HM100Iml;
import com.prironor.main.moduleprint.baseprint.printIml.HMIml;
import com.prironor.main.moduleprint.baseprint.printIml.JLP352Iml;
import com.prironor.main.moduleprint.baseprint.printIml.TSCIml;
import com.prironor.main.moduleprint.baseprint.printIml.XT413Iml;
import com.prironor.main.moduleprint.baseprint.printIml.XT423Iml;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述          默认打印机的打印实现类
 */

public class DefaultPrint extends BasePrinter {
    public DefaultPrint(List<PrintWrapper> list) {
        super(list);
    }

    @Override
    protected void performPrint(PrintWrapper wrapper) throws Exception {
        // In shared-printer mode, orders are drawn before labels for each item, so a single device
        // outputs the documents first.
        performPrintOrder(wrapper);
        performPrintLabel(wrapper);
    }

    @Override
    protected void performPrintOrder(PrintWrapper wrapper) throws Exception {
        // A new content object is made on every call, so its lazily created template store is also
        // rebuilt for each item.
        DefaultPrintContent defaultPrintContent = new DefaultPrintContent(mInterface);
        if (wrapper.isPrintCustomer()) {
            defaultPrintContent.printTemplateOrder(wrapper, "11003");
        }
        if (wrapper.isPrintSutb()) {
            defaultPrintContent.printTemplateOrder(wrapper, "11004");
        }
        // Either the delivery flag or the dispatch flag prints both "11006" here and "11007"
        // below; the two flags are not told apart.
        if (wrapper.isPrintDelivery() || wrapper.isPrintDispath()) {
            defaultPrintContent.printTemplateOrder(wrapper, "11006");
        }
        if (wrapper.isPrintDelivery() || wrapper.isPrintDispath()) {
            defaultPrintContent.printTemplateOrder(wrapper, "11007");
        }
        if (wrapper.isPrintVoyageDtl()) {
        }

    }

    @Override
    protected void performPrintLabel(PrintWrapper wrapper) throws Exception {
        DefaultPrintContent defaultPrintContent = new DefaultPrintContent(mLabelInterface);
        if (wrapper.isPrintLabel()) {
            List<String> orderBarNoList = wrapper.getOrderBarNoList();
            List<String> printedOrderBarNoList = new ArrayList<>();
            OrderPrintBean orderPrintBean = wrapper.getOrderPrintBean();
            // With no explicit bar-number list, every index from startLabel to endLabel inclusive
            // is printed. For example, start 2 and end 4 print three labels with curQty 2, 3 and
            // 4. If start is greater than end, nothing is printed.
            if (orderBarNoList == null || orderBarNoList.size() == 0) {
                for (int i = wrapper.getStartLabel(); i <= wrapper.getEndLabel(); i++) {
                    // The shared bean is changed in place before each print, because template
                    // fields are read from the wrapper at draw time.
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                            + BarcodeType.formatOrderBarNoByIndex(i));
                    defaultPrintContent.printTemplateOrder(wrapper, "11002");
                    printedOrderBarNoList.add(orderPrintBean.getOrderBarNo());
                }
            } else {
                // With a list, indexes run from 1 to itemQty and only bar numbers found in the
                // list are printed. A number listed twice prints twice, and listed numbers outside
                // that range are never printed.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                            + BarcodeType.formatOrderBarNoByIndex(i));
                    for(String barno:orderBarNoList){
                        if (barno.equals(orderPrintBean.getOrderBarNo())) {
                            defaultPrintContent.printTemplateOrder(wrapper, "11002");
                            printedOrderBarNoList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }
        }
        if (wrapper.isPrintVoyage()) {
        }
        if (wrapper.isPrintTransportLabel()) {
        }
    }

    @Override
    protected PrintSpoolerInterface getPrintSpoolerInterface(String btAddress) {
        // The device name is looked up by address in BluePrintUtil's map. A missing or empty name
        // shows a toast and returns null.
        String deviceName = BluePrintUtil.getAddressMap().get(btAddress);
        PrintSpoolerInterface mInterface = null;
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtil.showToast("未获取到打印机名称，请重新打印!");
            return null;
        }
        if (PrintConfig.IS_BLUE_ENABLE) {
            // The first matching substring wins, so the order of these checks matters. For
            // example, a name containing both "HM" and "RF" gets HMIml.
            if (deviceName.contains("XT413")) {
                mInterface = new XT413Iml();
            } else if (deviceName.contains("XT423")) {
                mInterface = new XT423Iml();
            } else if (deviceName.contains("HM")) {
                mInterface = new HMIml();
            } else if (deviceName.contains("BT-SPP") || deviceName.contains("BTSPP")
                    || deviceName.contains("RF")) {
                mInterface = new TSCIml();
            } else if (deviceName.contains("HD100") || deviceName.contains("XD100")) {
                mInterface = new HM100Iml();
            } else if (deviceName.contains("JLP352") || deviceName.contains("JCP351")) {
                mInterface = new JLP352Iml();
            } else {
                // For an unrecognised model the device name itself is toasted, and mInterface
                // stays null.
                ToastUtil.showToast(deviceName);
            }
        } else if (!PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请选择蓝牙或者WIFI打印机");
        }
        return mInterface;
    }
}
