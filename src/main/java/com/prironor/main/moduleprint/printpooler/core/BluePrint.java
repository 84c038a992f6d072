/*
 * Turns each print bean into page content on a BluePrintContent, picking order copies and label
 * types from the bean's flags and recording what was printed. performPrint, used when one printer
 * serves both kinds, runs the order part and then the label part on the same content. The
 * separate-printer path calls performPrintOrder and performPrintLabel directly. Before each label,
 * label printing writes the current index and barcode into both the bean's order entity and its
 * print map, so these shared objects end up holding the last label printed.
 */
package com.prironor.main.moduleprint.printpooler.core;

import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.entity.bean.OrderPrintEntity;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BluePrint extends BasePrint {

    public BluePrint(List<PrintBean> list) {
        super(list);
    }

    @Override
    protected void performPrint(PrintBean printBean, BluePrintContent content) throws Exception {
        // Both parts print to the same content and so to the same open printer, order copies
        // first.
        if (printBean.isPrintCustomer() ||
                printBean.isPrintSutb() ||
                printBean.isPrintDelivery() ||
                printBean.isPrintDispath() ) {
            performPrintOrder(printBean,content);
        }
        if (printBean.isPrintLabel() ||
                printBean.isPrintHdLabel() ||
                printBean.isPrintHdReturnLabel() ||
                printBean.isPrintVoyage()||
                printBean.isPrintTransportLabel()) {
            performPrintLabel(printBean,content);
        }
    }

    @Override
    protected void performPrintOrder(PrintBean printBean, BluePrintContent content) throws Exception {
        LogUtils.e("TAG", "打印运单");
        if (printBean.isPrintCustomer()) {
            content.new PrintOrderCustomer().print(printBean.getPrintMap());
        }
        if (printBean.isPrintSutb()) {
            content.new PrintOrderSub().print(printBean.getPrintMap());
        }
        // Delivery and dispatch each print two pages, PrintOrderDelivery followed by
        // PrintOrderDeliveryStu.
        if (printBean.isPrintDelivery() || printBean.isPrintDispath() ) {
            content.new PrintOrderDelivery().print(printBean.getPrintMap());
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath() ) {
            content.new PrintOrderDeliveryStu().print(printBean.getPrintMap());
        }
        // Records the order copies; the null tag list tells addPrintRecord to mark the copy flags.
        addPrintRecord(printBean, null);
    }

    @Override
    protected void performPrintLabel(PrintBean printBean, BluePrintContent content) throws Exception {
        if (printBean.isPrintLabel()) {
            IPrintContent printLabel = content.new PrintLabel();
            /*************************按标签打印****************************/
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            List<String> tagIdList = new ArrayList<>();
            OrderPrintEntity orderPrintEntity = printBean.getOrderPrintEntity();
            Map printMap = printBean.getPrintMap();
            // Without a barcode list, a label prints for every index from startLabel to endLabel
            // inclusive. For example, 2 to 4 prints three labels whose barcodes end in the
            // formatted indexes 2, 3 and 4. If startLabel exceeds endLabel nothing prints, and an
            // empty tag list is still recorded.
            if (orderBarNoList==null||orderBarNoList.size() == 0) {
                for(int i=printBean.getStartLabel();i<=printBean.getEndLabel();i++){
                    orderPrintEntity.setCurQty(i);
                    orderPrintEntity.setOrderBarNo(orderPrintEntity.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printMap.put("curQty",String.valueOf(i));
                    printMap.put("orderBarNo",orderPrintEntity.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printLabel.print(printMap);
                    tagIdList.add(orderPrintEntity.getOrderBarNo());
                }
            } else {
                // With a barcode list, barcodes for indexes 1 to itemQty are generated, and a
                // label prints only for those that appear in the list. A barcode listed twice
                // prints twice, and a listed barcode outside that range never matches.
                int itemQty = orderPrintEntity.getItemQty();
                for (int i = 1; i <= itemQty; i++) {
                    orderPrintEntity.setCurQty(i);
                    orderPrintEntity.setOrderBarNo(orderPrintEntity.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printMap.put("curQty",String.valueOf(i));
                    printMap.put("orderBarNo", orderPrintEntity.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String orderBarNo : orderBarNoList) {
                        if (orderBarNo.equals(orderPrintEntity.getOrderBarNo())) {
                            printLabel.print(printMap);
                            tagIdList.add(orderPrintEntity.getOrderBarNo());
                        }
                    }
                }
            }
            // Only plain labels are recorded; the other label types below print without a record.
            addPrintRecord(printBean, tagIdList);
        }
        if (printBean.isPrintHdLabel()) {
            IPrintContent printHdLabel = content.new PrintHdLabel();
            OrderPrintEntity orderPrintEntity = printBean.getOrderPrintEntity();
            // The HD label uses itemQty itself as the index, printing one label for the last
            // piece. This overwrites any values the loop above left in the entity and map.
            orderPrintEntity.setCurQty(orderPrintEntity.getItemQty());
            orderPrintEntity.setOrderBarNo(orderPrintEntity.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(orderPrintEntity.getItemQty()));
            Map printMap = printBean.getPrintMap();
            printMap.put("curQty",String.valueOf(orderPrintEntity.getItemQty()));
            printMap.put("orderBarNo",orderPrintEntity.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(orderPrintEntity.getItemQty()));
            printHdLabel.print(printMap);
        }
        if (printBean.isPrintHdReturnLabel()) {
            IPrintContent UTPrintHdReturnLabel = content.new PrintHdReturnLabel();
            UTPrintHdReturnLabel.print(printBean.getPrintMap());
        }
        if (printBean.isPrintVoyage()) {
            IPrintContent printVoyage = content.new PrintVoyage();
            // Voyage labels print from the voyage detail bean instead of the print map.
            printVoyage.print(printBean.getVoyageDtlPrintBean());
        }
        if (printBean.isPrintTransportLabel()) {
            IPrintContent HDPrintTransportLabel = content.new PrintTransportLabel();
            // Each entry of the transport list prints as its own label; the list must be non-null
            // when the flag is set.
            List transportHdrPrintList = printBean.getTransportHdrPrintList();
            for (int i = 0; i < transportHdrPrintList.size(); i++) {
                HDPrintTransportLabel.print(transportHdrPrintList.get(i));
            }
        }
    }

}
